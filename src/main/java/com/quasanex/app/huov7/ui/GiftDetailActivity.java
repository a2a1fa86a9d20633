package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;

/**
 * 礼包详情 opened from an ad of type "3" by its target id. The server has no gift endpoint, so the
 * page shows the id it was opened with.
 */
public class GiftDetailActivity extends ImmerseActivity {

    public static void start(Context context, String id) {
        context.startActivity(new Intent(context, GiftDetailActivity.class).putExtra("id", id));
    }

    /**
     * Protected so a subclass can keep this page and change only the title.
     */
    protected String title() {
        return "礼包详情";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the layout for its title bar and the R.id.fl container, which receives the id
        // text.
        setContentView(R.layout.activity_game_rank);
        ((TextView) findViewById(R.id.tv_titleName)).setText(title());
        findViewById(R.id.iv_titleLeft).setOnClickListener(v -> finish());
        TextView tvId = new TextView(this);
        tvId.setGravity(Gravity.CENTER);
        // If the extra is missing, Java string concatenation shows "编号：null".
        tvId.setText("编号：" + getIntent().getStringExtra("id"));
        ((FrameLayout) findViewById(R.id.fl)).addView(tvId);
    }
}
