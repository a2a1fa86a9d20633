/*
 * Hosts RebateFragment in fl_rebate. start opens the screen from any Context, and onCreate adds
 * the fragment once.
 */
package com.quasanex.app.huov7.rebate.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.rebate.ui.fragment.RebateFragment;

/**
 * 返利中心：承载RebateFragment（它的标题栏返回键关闭本界面）
 */
public class RebateActivity extends ImmerseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, RebateActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rebate);
        // Only on a fresh start; after recreation the fragment manager restores the existing
        // RebateFragment, and adding another would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_rebate, new RebateFragment()).commit();
        }
    }
}
