// Replacement for com.liang530's BaseApplication (library not served): the app instance, login preferences and activity tracking.
package com.liang530.application;

import android.app.Application;
import android.content.Context;

import com.liang530.control.LoginControl;
import com.liang530.manager.AppManager;

public class BaseApplication extends Application {
    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        LoginControl.preferences = getSharedPreferences("login", Context.MODE_PRIVATE);
        registerActivityLifecycleCallbacks(AppManager.getInstance());
    }
}
