package com.quasanex.app.huov7.down;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.liang530.log.SP;
import com.quasanex.app.huov7.ui.SettingActivity;

/**
 * 显示一个游戏下载状态的View：向TasksManager按游戏id登记后，GlobalDownloadListener把任务进度推到这里
 */
public abstract class BaseDownView extends FrameLayout {
    public BaseDownView(Context context) {
        super(context);
    }

    public BaseDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 用户要下载时调用：在移动网络下且设置里没开4G下载时tip为true
     */
    public void requestDownload(TasksManagerModel taskModel) {
        onDownloadRequested(taskModel, isMobileNet(getContext()) && !SP.getBoolean(SettingActivity.KEY_ALLOW_4G_DOWN, false));
    }

    public static boolean isMobileNet(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    public abstract void onTaskChanged(TasksManagerModel taskModel, int progress, int downloadId);

    public abstract void onTaskPending(TasksManagerModel taskModel, int progress, int downloadId);

    public abstract void onTaskFinished(TasksManagerModel taskModel);

    public abstract void onTaskPaused(TasksManagerModel taskModel, int progress, int downloadId);

    public abstract void onTaskError(TasksManagerModel taskModel, Throwable ex);

    public abstract void onDownloadRequested(TasksManagerModel taskModel, boolean tip);

    public abstract void onViewShown();

    public abstract void onViewHidden();
}
