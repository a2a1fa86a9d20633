/*
 * Handles the action button for a game entry. handleGameAction looks up the game's download record
 * and, depending on its status, starts or resumes the download, pauses it, or installs or opens
 * the APK. downloadGame reuses a stored URL, registers a new task, or builds a default URL through
 * startNewDownload. getDownloadTask reuses a running task with the same id or creates one with a
 * GlobalDownloadListener, and it writes the task id back into the game model. Both public entry
 * points are synchronized on the class, so their lookups and task additions never interleave.
 */
package com.quasanex.app.huov7.util;

import android.text.TextUtils;

import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.down.BaseGameDownModel;
import com.quasanex.app.huov7.down.GlobalDownloadListener;
import com.quasanex.app.huov7.down.TasksManager;
import com.quasanex.app.huov7.down.TasksManagerModel;
import com.quasanex.app.huov7.model.InstallApkRecord;
import com.game.sdk.SdkConstant;
import com.game.sdk.util.ChannelNewUtil;
import com.liang530.application.BaseApplication;
import com.liang530.log.L;
import com.liang530.log.T;
import com.liang530.utils.BaseAppUtil;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadList;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.io.File;

public class GameViewUtil {
    private static final String TAG = GameViewUtil.class.getSimpleName();

    private static void startDownload(IGameLayout iGameLayout){
        // Passes 1 as the origin value that downloadGame forwards to addTask.
        downloadGame(iGameLayout,1);
    }

    /**
     * 运行游戏
     * @param iGameLayout
     */
    public synchronized static void handleGameAction(IGameLayout iGameLayout){
        // No record means the game has never been queued. The network check applies only to this
        // first download; later statuses skip it.
        TasksManagerModel model = TasksManager.getImpl().getByGameId(iGameLayout.getBaseGameDownModel().getGameId());
        if(model == null){
            if(!BaseAppUtil.isNetworkConnected(BaseApplication.getInstance())){
                T.showToast(BaseApplication.getInstance(), "网络不通，请稍后再试！");
                return;
            }else {
                startDownload(iGameLayout);
                return;
            }
        }
        // None, paused and error statuses start or resume the download. Downloading pauses it.
        // Finished and installed both go to installApk, which decides whether to open the app or
        // install the file.
        switch (TasksManager.getImpl().getStatus(model.getGameId())){
            case TasksManager.STATUS_NONE:
                startDownload(iGameLayout);
                break;
            case TasksManager.STATUS_DOWNLOADING:
                pauseTask(model.getTaskId());
                break;
            case TasksManager.STATUS_PAUSED:
                startDownload(iGameLayout);
                break;
            case TasksManager.STATUS_FINISHED:
                //安装
                installApk(model);
                break;
            case TasksManager.STATUS_INSTALLED: //安装
                installApk(model);
                break;
            case TasksManager.STATUS_ERROR:
                startDownload(iGameLayout);
                break;
            default:
                break;
        }


    }

    /**
     * Opens the game if it is both installed and flagged as installed. Otherwise it records the
     * APK's version and hands the file to the system installer.
     */
    private static void installApk(TasksManagerModel taskModel) {
        // Fills in a missing package name from the downloaded APK and saves it, so the installed
        // check below has a name to test.
        if(TextUtils.isEmpty(taskModel.getPackageName()) && !TextUtils.isEmpty(taskModel.getPath()) && new File(taskModel.getPath()).exists()){
            taskModel.setPackageName(BaseAppUtil.getPackageNameFromApk(BaseApplication.getInstance(),taskModel.getPath()));
            TasksManager.getImpl().update(taskModel);
        }
        // Opening needs two conditions: the package is on the device, and the record's installed
        // flag is 1. If either fails, the APK is installed again from the stored path.
        if(BaseAppUtil.isInstalled(BaseApplication.getInstance(),taskModel.getPackageName()) && (taskModel.getInstalled() == 1)){
            BaseAppUtil.openApp(BaseApplication.getInstance(),taskModel.getPackageName());
        }else {
            AileApplication aileApplication = (AileApplication)AileApplication.getInstance();
            String packageName = BaseAppUtil.getPackageNameFromApk(aileApplication, taskModel.getPath());
            int versionCode = ChannelNewUtil.getVersionCodeFromApkFile(aileApplication,taskModel.getPath());
            // Stores the APK's version code and the current time in the application's record map,
            // keyed by package name, before the installer starts.
            InstallApkRecord installApkRecord = new InstallApkRecord(versionCode,System.currentTimeMillis());
            aileApplication.getInstallApkRecords().put(packageName,installApkRecord);
            L.info("tester","记录的版本号为：" + versionCode);
            BaseAppUtil.installApk(BaseApplication.getInstance(),new File(taskModel.getPath()));
        }
    }

