/*
 * requestDownload passes a mobile-data flag to onDownloadRequested. requestDownloadUrl, callable
 * from subclasses, asks the game/down endpoint for addresses. It then starts the download through
 * DownloadHelper, opens a web page, or lets the user pick an address. The abstract task callbacks
 * report progress afterwards.
 */
package com.quasanex.app.huov7.down;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.liang530.log.SP;
import com.liang530.log.T;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameDownRequestBean;
import com.quasanex.app.huov7.model.GameDownResult;
import com.quasanex.app.huov7.ui.SettingActivity;
import com.quasanex.app.huov7.ui.WebViewActivity;
import com.quasanex.app.huov7.ui.dialog.DownAddressSelectDialogUtil;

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
        // Example: on mobile data with the setting unset (default false), tip is true; on Wi-Fi,
        // or when no network is active, tip is false.
        onDownloadRequested(taskModel, isMobileNet(getContext()) && !SP.getBoolean(SettingActivity.KEY_ALLOW_4G_DOWN, false));
    }

    protected void requestDownloadUrl(final TasksManagerModel taskModel) {
        GameDownRequestBean gameDownRequestBean = new GameDownRequestBean();
        gameDownRequestBean.setGameid(taskModel.getGameId());
        // The request body is only the game id, serialized with the shared Gson.
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(gameDownRequestBean));

        HttpCallbackDecode<GameDownResult> httpCallback
                = new HttpCallbackDecode<GameDownResult>(getContext(),
                httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(GameDownResult data) {
                handleDownResult(data);
            }

            void handleDownResult(final GameDownResult gameDownResult) {
                // A null result, a null list or an empty list all end with the same toast and no
                // download.
                if (gameDownResult == null || gameDownResult.getList() == null
                        || gameDownResult.getList().size() == 0) {
                    T.show(getContext(), "暂无下载地址");
                    return;
                }

                if (gameDownResult.getList().size() == 1) {
                    GameDownResult.GameDown gameDown = gameDownResult.getList().get(0);
                    // With one address, type "1" is downloaded in the app from its URL. Any other
                    // type, including a null type, is opened in a WebViewActivity instead.
                    if ("1".equals(gameDown.getType())) {
                        if (!TextUtils.isEmpty(gameDown.getUrl())) {
                            taskModel.setUrl(gameDown.getUrl());
                            // The server's download count is stored as a string on the task before
                            // the download starts.
                            taskModel.setDownCount(gameDownResult.getDowncnt() + "");
                            DownloadHelper.startDownload(taskModel);
                        } else {
                            T.show(getContext(), "暂无下载地址");
                        }
                    }else {
                        WebViewActivity.start(getContext(), "游戏下载", gameDown.getUrl());
                    }
                    return;
                }

                // Two or more addresses go to a picker dialog. The chosen address is downloaded
                // with the same count handling, and nothing starts until the user picks.
                DownAddressSelectDialogUtil.showAddressSelectDialog(getContext(), gameDownResult.getList(),
                        new DownAddressSelectDialogUtil.SelectAddressListener() {
                    @Override
                    public void onSelect(String address) {
                        taskModel.setUrl(address);
                            taskModel.setDownCount(gameDownResult.getDowncnt() + "");
                            DownloadHelper.startDownload(taskModel);
                    }
                });
            }

        };
        // Errors are toasted and the loading dialog cannot be dismissed, so the user waits for the
        // answer. These setters must run before RxVolley.post triggers onPreStart.
        httpCallback.setShowTs(true);
        httpCallback.setLoadingCancel(false);
        httpCallback.setShowLoading(true);

        RxVolley.post(AppApi.getUrl("game/down"), httpParamsBuild.getHttpParams(), httpCallback);
    }

    public static boolean isMobileNet(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo is null when there is no active network, which counts as not
        // mobile.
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
