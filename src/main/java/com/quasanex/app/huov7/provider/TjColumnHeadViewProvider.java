/*
 * Binds a column header's title from its type and makes the "更多" view open CommentFragmentActivity
 * with the numeric is_bt value. isBt is stored as a string and parsed only when the view is
 * clicked.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.TjColumnHead;
import com.quasanex.app.huov7.ui.CommentFragmentActivity;
import com.quasanex.hlrefresh.BaseRefreshLayout;

import me.drakeet.multitype.ItemViewProvider;

/**
 * 栏目标题: type 2 热门游戏, 3 精品推荐; "更多" opens the game centre for the list's is_bt.
 */
public class TjColumnHeadViewProvider extends ItemViewProvider<TjColumnHead, TjColumnHeadViewProvider.ViewHolder> {
    /**
     * May be null; parsed with Integer.parseInt at click time.
     */
    private final String isBt;

    public TjColumnHeadViewProvider(BaseRefreshLayout refreshLayout, String isBt) {
        this.isBt = isBt;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_home_head, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TjColumnHead head) {
        // Only 3 picks 精品推荐; 2 and any other value show 热门游戏. Because the parse runs at click
        // time, a non-numeric isBt throws on the tap, not here.
        holder.tvTitle.setText(head.getType() == 3 ? "精品推荐" : "热门游戏");
        // A null isBt (the huov7 home) gives flag 0, which the game centre passes on as none.
        holder.tvMore.setOnClickListener(v -> CommentFragmentActivity.startWithBtFlag(v.getContext(), 0,
                isBt == null ? 0 : Integer.parseInt(isBt)));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle, tvMore;

        ViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_title);
            tvMore = view.findViewById(R.id.tv_more);
        }
    }
}
