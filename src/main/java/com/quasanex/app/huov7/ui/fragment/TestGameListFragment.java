/*
 * Shows a fixed list of placeholder GameBean rows with no network loading. setupViews fills the
 * shared items with empty beans, 20 when the "showRank" argument is true and 3 otherwise. It then
 * attaches a MultiTypeAdapter to the RecyclerView with a linear layout and no item animation.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.provider.GameItemViewProvider;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.liang530.views.refresh.mvc.AdvRefreshListener;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class TestGameListFragment extends AutoLazyFragment implements AdvRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private Items items = new Items();
    private boolean requestTopSplit = false;
    private boolean showRank = false;

    /**
     * Stores both flags in the arguments so they survive when the framework re-creates the
     * fragment.
     */
    public static TestGameListFragment newInstance(boolean requestTopSplit,boolean showRank) {
        TestGameListFragment fragment = new TestGameListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("requestTopSplit",requestTopSplit);
        bundle.putBoolean("showRank",showRank);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.test_fragment_game_list);

        setupViews();
    }

    private void setupViews() {
        // The bundle is used without a null check, so the fragment must be created through
        // newInstance.
        Bundle bundle = getArguments();
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        // GameBean rows are drawn by GameItemViewProvider; a type that is not registered here
        // would have no view to render it.
        adapter.register(GameBean.class, new GameItemViewProvider());
        // The "showRank" flag picks the row count: true fills 20 blank beans, false fills 3.
        if (bundle.getBoolean("showRank")){
            for (int i = 0; i < 20; i++) {
                items.add(new GameBean());
            }
        }else {
            for (int i = 0; i < 3; i++) {
                items.add(new GameBean());
            }
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void getPageData(int page) {

    }

    @OnClick({})
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }
}
