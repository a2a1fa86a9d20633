/*
 * Sets the context fields and TAG in onCreate and wires SwipeBackHelper through create,
 * post-create and destroy. The status bar colour is set in onPostCreate, after the subclass's
 * onCreate has set its content view.
 */
package com.quasanex.app.huov7.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.jaeger.library.StatusBarUtil;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.quasanex.app.huov7.R;

/**
 * 沉浸式状态栏 + 右滑返回的Activity基类。子类自己调用ButterKnife.bind(this)
 */
public class ImmerseActivity extends AppCompatActivity {
    protected Context mContext;
    public Context context;
    protected Activity mActivity;
    protected String TAG;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        context = this;
        mActivity = this;
        TAG = getClass().getSimpleName();
        SwipeBackHelper.onCreate(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        SwipeBackHelper.onPostCreate(this);
        // The 0 alpha applies the bg_blue colour without darkening it.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.bg_blue), 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SwipeBackHelper.onDestroy(this);
    }
}
