/*
 * Runs SP.init and FileDownloader.setup once per process, after BaseApplication.onCreate. The
 * install-record map is plain in-memory state, empty on each start and lost when the process dies.
 */
package com.quasanex.app.huov7.base;

import com.liang530.application.BaseApplication;
import com.liang530.log.SP;
import com.liulishuo.filedownloader.FileDownloader;
import com.quasanex.app.huov7.model.InstallApkRecord;

import java.util.HashMap;
import java.util.Map;

/**
 * 应用入口：初始化偏好存储和下载器，并记录本应用发起安装的apk（包名 → 版本号与时间）
 */
public class AileApplication extends BaseApplication {
    private Map<String, InstallApkRecord> installApkRecords = new HashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        SP.init(this);
        FileDownloader.setup(this);
    }

    public Map<String, InstallApkRecord> getInstallApkRecords() {
        return installApkRecords;
    }
}
