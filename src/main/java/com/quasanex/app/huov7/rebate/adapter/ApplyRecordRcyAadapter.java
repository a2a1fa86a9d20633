/*
 * Shows application records in a RecyclerView, one row per bean in items. A refresh framework
 * passes pages to notifyDataChanged, which forwards them to updateItems to replace or extend items
 * and then redraw. onBindViewHolder fills each row's labeled fields and colored status, and a tap
 * calls UserChargeOrderListActivity.start with that record's id.
 */
package com.quasanex.app.huov7.rebate.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.rebate.model.GameRebateOrderListResualtBean;
import com.quasanex.app.huov7.rebate.ui.UserChargeOrderListActivity;
import com.liang530.views.refresh.mvc.IDataAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ApplyRecordRcyAadapter extends RecyclerView.Adapter implements IDataAdapter {

    /**
     * Shared by binding, counting and getData; getItems returns this same list, not a copy.
     */
    List<GameRebateOrderListResualtBean.ListBean> items = new ArrayList<GameRebateOrderListResualtBean.ListBean>();

    @Override
    public void notifyDataChanged(Object data, boolean isRefresh) {
        updateItems((List<GameRebateOrderListResualtBean.ListBean>)data, isRefresh);
    }

    @Override
    public Object getData() {
        return getItems();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GameListViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_apply_record, parent, false));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // create_time is read as seconds: multiplying by the long 1000L gives milliseconds, so 90
        // becomes 90000, which is formatted in the device's default time zone.
        final GameListViewHolder viewHolder = (GameListViewHolder) holder;

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserChargeOrderListActivity.start(v.getContext(),null, null, null, null, items.get(position).getId() + "", false);
            }
        });

        //time
        viewHolder.tvTime.setText("申请时间：  "+new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(items.get(position).getCreate_time()*1000L)));
        //order
        viewHolder.tvOrderId.setText("申请单号：  "+items.get(position).getOrder_id());
        //game name
        viewHolder.tvGameName.setText("游戏名称：  "+items.get(position).getGamename());
        //money
        viewHolder.tvMoney.setText(items.get(position).getAmount()+"元");

        //status
        String status_str ;
        String color ;
        // Status "1" shows pending in orange and "2" shows approved and awaiting payout in green;
        // any other value, null included, shows red failure. The literal is compared first so a
        // null status does not throw.
        if ("1".equals(items.get(position).getStatus())) {
            status_str = "待处理";
            color = "#FF9500";

        } else if ("2".equals(items.get(position).getStatus())) {
            status_str = "已审核，等待发放";
            color = "#0ab706";
        } else {
            status_str = "失败";
            color = "#E9534B";
        }
        // The font tag lets Html.fromHtml color only the status word, leaving the label plain.
        String text = "状态：<font color=\""+color+"\">" + status_str + "</font>";

        viewHolder.tvStatus.setText(Html.fromHtml(text));

    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * With isRefresh the list is emptied before appending; otherwise the page follows the existing
     * rows. For example, 10 rows plus a 5-row page give 15 on load-more but 5 on refresh. data
     * must not be null, since addAll throws on it.
     */
    public void updateItems(List<GameRebateOrderListResualtBean.ListBean> data, boolean isRefresh) {
        if (isRefresh) {
            items.clear();
        }
        items.addAll(data);
        notifyDataSetChanged();
    }

    public List<GameRebateOrderListResualtBean.ListBean> getItems() {
        return items;
    }

    @Override
    public boolean isEmpty() {
        return items.isEmpty();
    }

    static class GameListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_order_id)
        TextView tvOrderId;
        @BindView(R.id.tv_game_name)
        TextView tvGameName;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_status)
        TextView tvStatus;

        GameListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
