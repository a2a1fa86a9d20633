/*
 * Binds a GameBean to an inflated item_home_game row and opens GameDetailV4Activity with the game
 * id on a tap. The only setting is whether the divider view shows. The ViewHolder finds the child
 * views once per inflated row, and each bind fills them.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.liang530.utils.GlideDisplay;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.ui.GameDetailV4Activity;

import me.drakeet.multitype.ItemViewProvider;

/**
 * A game row: icon, name, size, one-line intro; a tap opens the game's detail.
 */
public class GameItemViewProvider extends ItemViewProvider<GameBean, GameItemViewProvider.ViewHolder> {
    /**
     * Defaults to true, so the no-argument constructor shows the divider.
     */
    private boolean showLine = true;

    public GameItemViewProvider() {
    }

    /** showLine false hides the divider under each row. */
    public GameItemViewProvider(boolean showLine) {
        this.showLine = showLine;
    }

    /** isBt is the list's is_bt value; its rows look the same. */
    public GameItemViewProvider(int isBt, boolean showLine) {
        this.showLine = showLine;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing parent with attachToRoot false makes the layout's params resolve against the
        // list, while RecyclerView adds the view itself.
        return new ViewHolder(inflater.inflate(R.layout.item_home_game, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final GameBean gameBean) {
        // icon_load shows while the icon loads.
        GlideDisplay.display(holder.ivIcon, gameBean.getIcon(), R.mipmap.icon_load);
        holder.tvName.setText(gameBean.getGamename());
        holder.tvSize.setText(gameBean.getSize());
        holder.tvOneword.setText(gameBean.getOneword());
        // GONE frees the divider's space, so a row without a line is shorter than one with it.
        holder.vLine.setVisibility(showLine ? View.VISIBLE : View.GONE);
        // Set on every bind so a recycled row opens the game it shows now.
        holder.itemView.setOnClickListener(v -> GameDetailV4Activity.start(v.getContext(), gameBean.getGameid()));
    }

    /**
     * Looks up the views once per inflated row, so binds don't search the layout again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvName, tvSize, tvOneword;
        View vLine;

        ViewHolder(View view) {
            super(view);
            ivIcon = view.findViewById(R.id.iv_icon);
            tvName = view.findViewById(R.id.tv_game_name);
            tvSize = view.findViewById(R.id.tv_game_size);
            tvOneword = view.findViewById(R.id.tv_oneword);
            vLine = view.findViewById(R.id.v_line);
        }
    }
}
