/*
 * Lazy fragment that, once onCreateViewLazy runs, does the base setup and then shows the
 * fragment_game_detail_deal layout.
 */
package com.quasanex.app.huov8.ui.fragment;

import android.os.Bundle;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;

public class GameDetailDealFragment extends AutoLazyFragment {


    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_game_detail_deal);
    }
}
