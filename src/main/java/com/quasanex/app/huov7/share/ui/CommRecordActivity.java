/*
 * Hosts one record screen, chosen by the int "type" extra that start puts in the intent. onCreate
 * reuses the activity_game_rank layout and wires the back icon to finish. It then sets the title
 * and places the matching fragment in "fl". A missing or unknown type reads as 0 and leaves the
 * frame empty and the title unchanged.
 */
package com.quasanex.app.huov7.share.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.share.ui.fragment.CoinFragment;
import com.quasanex.app.huov7.ui.fragment.MineCardFragment;
import com.quasanex.app.huov7.ui.fragment.MineEntityFragment;

/**
 * Record host: the title bar over the frame "fl". Type 1 is the coin record (CoinFragment, income
 * and spend tabs), 2 the gift cards and 3 the physical goods.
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
                // replace also removes any fragment the manager restored into "fl" after a
                // recreate, so only one fragment stays in the frame.
                getSupportFragmentManager().beginTransaction().replace(R.id.fl, new CoinFragment()).commit();
                break;
            case 2:
                // The gift cards; the title's right text leads to the physical goods (type 3).
                ((TextView) findViewById(R.id.tv_titleName)).setText("我的礼包");
                TextView right = (TextView) findViewById(R.id.tv_titleRight);
                right.setText("我的实物");
                right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens a second instance on top rather than switching this one, so back
                        // returns to the gift cards.
                        start(CommRecordActivity.this, 3);
                    }
                });
                getSupportFragmentManager().beginTransaction().replace(R.id.fl, new MineCardFragment()).commit();
                break;
            case 3:
                ((TextView) findViewById(R.id.tv_titleName)).setText("我的实物");
                getSupportFragmentManager().beginTransaction().replace(R.id.fl, new MineEntityFragment()).commit();
                break;
        }
    }
}
