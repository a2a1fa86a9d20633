/*
 * Receives FileDownloader callbacks for one game id. Each callback first records the new state on
 * that game's task in TasksManager, which saves the list when the state changes. It then calls the
 * matching method on every BaseDownView registered for the id, looping over a copy of the list.
 * The model passed to the views is null when no task is stored for the id.
 */
package com.quasanex.app.huov7.down;

import com.liang530.application.BaseApplication;
import com.liang530.utils.BaseAppUtil;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

/**
 * 一个游戏的下载回调：把状态写进TasksManager的任务，再推给该游戏登记的所有BaseDownView
 */
public class GlobalDownloadListener extends FileDownloadListener {
    private final String gameId;

    public GlobalDownloadListener(String gameId) {
        this.gameId = gameId;
    }

    /**
     * Looks up the task and writes the state only when it differs, so repeated progress callbacks
     * do not rewrite SharedPreferences each time. Returns the task, or null when none is stored.
     */
    private TasksManagerModel setState(int state) {
        TasksManagerModel model = TasksManager.getImpl().getByGameId(gameId);
        if (model != null && model.getState() != state) {
            model.setState(state);
            TasksManager.getImpl().update(model);
        }
        return model;
    }

    /**
     * Uses long arithmetic so soFar*100 cannot overflow an int: 30,000,000 of 60,000,000 bytes
     * gives 3,000,000,000/60,000,000 = 50. A total of zero or below gives 0.
     */
    private static int percent(int soFar, int total) {
        return total > 0 ? (int) (soFar * 100L / total) : 0;
    }

    @Override
    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        // pending also maps to STATUS_DOWNLOADING; there is no separate waiting state.
        TasksManagerModel model = setState(TasksManager.STATUS_DOWNLOADING);
        for (BaseDownView view : TasksManager.getImpl().getDownViews(gameId)) {
            view.onTaskPending(model, percent(soFarBytes, totalBytes), task.getId());
        }
    }

    @Override
    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        TasksManagerModel model = setState(TasksManager.STATUS_DOWNLOADING);
        for (BaseDownView view : TasksManager.getImpl().getDownViews(gameId)) {
            view.onTaskChanged(model, percent(soFarBytes, totalBytes), task.getId());
        }
    }

    @Override
    protected void completed(BaseDownloadTask task) {
        // Path and package name are set before setState, because setState saves only on a state
        // change, and that save must include them.
        TasksManagerModel model = TasksManager.getImpl().getByGameId(gameId);
        if (model != null) {
            model.setPath(task.getTargetFilePath());
            // The package name is read from the downloaded APK and replaces the one given to
            // addTask; getStatus later checks it for installation.
            model.setPackageName(BaseAppUtil.getPackageNameFromApk(BaseApplication.getInstance(), task.getTargetFilePath()));
        }
        setState(TasksManager.STATUS_FINISHED);
        for (BaseDownView view : TasksManager.getImpl().getDownViews(gameId)) {
            view.onTaskFinished(model);
        }
    }

    @Override
    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        TasksManagerModel model = setState(TasksManager.STATUS_PAUSED);
        for (BaseDownView view : TasksManager.getImpl().getDownViews(gameId)) {
            view.onTaskPaused(model, percent(soFarBytes, totalBytes), task.getId());
        }
    }

    @Override
    protected void error(BaseDownloadTask task, Throwable e) {
        TasksManagerModel model = setState(TasksManager.STATUS_ERROR);
        for (BaseDownView view : TasksManager.getImpl().getDownViews(gameId)) {
            view.onTaskError(model, e);
        }
    }

    @Override
    protected void warn(BaseDownloadTask task) {
    }
}
