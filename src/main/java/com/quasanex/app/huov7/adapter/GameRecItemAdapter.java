/*
 * Binds a list of GameBean to a RecyclerView grid, creating each cell in code as a RecGameItemView
 * and handing it its bean on bind.
 */
package com.quasanex.app.huov7.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.view.RecGameItemView;

import java.util.List;

/**
 * 推荐游戏网格：每格一个RecGameItemView
 */
public class GameRecItemAdapter extends RecyclerView.Adapter<GameRecItemAdapter.ViewHolder> {
    private final List<GameBean> gameBeanList;

    public GameRecItemAdapter(List<GameBean> gameBeanList) {
        this.gameBeanList = gameBeanList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cell is the holder's itemView, which onBindViewHolder casts back to RecGameItemView.
        return new ViewHolder(new RecGameItemView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ((RecGameItemView) holder.itemView).setGameBean(gameBeanList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty grid rather than a crash.
        return gameBeanList == null ? 0 : gameBeanList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(RecGameItemView itemView) {
            super(itemView);
        }
    }
}
