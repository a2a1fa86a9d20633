/*
 * Renders the header row of a deal list: the user's name, phone-binding state and favourite, sold
 * and bought counts, plus taps that open account management and the sold-items screen.
 * onCreateViewHolder inflates include_deal_top, and the ViewHolder binds its views through
 * ButterKnife. onBindViewHolder then fills them from the userInfo field, not from the DealTop
 * item, which it never reads. userInfo is shared by every row this provider binds, and it must be
 * assigned before binding for any text to appear.
 */
package com.quasanex.app.huov8.provider;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.UserInfoResultBean;
import com.quasanex.app.huov7.ui.AccountManageActivity;
import com.quasanex.app.huov8.model.DealTop;
import com.quasanex.app.huov8.ui.MySaleOutActivity;

import me.drakeet.multitype.ItemViewProvider;

public class DealTopViewProvider extends ItemViewProvider<DealTop,DealTopViewProvider.ViewHolder>{

     UserInfoResultBean userInfo;

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.include_deal_top, parent, false);
        ViewHolder holder = new ViewHolder(root);
        return holder;
    }

    @Override protected void onBindViewHolder(@NonNull ViewHolder holder,@NonNull DealTop deal) {
              Context context =  holder.itemView.getContext();
        // When userInfo is null nothing is written, so a recycled holder keeps the text it showed
        // before, or the layout's defaults.
        if (userInfo != null) {
            // Concatenating with an empty string makes the value a String, so setText shows it as
            // characters; if the getter returns an int, setText would otherwise read it as a
            // resource id.
            holder.tv_favor.setText(userInfo.getCollect() + "");//收藏
            holder.tvCountSaleOut.setText(userInfo.getSolt() + "");//售出
            holder.tvCountBuy.setText(userInfo.getBought() + "");//购买
            holder.tvName.setText(userInfo.getNickname());
            // A null or empty mobile counts as unbound. The phone icon is then hidden with GONE,
            // which also frees its space, and the label reads as not bound.
            if (!TextUtils.isEmpty(userInfo.getMobile())) {
                holder.ivBindPhone.setVisibility(View.VISIBLE);
                holder.tvBindMobile.setText("已经绑定手机");
            } else {
                holder.ivBindPhone.setVisibility(View.GONE);
                holder.tvBindMobile.setText("未绑定手机>>");
            }
        }
        // Listeners are created on every bind and replace the previous ones; each captures the
        // context of this row's itemView.
        holder.llUserInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountManageActivity.start(context);

            }
        });

        //点击收藏

        holder.llSelling.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        //点击售出

        holder.llSellout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MySaleOutActivity.start(context,1);
            }
        });

        //点击购买

        holder.llBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


    }

     static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_user_info) LinearLayout llUserInfo;
        @BindView(R.id.tv_name) TextView tvName;
        @BindView(R.id.tv_bindMobile) TextView tvBindMobile;
        @BindView(R.id.tv_favor) TextView tv_favor;
        @BindView(R.id.tv_count_saleOut) TextView tvCountSaleOut;
        @BindView(R.id.tv_count_buy) TextView tvCountBuy;
        @BindView(R.id.iv_bind) ImageView ivBindPhone;
        @BindView(R.id.ll_selling)
        LinearLayout llSelling;
        @BindView(R.id.ll_sellout) LinearLayout llSellout;
        @BindView(R.id.ll_buy) LinearLayout llBuy;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
