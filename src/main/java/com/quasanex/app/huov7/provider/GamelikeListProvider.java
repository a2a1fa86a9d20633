/*
 * Shows a GamelikeBean row by reusing SplitLineViewProvider's holder, so the row looks exactly
 * like a split bar.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quasanex.app.huov7.model.GamelikeBean;

import me.drakeet.multitype.ItemViewProvider;

/**
 * 猜你喜欢: the bean carries no data, so the row is the bare split bar.
 */
public class GamelikeListProvider extends ItemViewProvider<GamelikeBean, SplitLineViewProvider.ViewHolder> {
    /**
     * Used only to build holders; its own bind is never called.
     */
    private final SplitLineViewProvider lineProvider = new SplitLineViewProvider();

    @NonNull
    @Override
    protected SplitLineViewProvider.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return lineProvider.onCreateViewHolder(inflater, parent);
    }

    /**
     * Left empty because the bean carries nothing to show.
     */
    @Override
    protected void onBindViewHolder(@NonNull SplitLineViewProvider.ViewHolder holder, @NonNull GamelikeBean bean) {
    }
}
