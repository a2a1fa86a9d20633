/*
 * Shows a plain list of GameBean rows in a RecyclerView that can be filled before or after its
 * lazy view exists. setGames replaces the contents of items. The adapter built in initRecycler
 * wraps that same list, so games given early appear once the view is created.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.SplitLine;
import com.quasanex.app.huov7.provider.GameItemViewProvider;
import com.quasanex.app.huov7.provider.SplitLineViewProvider;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class MainTjViewPagerFragment extends AutoLazyFragment {

    private MultiTypeAdapter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Created with the fragment, not the view, so setGames can fill it before onCreateViewLazy
     * runs.
     */
    private Items items=new Items();

    public static MainTjViewPagerFragment newInstance() {
        return new MainTjViewPagerFragment();
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_main_tj_game_list);
        initRecycler();
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
    }

    @Override
    protected void onPauseLazy() {
        super.onPauseLazy();
    }

    private void initRecycler(){
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        // The adapter wraps items itself, so later changes to items only need a notify.
        adapter = new MultiTypeAdapter(items);
        adapter.register(SplitLine.class, new SplitLineViewProvider());
        adapter.register(GameBean.class, new GameItemViewProvider(false));
        recyclerView.setAdapter(adapter);
    }

    /**
     * A null argument leaves the rows unchanged. The notify happens only once both adapter and
     * recyclerView exist; before that, the new games wait in items.
     */
    public void setGames(List<GameBean> games){
        if(games!=null){
            items.clear();
            items.addAll(games);
        }
        if(adapter!=null && recyclerView!=null){
            adapter.notifyDataSetChanged();
        }
    }

}
