/*
 * Shows a special-list entry as an image ad by converting it to an AdImage and delegating holder
 * creation and binding to a default AdImageViewProvider, so rows are 120dp high and taps route
 * through AdImageViewProvider.open.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.game.sdk.util.GsonUtil;
import com.quasanex.app.huov7.model.AdImage;
import com.quasanex.app.huov7.model.SpecialListBean;

import me.drakeet.multitype.ItemViewProvider;

/**
 * 专题: an entry of the special list shown as an image ad (name, image, type, url, target).
 */
public class SpecialListProvider extends ItemViewProvider<SpecialListBean.DataBean.ListBeanX, AdImageViewProvider.ViewHolder> {
    private final AdImageViewProvider adProvider = new AdImageViewProvider();

    @NonNull
    @Override
    protected AdImageViewProvider.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return adProvider.onCreateViewHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull AdImageViewProvider.ViewHolder holder, @NonNull SpecialListBean.DataBean.ListBeanX item) {
        // Round-trips through JSON: the item is serialized and parsed as AdImage. Fields whose
        // JSON names match carry over, and any others keep AdImage defaults.
        adProvider.onBindViewHolder(holder, GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(item), AdImage.class));
    }
}
