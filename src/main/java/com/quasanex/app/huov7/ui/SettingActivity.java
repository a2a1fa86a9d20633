/*
 * Shows one checkbox bound to the boolean preference allow_4g_down. The preference is read through
 * the SP helper when the page opens and written on each change.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.liang530.log.SP;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;

/**
 * 设置：是否允许使用移动网络(2G/3G/4G)下载游戏
 */
public class SettingActivity extends ImmerseActivity {
    /**
     * Public so other code can read the same preference. Reads here default to false when it was
     * never set.
     */
    public static final String KEY_ALLOW_4G_DOWN = "allow_4g_down";

    public static void start(Context context) {
        Intent starter = new Intent(context, SettingActivity.class);
        if (!(context instanceof android.app.Activity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ((TextView) findViewById(R.id.tv_titleName)).setText("设置");
        findViewById(R.id.iv_titleLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // SP is initialised with this activity only when it has no SharedPreferences yet, so the
        // getBoolean and putBoolean calls below have a store to use.
        if (SP.getSharedPreferences() == null) {
            SP.init(this);
        }
        CheckBox cb4g = (CheckBox) findViewById(R.id.cb_allow_4g_down);
        // The saved state is applied before the listener is attached, so this initial setChecked
        // does not write the preference back.
        cb4g.setChecked(SP.getBoolean(KEY_ALLOW_4G_DOWN, false));
        cb4g.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SP.putBoolean(KEY_ALLOW_4G_DOWN, isChecked);
            }
        });
    }
}
