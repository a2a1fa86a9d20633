/*
 * Posts the installed app's version code to system/startup, then opens MainActivity and finishes,
 * whether the call succeeds or fails. On success, any non-null update info is posted as a sticky
 * EventBus event, so a subscriber that registers later still receives it. Toasts and the loading
 * indicator are turned off for this request.
 */
package com.quasanex.app.huov7.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.game.sdk.http.HttpNoLoginCallbackDecode;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.StartupResultBean;

import org.greenrobot.eventbus.EventBus;

/**
 * 启动页：把本机版本号发给服务器取启动信息，更新信息以粘性事件交给MainActivity.checkUpdate，然后打开MainActivity
 */
public class SplashActivity extends ImmerseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HttpParams httpParams = AppApi.getCommonHttpParams("system/startup");
        // Sends the versionCode of this package. If the package manager cannot find the package, 0
        // is sent instead.
        try {
            httpParams.put("version", getPackageManager().getPackageInfo(getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            httpParams.put("version", 0);
        }
        HttpNoLoginCallbackDecode<StartupResultBean> httpCallback = new HttpNoLoginCallbackDecode<StartupResultBean>(mContext, "") {
            @Override
            public void onDataSuccess(StartupResultBean data) {
                if (data != null && data.getUp_info() != null) {
                    // The event is posted as sticky and before openMain, so it is already stored
                    // when MainActivity starts and registers.
                    EventBus.getDefault().postSticky(data.getUp_info());
                }
                openMain();
            }

            @Override
            public void onFailure(String code, String msg) {
                // A failure still opens the main page, so the app does not stay on the splash
                // screen when the server cannot be reached.
                openMain();
            }
        };
        httpCallback.setShowTs(false);
        httpCallback.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("system/startup"), httpParams, httpCallback);
    }

    /**
     * finish removes the splash from the back stack, so pressing back in MainActivity does not
     * return here.
     */
    private void openMain() {
        startActivity(new Intent(mContext, MainActivity.class));
        finish();
    }
}
