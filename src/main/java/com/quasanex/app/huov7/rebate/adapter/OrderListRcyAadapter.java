/*
 * Lists orders with date, game, amount and payment method in a RecyclerView, with an optional
 * checkbox per row for picking orders. Pages arrive through notifyDataChanged and updateItems.
 * Each bean carries its own checked flag: binding copies it onto the recycled checkbox, and row
 * taps toggle it. After a tap a SelectOrderEvent is posted, so subscribers can read the selection
 * back from getItems.
 */
package com.quasanex.app.huov7.rebate.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.rebate.model.GameRebateOrderListResualtBean;
import com.quasanex.app.huov7.rebate.model.SelectOrderEvent;
import com.liang530.views.refresh.mvc.IDataAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderListRcyAadapter extends RecyclerView.Adapter implements IDataAdapter {

    List<GameRebateOrderListResualtBean.ListBean> items = new ArrayList<GameRebateOrderListResualtBean.ListBean>();
    /**
     * Set once in the constructor; it only hides or shows the checkbox and does not stop taps from
     * toggling selection.
     */
    private boolean showCheckBox;

    @Override
    public void notifyDataChanged(Object data, boolean isRefresh) {
        updateItems((List<GameRebateOrderListResualtBean.ListBean>)data, isRefresh);
    }

    @Override
    public Object getData() {
        return getItems();
    }

    public OrderListRcyAadapter(boolean showCheckBox) {
        this.showCheckBox = showCheckBox;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GameListViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_order_list, parent, false));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final GameListViewHolder viewHolder = (GameListViewHolder) holder;

        viewHolder.cbOrder.setVisibility(showCheckBox?View.VISIBLE:View.GONE);
        // Restoring from the bean is needed because holders are reused; without it a recycled row
        // would show the previous row's tick.
        viewHolder.cbOrder.setChecked(items.get(position).checked);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox is flipped first and its new state is written back to the bean,
                // keeping bean and view equal.
                viewHolder.cbOrder.setChecked(!viewHolder.cbOrder.isChecked());
                items.get(position).checked = viewHolder.cbOrder.isChecked();

                // The event carries null, so receivers must scan items for checked beans
                // themselves.
                EventBus.getDefault().post(new SelectOrderEvent(null));
            }
        });

        // Seconds times the long 1000L give milliseconds, so 60 becomes 60000, which is formatted
        // in the device's default time zone.
        viewHolder.tvDate.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(items.get(position).getCreate_time()*1000L)));
        viewHolder.tvName.setText(items.get(position).getGamename());
        // Concatenating with an empty string turns the amount into text before setText.
        viewHolder.tvMoney.setText(""+items.get(position).getReal_amount());
        viewHolder.tvPayWay.setText(items.get(position).getPayname());

    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * A refresh drops the old rows along with their checked flags; a later page keeps them and
     * appends.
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
        @BindView(R.id.cb_order)
        CheckBox cbOrder;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_pay_way)
        TextView tvPayWay;

        GameListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
