/*
 * Fills one row of the user's purchases from a ShopListBean list entry, putting its Chinese label
 * before each value. onCreateViewHolder inflates item_mine_buy, and the ViewHolder binds its seven
 * TextViews through ButterKnife. onBindViewHolder sets all seven on each call, so a recycled row
 * keeps nothing from its previous item.
 */
package com.quasanex.app.huov8.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov8.model.ShopListBean;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.drakeet.multitype.ItemViewProvider;

/**
 * 我购买的
 *
 */

public class MineBuyItemProvider extends ItemViewProvider<ShopListBean.DataBean.ListBean, MineBuyItemProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_mine_buy, parent, false);
        ViewHolder holder = new ViewHolder(root);
        return holder;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ShopListBean.DataBean.ListBean bean) {
        holder.tvOrderId.setText("订单号：" + bean.getOrder_id());
        holder.tvGameName.setText("游戏：" + bean.getGamename());
        holder.tvGameAccount.setText("小号：" + bean.getNickname());
        holder.tvGameArea.setText("区服：" + bean.getServername());
        String payTime = "";
        // Only a positive create_time is formatted, and Date reads it as milliseconds since the
        // epoch. Zero or below leaves the time empty, so 0 gives just "支付时间：". The formatter uses
        // the device's default locale and time zone.
        if (bean.getCreate_time() > 0L) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            payTime = format.format(new Date(bean.getCreate_time()));
        }
        holder.tvGamePayTime.setText("支付时间：" + payTime);
        // The price is appended as getTotal_price returns it, with "元" after it; 12.5 gives
        // "支付金额：12.5元".
        holder.tvPayMoney.setText("支付金额：" + bean.getTotal_price() + "元");
        holder.tvPayWay.setText("支付方式：" + bean.getPayway());
    }




    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_order_id)
        TextView tvOrderId;
        @BindView(R.id.tv_game_name)
        TextView tvGameName;
        @BindView(R.id.tv_game_account)
        TextView tvGameAccount;
        @BindView(R.id.tv_game_area)
        TextView tvGameArea;
        @BindView(R.id.tv_game_pay_time)
        TextView tvGamePayTime;
        @BindView(R.id.tv_pay_money)
        TextView tvPayMoney;
        @BindView(R.id.tv_pay_way)
        TextView tvPayWay;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
