/*
 * Binds the games of one GameBeanList.DataBean into horizontal cards, loading each icon through
 * GlideDisplay and opening GameDetailV4Activity with the game id on tap.
 */
package com.quasanex.app.huov7.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameBeanList;
import com.quasanex.app.huov7.ui.GameDetailV4Activity;
import com.liang530.utils.GlideDisplay;

/**
 * Hot games of the search page in one horizontal row: icon and name; a tap opens the game.
 */
public class SearchHotGameItemAdapter extends RecyclerView.Adapter<SearchHotGameItemAdapter.ViewHolder> {
    /**
     * The data object itself must be non-null, since getItemCount and binding call getList on it
     * without a check; only its list may be null.
     */
    private GameBeanList.DataBean data;

    public SearchHotGameItemAdapter(GameBeanList.DataBean data) {
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_hot_game, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final GameBean game = data.getList().get(position);
        GlideDisplay.display(holder.ivIcon, game.getIcon(), R.mipmap.icon_load);
        holder.tvGameName.setText(game.getGamename());
        // The final game captured here is the item bound to this holder, so a recycled holder gets
        // a fresh listener on each bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameDetailV4Activity.start(v.getContext(), game.getGameid());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so an answer without games shows an empty row.
        return data.getList() == null ? 0 : data.getList().size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvGameName;

        ViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder and reused on every rebind.
            ivIcon = (ImageView) itemView.findViewById(R.id.iv_icon);
            tvGameName = (TextView) itemView.findViewById(R.id.tv_game_name);
        }
    }
}
