/*
 * Renders a GameTopBean as up to three game slots. Each slot shows a name and an icon and, when
 * tapped, opens GameDetailV4Activity with that game's id. onCreateViewHolder inflates
 * view_top_game, and the ViewHolder binds the nine slot views. onBindViewHolder first sets each
 * slot's visibility from the list size, then fills the visible slots by index.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameTopBean;
import com.quasanex.app.huov7.ui.GameDetailV4Activity;
import com.liang530.utils.GlideDisplay;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

import java.util.List;

import me.drakeet.multitype.ItemViewProvider;

public class GameTopViewProvider extends ItemViewProvider<GameTopBean, GameTopViewProvider.ViewHolder> {
    @NonNull
    @Override
    protected GameTopViewProvider.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.view_top_game, parent, false);
        return new GameTopViewProvider.ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull GameTopViewProvider.ViewHolder holder, @NonNull GameTopBean bean) {
        // Slots without a game are hidden, so a recycled holder shows nothing stale.
        List<GameBean> gameBeanList = bean.getGameBeanList();
        // A null list counts as zero games. For example, with two games the count is 2, so slots 1
        // and 2 are visible and slot 3 is INVISIBLE.
        int count = gameBeanList == null ? 0 : gameBeanList.size();
        // INVISIBLE rather than GONE keeps an empty slot's space, so the remaining slots stay in
        // their places.
        holder.rlGame1.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
        holder.rlGame2.setVisibility(count > 1 ? View.VISIBLE : View.INVISIBLE);
        holder.rlGame3.setVisibility(count > 2 ? View.VISIBLE : View.INVISIBLE);
        if (gameBeanList != null) {
            // Only the first three games have slots in the layout
            for (int i = 0; i < gameBeanList.size(); i++) {
                GameBean gameBean = gameBeanList.get(i);
                if (i == 0) {
                    holder.tvGame1.setText(gameBean.getGamename());
                    GlideDisplay.display(holder.ivGame1, gameBean.getIcon(), R.mipmap.icon_load);
                    // The id is copied into a final local so the listener keeps this bind's value.
                    // Rebinding sets a new listener, so a recycled slot opens the game it
                    // currently shows.
                    final String gameId = gameBean.getGameid();
                    holder.rlGame1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            GameDetailV4Activity.start(v.getContext(), gameId);
                        }
                    });
                    // continue skips the later index checks, since only one branch can match each
                    // index.
                    continue;
                }

                // Same steps as slot 1, applied to the second slot's views.
                if (i == 1) {
                    holder.tvGame2.setText(gameBean.getGamename());
                    GlideDisplay.display(holder.ivGame2, gameBean.getIcon(), R.mipmap.icon_load);
                    final String gameId = gameBean.getGameid();
                    holder.rlGame2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            GameDetailV4Activity.start(v.getContext(), gameId);
                        }
                    });
                    continue;
                }

                // Same steps again for the third and last slot.
                if (i == 2) {
                    holder.tvGame3.setText(gameBean.getGamename());
                    GlideDisplay.display(holder.ivGame3, gameBean.getIcon(), R.mipmap.icon_load);
                    final String gameId = gameBean.getGameid();
                    holder.rlGame3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            GameDetailV4Activity.start(v.getContext(), gameId);
                        }
                    });
                    continue;
                }

            }
        }
    }

    /**
     * The fields are package-private, not private, so the binding class in this package can assign
     * them directly.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_game_2)
        TextView tvGame2;
        @BindView(R.id.iv_game_2)
        RoundedImageView ivGame2;
        @BindView(R.id.rl_game_2)
        RelativeLayout rlGame2;
        @BindView(R.id.tv_game_1)
        TextView tvGame1;
        @BindView(R.id.iv_game_1)
        RoundedImageView ivGame1;
        @BindView(R.id.rl_game_1)
        RelativeLayout rlGame1;
        @BindView(R.id.tv_game_3)
        TextView tvGame3;
        @BindView(R.id.iv_game_3)
        RoundedImageView ivGame3;
        @BindView(R.id.rl_game_3)
        RelativeLayout rlGame3;

        ViewHolder(View itemView) {
            super(itemView);
            // After this call all nine fields point at views inside itemView, and onBindViewHolder
            // relies on them being set.
            ButterKnife.bind(this, itemView);
        }
    }
}
