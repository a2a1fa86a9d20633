/*
 * Draws one game cell with its icon, name and number of sellable accounts, and routes a tap by the
 * sellable flag chosen at construction. With sellable true, a right arrow shows and the tap opens
 * SaleAccountActivity with the game's id, icon and name. Otherwise the arrow is gone and the tap
 * opens AccountListActivity in "normal" mode with the name and id. DealUsePlayViewProvider uses
 * the no-argument constructor, so its grid cells take the second path.
 */
package com.quasanex.app.huov8.provider;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov8.model.MyGameBean;
import com.quasanex.app.huov8.ui.AccountListActivity;
import com.quasanex.app.huov8.ui.SaleAccountActivity;
import com.liang530.utils.GlideDisplay;

import me.drakeet.multitype.ItemViewProvider;

public class DealUserPlayItemViewProvider extends ItemViewProvider<MyGameBean.DataBean.ListBean,DealUserPlayItemViewProvider.ViewHolder> {

    /**
     * Fixed per provider instance, so every row it binds shares one mode.
     */
    private boolean sellable = false;

    public DealUserPlayItemViewProvider() {
    }

    public DealUserPlayItemViewProvider(boolean sellable) {
        this.sellable = sellable;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_deal_use_play, parent, false);
        ViewHolder holder = new ViewHolder(root);
        return holder;
    }

    @Override protected void onBindViewHolder(@NonNull ViewHolder holder,@NonNull MyGameBean.DataBean.ListBean bean) {

        Context context = holder.itemView.getContext();

        GlideDisplay.display(holder.ivIcon,bean.getIcon(),R.mipmap.icon_load);
        holder.tvGameName.setText(bean.getGamename());
        // A count of 3 gives "3个帐号可售"; a null count would print as "null".
        holder.tvCountSaleOut.setText(String.format("%s个帐号可售", bean.getCount()));
        holder.ivRight.setVisibility(sellable?View.VISIBLE:View.GONE);



        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    if (sellable){
                        SaleAccountActivity.start(context,bean.getId(),bean.getIcon(),bean.getGamename());
                    }else {
                        // The id is turned into a String here by concatenation, while the sellable
                        // path passes it as returned.
                        AccountListActivity.start(context, "normal", bean.getGamename(),bean.getId() + "");
                    }
            }
        });


    }

     static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon) ImageView ivIcon;
        @BindView(R.id.tv_game_name) TextView tvGameName;
        @BindView(R.id.tv_count_saleOut) TextView tvCountSaleOut;
        @BindView(R.id.iv_right) ImageView ivRight;



        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
