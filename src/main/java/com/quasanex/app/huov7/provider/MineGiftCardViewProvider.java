/*
 * Shows a Goods item in an inflated item_mine_goods row: image, name, and a code line built from
 * the mine_code string. MineEntityViewProvider extends this class and reuses its holder and bind.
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
import com.quasanex.app.huov7.model.Goods;

import me.drakeet.multitype.ItemViewProvider;

/**
 * 我的礼包卡：名称与兑换码
 */
public class MineGiftCardViewProvider extends ItemViewProvider<Goods, MineGiftCardViewProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_mine_goods, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Goods goods) {
        // shape_mine_icon shows while the image loads.
        GlideDisplay.display(holder.ivGoodsImg, goods.getImage(), R.drawable.shape_mine_icon);
        holder.tvGoodsName.setText(goods.getName());
        // Formats mine_code with the goods code as its argument, so the text can change with the
        // app's language resources.
        holder.tvGoodsInfo.setText(holder.itemView.getContext().getString(R.string.mine_code, goods.getCode()));
    }

    /**
     * The fields are package-visible so that MineEntityViewProvider, in the same package, can
     * overwrite tvGoodsInfo after the parent bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivGoodsImg;
        TextView tvGoodsName;
        TextView tvGoodsInfo;

        ViewHolder(View itemView) {
            super(itemView);
            ivGoodsImg = (ImageView) itemView.findViewById(R.id.iv_goods_img);
            tvGoodsName = (TextView) itemView.findViewById(R.id.tv_goods_name);
            tvGoodsInfo = (TextView) itemView.findViewById(R.id.tv_goods_info);
        }
    }
}
