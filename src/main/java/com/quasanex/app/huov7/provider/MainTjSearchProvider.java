/*
 * Shows a suggested search word as a padded white text row reading "搜索 " plus the word. A tap
 * opens SearchGameActivity with the type "game", the isBt value given at construction, and the
 * word.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.liang530.utils.BaseAppUtil;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov8.ui.SearchGameActivity;

import me.drakeet.multitype.ItemViewProvider;

/**
 * Search bar row showing the suggested search word; a tap opens the game search with it.
 */
public class MainTjSearchProvider extends ItemViewProvider<String, MainTjSearchProvider.ViewHolder> {
    /**
     * Passed unchanged to the search screen so that it searches the same list kind.
     */
    private final int isBt;

    public MainTjSearchProvider(int isBt) {
        this.isBt = isBt;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        TextView textView = new TextView(parent.getContext());
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // 10dp is converted to pixels for the current density and used on all four sides.
        int pad = BaseAppUtil.dip2px(parent.getContext(), 10);
        textView.setPadding(pad, pad, pad, pad);
        textView.setBackgroundResource(R.color.white);
        textView.setTextColor(parent.getResources().getColor(R.color.text_gray));
        return new ViewHolder(textView);
    }

    /**
     * Example: the word "abc" shows as "搜索 abc". The listener is reset on each bind so a recycled
     * row searches its current word.
     */
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final String word) {
        ((TextView) holder.itemView).setText("搜索 " + word);
        holder.itemView.setOnClickListener(v -> SearchGameActivity.startWithParams(v.getContext(), "game", isBt, word));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
