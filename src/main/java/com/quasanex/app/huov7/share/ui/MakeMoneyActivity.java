/*
 * Shows the invite-friends screen: ButterKnife binds the title bar, whose back icon is wired
 * through onClick, and the frame "fl" receives MainMakeMoneyFragment.
 */
package com.quasanex.app.huov7.share.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.share.ui.fragment.MainMakeMoneyFragment;

/**
 * Invite-friends screen: the title bar over the frame "fl", which holds MainMakeMoneyFragment.
 */
public class MakeMoneyActivity extends ImmerseActivity {
    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.huo_sdk_rl_title)
    RelativeLayout huoSdkRlTitle;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MakeMoneyActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_rank);
        // Must come after setContentView, because ButterKnife looks the bound ids up in the
        // inflated layout and fails on a missing required view.
        ButterKnife.bind(this);
        tvTitleName.setText("邀请好友");
        // Each create puts a new fragment in the frame, and replace drops any fragment the manager
        // restored there.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl, MainMakeMoneyFragment.newInstance()).commit();
    }

    /**
     * ButterKnife routes taps on the back icon here; the method takes no View since only that one
     * id is bound.
     */
    @OnClick(R.id.iv_titleLeft)
    public void onClick() {
        finish();
    }
}