    /**
     * Pauses the download by id, then sets the pause flag to 1 on the matching record and saves
     * it.
     */
    private static void pauseTask(int downId){
        FileDownloader.getImpl().pause(downId);
        TasksManagerModel taskModel = TasksManager.getImpl().getById(downId);
        if(taskModel != null){
            taskModel.setPauseFlag(1);
            TasksManager.getImpl().update(taskModel);
            L.info("tester","taskModelById暂停：" + TasksManager.getImpl().getById(downId).getState());
        }
    }


    public synchronized static void downloadGame(IGameLayout iGameLayout ,
                                                 int from){
        try{
            TasksManagerModel taskModel = TasksManager.getImpl().getByGameId(iGameLayout.getBaseGameDownModel().getGameId());

            if(taskModel != null){
                // The stored URL replaces the model's URL. If the stored URL is null, a default
                // URL is built instead.
                iGameLayout.getBaseGameDownModel().setUrl(taskModel.getUrl());
                if(iGameLayout.getBaseGameDownModel().getUrl() == null) {
                    startNewDownload(iGameLayout.getBaseGameDownModel(),from);
                }else{
                    BaseDownloadTask task = getDownloadTask(iGameLayout.getBaseGameDownModel());
                    task.start();
                }
            }else{
                if(iGameLayout.getBaseGameDownModel().getUrl() == null) {
                    startNewDownload(iGameLayout.getBaseGameDownModel(),from);
                }else{
                    BaseGameDownModel baseGameDownModel = iGameLayout.getBaseGameDownModel();
                    TasksManagerModel addedTask = TasksManager.getImpl().addTask(baseGameDownModel.getGameId(), baseGameDownModel.getGameName(),
                            baseGameDownModel.getGameIcon(), baseGameDownModel.getUrl(), from, baseGameDownModel.getPackageName());
                    // When addTask returns null, no download starts and nothing is logged on this
                    // path.
                    if(addedTask != null){
                        BaseDownloadTask task = getDownloadTask(iGameLayout.getBaseGameDownModel());
                        task.start();
                    }
                }


            }
        }catch (Exception e){
            e.printStackTrace();
        }


    }


    private static BaseDownloadTask getDownloadTask(BaseGameDownModel baseGameDownModel){
        // The id is derived from the URL, so the same URL maps to the same id and finds an already
        // running task.
        int id = TasksManager.getImpl().generateId(baseGameDownModel.getUrl());

        BaseDownloadTask task;
        BaseDownloadTask.IRunningTask iRunningTask = FileDownloadList.getImpl().get(id);
        // Reusing the running task keeps its progress. A listener is attached only when the task
        // has none.
        if (iRunningTask != null && iRunningTask instanceof BaseDownloadTask) {
            task = ((BaseDownloadTask) iRunningTask);
            if (task.getListener() == null) {
                task.setListener(new GlobalDownloadListener(baseGameDownModel.getGameId()));
            }
            L.log(TAG, "队列中已有");
        } else {
            task = FileDownloader.getImpl().create(baseGameDownModel.getUrl());

            // Sends progress callbacks at most every 100 ms and speed updates every 400 ms. Tag 0
            // holds the game id, and the file is saved to the default path derived from the URL.
            task.setCallbackProgressMinInterval(100) //设置进度回调间隔时间（ms）
                    .setMinIntervalUpdateSpeed(400)
                    .setTag(0, baseGameDownModel.getGameId())
                    .setPath(FileDownloadUtils.getDefaultSaveFilePath(baseGameDownModel.getUrl()));
                    // Type defaults to "0". startNewDownload sets "1" for URLs it builds, and tag
                    // 1 carries this type.
                    if (TextUtils.isEmpty(baseGameDownModel.getType())){
                        baseGameDownModel.setType("0");
                    }
                    task.setTag(1, baseGameDownModel.getType()).setListener(new GlobalDownloadListener(baseGameDownModel.getGameId()));

        }

        // Records the task id on the game model so the caller can refer to this download later.
        baseGameDownModel.setTaskId(task.getId());
        return task;
    }


    private static void startNewDownload(BaseGameDownModel baseGameDownModel,int from){
        // Builds the default URL from the base URL, "apk/", the game id and ".apk". For example,
        // game id 57 gives the base URL followed by "apk/57.apk", and the type is set to "1".
        baseGameDownModel.setUrl(SdkConstant.BASE_URL + "apk/" + baseGameDownModel.getGameId() + ".apk");
        baseGameDownModel.setType("1");
        TasksManagerModel taskModel = TasksManager.getImpl().addTask(baseGameDownModel.getGameId(), baseGameDownModel.getGameName(),
                baseGameDownModel.getGameIcon(), baseGameDownModel.getUrl(), from, baseGameDownModel.getPackageName());
        if (taskModel != null) {
            BaseDownloadTask task = getDownloadTask(baseGameDownModel);
            task.start();
        } else {
            L.log(TAG, "error save fail");
        }

    }
}
