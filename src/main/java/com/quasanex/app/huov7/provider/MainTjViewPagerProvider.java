/*
 * Wraps MainTjViewPagerView as a list row: one view is built per holder, and each bind hands it
 * the current MainTjViewPagerBean through setData.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quasanex.app.huov7.model.MainTjViewPagerBean;
import com.quasanex.app.huov7.view.MainTjViewPagerView;

import me.drakeet.multitype.ItemViewProvider;

/**
 * The home new/recommended/VIP block (MainTjViewPagerView; its context must be MainActivity).
 */
public class MainTjViewPagerProvider extends ItemViewProvider<MainTjViewPagerBean, MainTjViewPagerProvider.ViewHolder> {
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(new MainTjViewPagerView(parent.getContext()));
    }

    /**
     * The cast holds because ViewHolder accepts only a MainTjViewPagerView as its item view.
     */
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MainTjViewPagerBean bean) {
        ((MainTjViewPagerView) holder.itemView).setData(bean);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(MainTjViewPagerView itemView) {
            super(itemView);
        }
    }
}
