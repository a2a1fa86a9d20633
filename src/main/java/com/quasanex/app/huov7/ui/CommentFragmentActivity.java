/*
 * Hosts one of three content screens inside a single activity that reuses one layout with a title
 * bar and a content frame. Static start helpers put a page type and optional extras into the
 * launch intent, and setupContent reads them back during onCreate and places the matching fragment
 * in the frame. The activity also subscribes on the default EventBus, so other screens can close
 * it by posting a particular string. It registers in onCreate and unregisters in onDestroy.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.ui.fragment.GameRankFragment;
import com.quasanex.app.huov7.ui.fragment.GameStartFragment;
import com.quasanex.app.huov7.ui.fragment.NewsListFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommentFragmentActivity extends ImmerseActivity {

    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.huo_sdk_rl_title)
    RelativeLayout huoSdkRlTitle;
    @BindView(R.id.iv_title_down)
    ImageView ivTitleDown;
    /**
     * Chooses which fragment setupContent shows; read from the "type" extra, with 0 when the extra
     * is absent.
     */
    private int pageType = 0;
    private int position = 0;
    /**
     * Null when the "is_bt" extra is missing or 0, otherwise that number as decimal text.
     */
    private String btFlag;
    private String targetId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_rank);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        setupContent();
    }

    /**
     * Every String posted on the default bus arrives here on the main thread, but only the exact
     * text "CommentFragmentActivityFinish" closes the activity; any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishEvent(String event) {
        if ("CommentFragmentActivityFinish".equals(event)) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registration in onCreate, so the bus no longer holds this activity or sends
        // it events after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    private void setupContent() {
        pageType = getIntent().getIntExtra("type", 0);
        position = getIntent().getIntExtra("position", 0);
        // Example: is_bt 1 gives btFlag "1"; 0 or no extra, as with startWithId, which never sets
        // it, gives null.
        int bt_flag = getIntent().getIntExtra("is_bt", 0);
        btFlag = bt_flag == 0 ? null : bt_flag + "";
        targetId = getIntent().getStringExtra("id");
        ivTitleDown.setVisibility(View.VISIBLE);

        // A page type other than 0, 1 or 2 adds no fragment and leaves the title text unchanged,
        // although the download icon stays visible.
        switch (pageType) {
            case 0:
                tvTitleName.setText("游戏中心");
                // position is 0 unless the activity came from startWithPosition.
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fl, GameRankFragment.newInstance(false, position, btFlag))
                        .commit();
                break;
            case 1:
                tvTitleName.setText("开服信息");
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fl, GameStartFragment.newInstance(targetId))
                        .commit();
                break;
            case 2:
                tvTitleName.setText("活动中心");
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fl, NewsListFragment.newInstance("2", null))
                        .commit();
                break;
        }
    }

    /**
     * 开服信息传入参数
     */
    public static void startWithId(Context context, int pageType, String id) {
        // Leaves "is_bt" and "position" unset, so setupContent reads both as 0.
        Intent intent = new Intent(context, CommentFragmentActivity.class);
        intent.putExtra("type", pageType);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * 游戏中心传入参数
     */
    public static void startWithBtFlag(Context context, int pageType, int bt_flag) {
        Intent intent = new Intent(context, CommentFragmentActivity.class);
        intent.putExtra("type", pageType);
        intent.putExtra("is_bt", bt_flag);
        context.startActivity(intent);
    }

    /**
     * Only this helper sets "position"; setupContent passes it to a fragment only for page type 0.
     */
    public static void startWithPosition(Context context, int pageType, int bt_flag, int position) {
        Intent intent = new Intent(context, CommentFragmentActivity.class);
        intent.putExtra("type", pageType);
        intent.putExtra("is_bt", bt_flag);
        intent.putExtra("position", position);
        context.startActivity(intent);

    }

    @OnClick({R.id.iv_titleLeft, R.id.iv_title_down})
    public void onClick(View view) {
        // Both ids reach this method through the click listeners set up by the view binding.
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.iv_title_down:
                DownloadManagerActivity.start(mContext);
                break;
        }
    }
}
