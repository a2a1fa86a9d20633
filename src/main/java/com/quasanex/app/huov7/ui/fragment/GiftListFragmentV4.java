/*
 * Creates the gift tab of a game page with the game id stored under "gameid" in its arguments, and
 * shows it through the inherited recommendation list.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;

import com.quasanex.app.huov7.R;

/**
 * 游戏详情“礼包”页：服务器没有礼包接口，显示暂无礼包和猜你喜欢
 */
public class GiftListFragmentV4 extends LikeGamesFragment {

    public static GiftListFragmentV4 newInstance(String gameId) {
        Bundle args = new Bundle();
        args.putString("gameid", gameId);
        GiftListFragmentV4 fragment = new GiftListFragmentV4();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // Sets this tab's layout and builds the recommendation list, which also shows any data
        // stored before the view existed.
        setLikeGamesContentView(R.layout.fragment_gift_list_v4);
    }
}
