/*
 * Shows the banner ads in a horizontal RecyclerView that snaps one page per fling. Each bind
 * builds a new adapter over the TjAdTop's image list and registers an AdImageViewProvider that
 * uses the current height. Taps route through AdImageViewProvider.open.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quasanex.app.huov7.model.AdImage;
import com.quasanex.app.huov7.model.TjAdTop;

import me.drakeet.multitype.ItemViewProvider;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 轮播: the banner ads side by side, one page per swipe; a tap opens the ad (AdImageViewProvider).
 */
public class TjAdTopViewProvider extends ItemViewProvider<TjAdTop, TjAdTopViewProvider.ViewHolder> {
    /**
     * 0 until setHeight is called; 0 makes each banner 120dp high.
     */
    private int height;

    public TjAdTopViewProvider() {
    }

    /** The flag of the discount home; its banner looks the same. */
    public TjAdTopViewProvider(boolean flag) {
    }

    /** Banner height in px; set before the first bind. */
    public void setHeight(int height) {
        // Read when a holder is bound, since each bind builds its AdImageViewProvider from this
        // value; a change shows from the next bind.
        this.height = height;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        RecyclerView recyclerView = new RecyclerView(parent.getContext());
        // WRAP_CONTENT lets the strip take the height of its image rows.
        recyclerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        recyclerView.setLayoutManager(new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false));
        // PagerSnapHelper makes a fling stop with one item centred, giving page-by-page swiping.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        return new ViewHolder(recyclerView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TjAdTop tjAdTop) {
        // A fresh adapter per bind keeps a recycled holder from showing an older ad list.
        MultiTypeAdapter adapter = new MultiTypeAdapter(tjAdTop.getAdImageList());
        adapter.register(AdImage.class, new AdImageViewProvider(height));
        ((RecyclerView) holder.itemView).setAdapter(adapter);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(RecyclerView itemView) {
            super(itemView);
        }
    }
}
