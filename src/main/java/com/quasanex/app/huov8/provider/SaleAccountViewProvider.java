/*
 * Renders each sellable account as a row showing its id and the amount recharged, and turns a tap
 * into a launch of the next screen. Every row shares the game id given at construction, while the
 * member id and server name come from the tapped account.
 */
package com.quasanex.app.huov8.provider;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov8.model.MyAccountBean;
import com.quasanex.app.huov8.ui.ChoiceSaleAccountActivity;

import me.drakeet.multitype.ItemViewProvider;

/**
 * Lists the sub-accounts that can be sold. Tapping one passes the game id and account details on to
 * ChoiceSaleAccountActivity.
 */
public class SaleAccountViewProvider extends ItemViewProvider<MyAccountBean.DataBean.ListBean, SaleAccountViewProvider.ViewHolder> {

    /**
     * This is read when a row is tapped, not when it is bound, so every row reports the same id.
     */
    private String gameId;

    @NonNull
    @Override
    protected SaleAccountViewProvider.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    /**
     * The game id is passed through unchanged to the next screen. A null id becomes the string
     * "null" when concatenated.
     */
    public SaleAccountViewProvider(String gameId) {
        this.gameId = gameId;
    }

    @NonNull
    protected SaleAccountViewProvider.ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        final View view = inflater.inflate(R.layout.item_sale_account, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull SaleAccountViewProvider.ViewHolder holder, @NonNull MyAccountBean.DataBean.ListBean item) {
        bindAccount(holder, item);
    }

    protected void bindAccount(@NonNull SaleAccountViewProvider.ViewHolder viewHolder, @NonNull final MyAccountBean.DataBean.ListBean account) {
        // Captured once per bind, so the click handler opens the next screen from the row's own
        // context.
        final Context context=viewHolder.itemView.getContext();
        viewHolder.tvAccountId.setText("小号ID: "+account.getId());
        // %s prints the charge as it is, so a null charge shows as "null".
        viewHolder.tvRecharge.setText(String.format("（已充值%s元）", account.getCharge()));
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both ids become strings by concatenation. Missing role info sends an empty
                // server name rather than failing on a null reference.
                ChoiceSaleAccountActivity.launch(context, gameId+"", account.getMg_mem_id()+"",
                        account.getRoleInfo()==null?"":account.getRoleInfo().getServername());
            }
        });

    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_account_id)
        TextView tvAccountId;
        @BindView(R.id.tv_recharge)
        TextView tvRecharge;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binds tvAccountId and tvRecharge by id as soon as the holder is created, so they are
            // ready before the first bind.
            ButterKnife.bind(this, itemView);
        }
    }
}
