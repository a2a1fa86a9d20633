/*
 * Draws a full-width grey bar 8dp high, built in code with no layout file. GamelikeListProvider
 * borrows this holder for its rows.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.liang530.utils.BaseAppUtil;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.SplitLine;

import me.drakeet.multitype.ItemViewProvider;

/**
 * 分隔条: an 8dp grey bar between blocks.
 */
public class SplitLineViewProvider extends ItemViewProvider<SplitLine, SplitLineViewProvider.ViewHolder> {
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = new View(parent.getContext());
        // 8dp is converted to pixels, so the bar's thickness stays the same on screen across
        // densities.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, BaseAppUtil.dip2px(parent.getContext(), 8)));
        view.setBackgroundResource(R.color.bg_comm);
        return new ViewHolder(view);
    }

    /**
     * Empty because SplitLine holds nothing to show; the look is fixed at creation.
     */
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull SplitLine splitLine) {
    }

    /**
     * Package-visible so GamelikeListProvider can declare it as its holder type.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
