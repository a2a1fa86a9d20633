/*
 * Shows the recommended games as a vertical RecyclerView nested inside the outer list. Each bind
 * builds a fresh MultiTypeAdapter over the bean's list and renders each GameBean with a
 * GameItemViewProvider that shows dividers.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameBeanList;
import com.quasanex.app.huov7.util.CustomLinearLayoutManager;

import me.drakeet.multitype.MultiTypeAdapter;
import me.drakeet.multitype.ItemViewProvider;

/**
 * 推荐游戏 (finegame): the recommended games as rows inside the home list.
 */
public class RemdGameListProvider extends ItemViewProvider<GameBeanList.RemdDataBean, RemdGameListProvider.ViewHolder> {
    /**
     * Handed to each GameItemViewProvider built in bind.
     */
    private final int isBt;

    public RemdGameListProvider(int isBt) {
        this.isBt = isBt;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Built in code; WRAP_CONTENT height lets it grow to fit all its rows inside the outer
        // list.
        RecyclerView recyclerView = new RecyclerView(parent.getContext());
        recyclerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // CustomLinearLayoutManager lays the rows out vertically without reversing them.
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(parent.getContext(), LinearLayoutManager.VERTICAL, false));
        // Nested scrolling is off so that drags scroll the outer list, not this inner one.
        recyclerView.setNestedScrollingEnabled(false);
        return new ViewHolder(recyclerView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GameBeanList.RemdDataBean bean) {
        // A new adapter on each bind makes a recycled holder show the list of the bean bound now.
        MultiTypeAdapter adapter = new MultiTypeAdapter(bean.getList());
        adapter.register(GameBean.class, new GameItemViewProvider(isBt, true));
        ((RecyclerView) holder.itemView).setAdapter(adapter);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(RecyclerView itemView) {
            super(itemView);
        }
    }
}
