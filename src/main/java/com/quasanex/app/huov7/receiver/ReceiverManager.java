/*
 * Keeps a single package-change receiver for the whole app. register attaches it once to the
 * application context, and unregister detaches it. While it is registered, each package added or
 * removed goes to onPackageChanged. That method updates the app's install records, sets the
 * installed flag of every matching download task, saves those tasks and notifies their download
 * views.
 */
package com.quasanex.app.huov7.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;

import com.liang530.application.BaseApplication;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.down.BaseDownView;
import com.quasanex.app.huov7.down.TasksManager;
import com.quasanex.app.huov7.down.TasksManagerModel;
import com.quasanex.app.huov7.model.InstallApkRecord;

/**
 * 监听应用安装/卸载：记录安装的包，并把对应下载任务标为已安装/未安装
 */
public class ReceiverManager {
    private static final ReceiverManager instance = new ReceiverManager();
    /**
     * Null means not registered; register and unregister check it so that repeated calls do
     * nothing.
     */
    private BroadcastReceiver packageReceiver;

    public static ReceiverManager getInstance() {
        return instance;
    }

    public void register(Context context) {
        if (packageReceiver != null) {
            return;
        }
        packageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getData() == null) {
                    return;
                }
                // For a "package:" data URI the scheme-specific part is the package name. Only
                // ACTION_PACKAGE_ADDED counts as added, and the removed action passes false. An
                // app update sends a removal and then an addition, so its record is dropped and
                // written again.
                onPackageChanged(context, intent.getData().getSchemeSpecificPart(), Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction()));
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addDataScheme("package");
        // Registering on the application context lets the receiver outlive the activity or service
        // that called register.
        context.getApplicationContext().registerReceiver(packageReceiver, filter);
    }

    public void unregister(Context context) {
        if (packageReceiver != null) {
            context.getApplicationContext().unregisterReceiver(packageReceiver);
            packageReceiver = null;
        }
    }

    void onPackageChanged(Context context, String packageName, boolean added) {
        AileApplication app = (AileApplication) BaseApplication.getInstance();
        if (added) {
            // An existing record is kept, so a repeated added broadcast does not change the stored
            // version or time.
            if (!app.getInstallApkRecords().containsKey(packageName)) {
                int versionCode = 0;
                try {
                    PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
                    // If the lookup throws, the version stays 0.
                    versionCode = info.versionCode;
                } catch (Exception ignored) {
                }
                app.getInstallApkRecords().put(packageName, new InstallApkRecord(versionCode, System.currentTimeMillis()));
            }
        } else {
            app.getInstallApkRecords().remove(packageName);
        }
        // Every task whose package name matches is updated, not just the first, and each view
        // registered for that task's game id gets onTaskFinished.
        for (TasksManagerModel model : TasksManager.getImpl().getAllTasks()) {
            if (packageName.equals(model.getPackageName())) {
                model.setInstalled(added ? 1 : 0);
                TasksManager.getImpl().update(model);
                for (BaseDownView view : TasksManager.getImpl().getDownViews(model.getGameId())) {
                    view.onTaskFinished(model);
                }
            }
        }
    }
}
