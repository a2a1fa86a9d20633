/*
 * Renders one game in a MultiType list as an icon, a name and a count of accounts on sale, and
 * opens that game's account list when the row is tapped. onCreateViewHolder inflates the row, and
 * ButterKnife binds its views into the ViewHolder. onBindViewHolder casts the item to GameBean and
 * fills the row in bindGame.
 */
package com.quasanex.app.huov8.provider;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov8.ui.AccountListActivity;
import com.liang530.utils.GlideDisplay;

import me.drakeet.multitype.ItemViewProvider;

public class AccountGameViewProvider extends ItemViewProvider {

    /**
     * Stays false in this class, so bindGame hides the right arrow with GONE, which also removes
     * the space it takes.
     */
    private boolean showRightIcon = false;

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        // The adapter must route only GameBean items here; any other type throws
        // ClassCastException.
        bindGame((ViewHolder) holder, (GameBean) item);
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @NonNull
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // layout params.
        View root = inflater.inflate(R.layout.item_deal_use_play, parent, false);
        return new ViewHolder(root);
    }

    protected void bindGame(@NonNull ViewHolder holder, @NonNull final GameBean game) {
        final Context context = holder.itemView.getContext();
        GlideDisplay.display(holder.ivIcon, game.getIcon(), R.mipmap.icon_load);
        holder.tvGameName.setText(game.getGamename());
        // The count goes into a fixed label, e.g. a count of 12 gives "12个帐号在售".
        holder.tvCountSaleOut.setText(String.format("%s个帐号在售", game.getCount()));

        holder.ivRight.setVisibility(showRightIcon ? View.VISIBLE : View.GONE);

        // A new listener is set on every bind, so a recycled row opens the game it currently
        // shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The game id is passed as a string, e.g. 7 becomes "7"; "normal" is passed as
                // given.
                AccountListActivity.start(context, "normal", game.getGamename(), game.getGameid() + "");
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_game_name)
        TextView tvGameName;
        @BindView(R.id.tv_count_saleOut)
        TextView tvCountSaleOut;
        @BindView(R.id.iv_right)
        ImageView ivRight;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
