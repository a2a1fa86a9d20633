/*
 * Keeps the single list of download tasks. The list is loaded lazily as Gson JSON from the
 * SharedPreferences file down_tasks under the key tasks, and the whole list is written back after
 * each change. Lookups by game id or task id scan the list and return the stored object itself, so
 * callers change it in place and then call update to persist it. A separate in-memory map from
 * game id to BaseDownView lists lets GlobalDownloadListener push events to views. All public
 * instance methods except generateId are synchronized on the one instance that getImpl returns.
 */
package com.quasanex.app.huov7.down;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.game.sdk.util.GsonUtil;
import com.google.gson.reflect.TypeToken;
import com.liang530.application.BaseApplication;
import com.liang530.utils.BaseAppUtil;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 下载任务管理（单例）：任务列表保存在SharedPreferences里，按游戏id登记显示下载状态的BaseDownView
 */
public class TasksManager {
    /**
     * Status codes kept in TasksManagerModel.state. STATUS_INSTALLED is returned by getStatus from
     * a package check rather than stored by this class.
     */
    public static final int STATUS_NONE = 100;
    public static final int STATUS_DOWNLOADING = 102;
    public static final int STATUS_PAUSED = 103;
    public static final int STATUS_FINISHED = 104;
    public static final int STATUS_INSTALLED = 105;
    public static final int STATUS_ERROR = 106;

    private static final TasksManager instance = new TasksManager();
    private final List<TasksManagerModel> modelList = new ArrayList<>();
    /**
     * Held only in memory and never saved; a view stays referenced until removeDownView is called
     * for it.
     */
    private final Map<String, List<BaseDownView>> downViews = new HashMap<>();
    private boolean inited = false;

    public static TasksManager getImpl() {
        return instance;
    }

    private SharedPreferences getSp() {
        return BaseApplication.getInstance().getSharedPreferences("down_tasks", Context.MODE_PRIVATE);
    }

    /**
     * 读出保存的任务；上次退出时仍在下载的任务视为暂停
     */
    public synchronized void init() {
        // Each lookup calls init first, so loading happens on first access and later calls return
        // here.
        if (inited) {
            return;
        }
        inited = true;
        // Null means nothing was saved yet, and the list stays empty.
        String json = getSp().getString("tasks", null);
        if (json != null) {
            List<TasksManagerModel> list = GsonUtil.getGson().fromJson(json, new TypeToken<List<TasksManagerModel>>() {
            }.getType());
            for (TasksManagerModel model : list) {
                // No download can still be running after a restart, so a stored DOWNLOADING
                // becomes PAUSED. The change stays in memory until the next save.
                if (model.getState() == STATUS_DOWNLOADING) {
                    model.setState(STATUS_PAUSED);
                }
                modelList.add(model);
            }
        }
    }

    private void save() {
        // Serializes the whole list each time and writes it with apply, which returns before the
        // disk write finishes.
        getSp().edit().putString("tasks", GsonUtil.getGson().toJson(modelList)).apply();
    }

    public synchronized List<TasksManagerModel> getAllTasks() {
        init();
        // Returns a new list, so callers can iterate while tasks are added; the task objects
        // themselves are shared.
        return new ArrayList<>(modelList);
    }

    public synchronized TasksManagerModel getByGameId(String gameId) {
        init();
        for (TasksManagerModel model : modelList) {
            if (TextUtils.equals(model.getGameId(), gameId)) {
                return model;
            }
        }
        return null;
    }

    public synchronized TasksManagerModel getById(int taskId) {
        init();
        for (TasksManagerModel model : modelList) {
            // The first task in list order with this id is returned.
            if (model.getTaskId() == taskId) {
                return model;
            }
        }
        return null;
    }

    /**
     * The argument is not read: the model is already an element of the list, so saving the list
     * persists its changes.
     */
    public synchronized void update(TasksManagerModel model) {
        save();
    }

    /**
     * 新建（或按游戏id覆盖）一个任务并保存，返回该任务
     */
    public synchronized TasksManagerModel addTask(String gameId, String name, String icon, String url, int from, String packageName) {
        // A null or empty url creates nothing and returns null.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // Reusing the entry with the same game id keeps one task per game. Every field, the pause
        // flag and the state are then reset.
        TasksManagerModel model = getByGameId(gameId);
        if (model == null) {
            model = new TasksManagerModel();
            modelList.add(model);
        }
        model.setGameId(gameId);
        model.setGameName(name);
        model.setGameIcon(icon);
        model.setUrl(url);
        model.setDownFlag(from);
        model.setPackageName(packageName);
        model.setPath(FileDownloadUtils.getDefaultSaveFilePath(url));
        // Derived from the url and the same default path passed to setPath.
        model.setTaskId(generateId(url));
        model.setPauseFlag(0);
        model.setState(STATUS_NONE);
        save();
        return model;
    }

    public int generateId(String url) {
        return FileDownloadUtils.generateId(url, FileDownloadUtils.getDefaultSaveFilePath(url));
    }

    /**
     * 状态码：无任务100，下载完成且已装上105，其余取任务记录的状态；完成的文件被删掉时回到100
     */
    public synchronized int getStatus(String gameId) {
        // Example: a FINISHED task whose package is installed returns 105. If it is not installed
        // but the file at path exists, it returns 104. If that file is gone, it returns 100. The
        // installed flag is changed on the model but not saved.
        TasksManagerModel model = getByGameId(gameId);
        if (model == null) {
            return STATUS_NONE;
        }
        if (model.getState() == STATUS_FINISHED || model.getState() == STATUS_INSTALLED) {
            if (!TextUtils.isEmpty(model.getPackageName())
                    && BaseAppUtil.isInstalled(BaseApplication.getInstance(), model.getPackageName())) {
                model.setInstalled(1);
                return STATUS_INSTALLED;
            }
            model.setInstalled(0);
            if (model.getPath() == null || !new File(model.getPath()).exists()) {
                return STATUS_NONE;
            }
            return STATUS_FINISHED;
        }
        return model.getState();
    }

    public synchronized void addDownView(String gameId, BaseDownView downView) {
        List<BaseDownView> views = downViews.get(gameId);
        if (views == null) {
            views = new ArrayList<>();
            downViews.put(gameId, views);
        }
        // Adding the same view again registers it only once.
        if (!views.contains(downView)) {
            views.add(downView);
        }
    }

    public synchronized void removeDownView(String gameId, BaseDownView downView) {
        List<BaseDownView> views = downViews.get(gameId);
        if (views != null) {
            // An empty list stays in the map after its last view is removed.
            views.remove(downView);
        }
    }

    /**
     * 返回副本，回调里增删view不影响遍历
     */
    public synchronized List<BaseDownView> getDownViews(String gameId) {
        List<BaseDownView> views = downViews.get(gameId);
        return views == null ? new ArrayList<BaseDownView>() : new ArrayList<>(views);
    }
}
