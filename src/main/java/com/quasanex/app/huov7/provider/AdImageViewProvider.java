/*
 * Shows one AdImage as a full-width, center-cropped picture loaded through GlideDisplay, and
 * routes a tap through the static open method, which other code can call as well. The row height
 * is fixed when the holder is created: it is the constructor's height, or 120dp when that is 0 or
 * less. TjAdTopViewProvider builds one with its banner height, and SpecialListProvider reuses a
 * default one.
 */
package com.quasanex.app.huov7.provider;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.liang530.utils.BaseAppUtil;
import com.liang530.utils.GlideDisplay;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.AdImage;
import com.quasanex.app.huov7.ui.CouponDetailActivity;
import com.quasanex.app.huov7.ui.GameDetailV4Activity;
import com.quasanex.app.huov7.ui.GiftDetailActivity;
import com.quasanex.app.huov7.ui.WebViewActivity;

import me.drakeet.multitype.ItemViewProvider;

/**
 * 单图片广告: the ad image across the width; a tap opens the ad's target.
 */
public class AdImageViewProvider extends ItemViewProvider<AdImage, AdImageViewProvider.ViewHolder> {
    /** Height in px; 0 means 120dp. */
    private int height;

    /**
     * Leaves height at 0, so rows fall back to 120dp.
     */
    public AdImageViewProvider() {
    }

    /**
     * Package-private; TjAdTopViewProvider passes its banner height here.
     */
    AdImageViewProvider(int height) {
        this.height = height;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Example: a height of 300 gives 300px rows, while a height of 0 gives dip2px(120), which
        // scales with screen density.
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                height > 0 ? height : BaseAppUtil.dip2px(parent.getContext(), 120)));
        return new ViewHolder(imageView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final AdImage adImage) {
        GlideDisplay.display((ImageView) holder.itemView, adImage.getImage(), R.mipmap.icon_load);
        // The listener is set again on each bind, so a recycled row opens the ad bound to it now
        // and not the one it showed before.
        holder.itemView.setOnClickListener(v -> open(v.getContext(), adImage));
    }

    /**
     * Type "1" opens the url in a web view, "2" the game, "3" the gift and "4" the coupon, each by
     * target id; any other type does nothing (the same routing as TjAdTextViewProvider).
     */
    public static void open(Context context, AdImage image) {
        // Each comparison calls equals on the literal, so a null type matches no branch and the
        // tap does nothing.
        if ("1".equals(image.getType())) {
            WebViewActivity.start(context, image.getName(), image.getUrl());
        } else if ("2".equals(image.getType())) {
            GameDetailV4Activity.start(context, image.getTarget());
        } else if ("3".equals(image.getType())) {
            GiftDetailActivity.start(context, image.getTarget());
        } else if ("4".equals(image.getType())) {
            CouponDetailActivity.start(context, image.getTarget());
        }
    }

    /**
     * Holds only the ImageView built above; onBindViewHolder casts itemView back to ImageView.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
