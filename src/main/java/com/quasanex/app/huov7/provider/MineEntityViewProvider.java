/*
 * Extends the gift-card row for physical goods and shows the goods status in place of the code
 * text.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.NonNull;

import com.quasanex.app.huov7.model.Goods;

/**
 * 我的实物：名称与发货状态（其余同礼包卡）
 */
public class MineEntityViewProvider extends MineGiftCardViewProvider {

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Goods goods) {
        super.onBindViewHolder(holder, goods);
        // Must run after super, which sets the code text that this line overwrites.
        holder.tvGoodsInfo.setText(goods.getStatus());
    }
}
