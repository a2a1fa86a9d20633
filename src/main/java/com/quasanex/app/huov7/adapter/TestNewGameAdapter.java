/*
 * Keeps one list shared with MultiTypeAdapter, so changes made through notifyDataChanged are what
 * the RecyclerView shows. The refresh-list framework appends pages, or replaces the list on
 * refresh.
 */
package com.quasanex.app.huov7.adapter;


import com.liang530.views.refresh.mvc.IDataAdapter;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.provider.GameItemViewProvider;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Test-stage new games as game rows; the first tab shows the divider under each row.
 */
public class TestNewGameAdapter extends MultiTypeAdapter implements IDataAdapter<List<GameBean>> {
    private final List<GameBean> games;

    public TestNewGameAdapter() {
        this(new ArrayList<GameBean>());
    }

    private TestNewGameAdapter(List<GameBean> games) {
        super(games);
        this.games = games;
        // The constructor registers a provider at once, so the adapter can bind rows before any
        // caller sets the tab mode.
        setFirstTab(true);
    }

    public void setFirstTab(boolean firstTab) {
        // Each call registers a new provider for GameBean with the given flag, then redraws every
        // row.
        register(GameBean.class, new GameItemViewProvider(firstTab));
        notifyDataSetChanged();
    }

    @Override
    public List<GameBean> getData() {
        return games;
    }

    @Override
    public void notifyDataChanged(List<GameBean> data, boolean isRefresh) {
        if (isRefresh) {
            games.clear();
        }
        games.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public boolean isEmpty() {
        return games.isEmpty();
    }
}
