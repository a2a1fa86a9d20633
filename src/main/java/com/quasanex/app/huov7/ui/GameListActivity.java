/*
 * Opens a titled page that hosts one GameListFragment, passing the caller's five list flags, type
 * id and optional is_bt value through the launch Intent. start forwards to startWithBt with a null
 * is_bt. startWithBt packs the flags into one int array under "flags", and onCreate unpacks that
 * array by position into the fragment's factory. The flag6 and server parameters are accepted but
 * never put into the Intent, so they do not reach the fragment.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.ui.fragment.GameListFragment;

/**
 * A titled game list (GameListFragment) for a game type, e.g. a type picked in the search page.
 */
public class GameListActivity extends ImmerseActivity {

    /** The flags are those of GameListFragment; the sixth flag and server are 0/null at every caller. */
    public static void start(Context context, String title, int isPopular, int isNew, int isRmd, int isVip, int isFine,
                             int flag6, String server, String typeId) {
        startWithBt(context, title, isPopular, isNew, isRmd, isVip, isFine, flag6, server, typeId, null);
    }

    public static void startWithBt(Context context, String title, int isPopular, int isNew, int isRmd, int isVip, int isFine,
                                   int flag6, String server, String typeId, String isBt) {
        Intent intent = new Intent(context, GameListActivity.class);
        intent.putExtra("title", title);
        // The order is popular, new, recommended, vip, fine. onCreate reads indexes 0 to 4 in this
        // same order, so the two places must change together.
        intent.putExtra("flags", new int[]{isPopular, isNew, isRmd, isVip, isFine});
        intent.putExtra("typeid", typeId);
        intent.putExtra("is_bt", isBt);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_rank);
        ((TextView) findViewById(R.id.tv_titleName)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.iv_titleLeft).setOnClickListener(v -> finish());
        int[] flags = getIntent().getIntArrayExtra("flags");
        // The two false arguments are the fragment's showTopSplit and showRank. replace makes this
        // list the only fragment in R.id.fl. The flags array is read without a null check and
        // relies on the extra that startWithBt always sets.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl, GameListFragment.newInstance(false, false,
                flags[0], flags[1], flags[2], flags[3], flags[4], getIntent().getStringExtra("typeid"), getIntent().getStringExtra("is_bt"))).commit();
    }
}
