package com.quasanex.app.huov7.share.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.share.ui.fragment.CoinFragment;

/**
 * Record host: the title bar over the frame "fl". Type 1 is the coin record (CoinFragment, income
 * and spend tabs).
 */
public class CommRecordActivity extends ImmerseActivity {

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, CommRecordActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_rank);
        findViewById(R.id.iv_titleLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        switch (getIntent().getIntExtra("type", 0)) {
            case 1:
                ((TextView) findViewById(R.id.tv_titleName)).setText("金币记录");
                getSupportFragmentManager().beginTransaction().replace(R.id.fl, new CoinFragment()).commit();
                break;
        }
    }
}
