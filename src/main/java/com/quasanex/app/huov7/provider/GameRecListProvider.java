/*
 * Shows a GameRecBean as one row of a MultiType list holding a nested grid of its games.
 * onCreateViewHolder inflates item_game_rec_list, and each new ViewHolder binds its views and
 * installs the grid layout manager once. onBindViewHolder passes the bean to showGames, which
 * points the inner list at that bean's games.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.GameRecItemAdapter;
import com.quasanex.app.huov7.model.GameRecBean;

import me.drakeet.multitype.ItemViewProvider;

public class GameRecListProvider extends ItemViewProvider<GameRecBean, GameRecListProvider.ViewHolder> {
    @NonNull
    @Override
    protected GameRecListProvider.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The parent is passed so the layout params from the XML apply, but attachToRoot is false
        // because RecyclerView adds the item view itself.
        View root = inflater.inflate(R.layout.item_game_rec_list, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull GameRecListProvider.ViewHolder holder, @NonNull GameRecBean bean) {
        holder.showGames(bean);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;

        ViewHolder(View itemView) {
            super(itemView);
            // Binding must run before recyclerView is used, since the field stays null until then.
            ButterKnife.bind(this, itemView);
            // Recommended games are shown in a four-column grid
            GridLayoutManager gridLayoutManager = new GridLayoutManager(itemView.getContext(), 4);
            recyclerView.setLayoutManager(gridLayoutManager);
        }


        void showGames(GameRecBean bean) {
            if (bean != null) {
                // Each bind sets a fresh adapter, which replaces whatever games a recycled holder
                // showed for an earlier bean.
                recyclerView.setAdapter(new GameRecItemAdapter(bean.getGameBeanList()));
            }
        }
    }
}
