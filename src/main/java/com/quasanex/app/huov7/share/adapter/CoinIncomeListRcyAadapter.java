/*
 * Shows coin records from a list that the caller fills through getDataList. Each row's count is
 * sign() followed by the record's integral, and RecordHolder picks its color from that text, so a
 * subclass that changes sign() also changes the color. ShareRecordRcyAadapter reuses RecordHolder
 * with the same item layout.
 */
package com.quasanex.app.huov7.share.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.rebate.model.CoinRecordListBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Coin income rows: what the coins were for, when, and "+" the coins. The refresh helper fills
 * getDataList().
 */
public class CoinIncomeListRcyAadapter extends RecyclerView.Adapter<CoinIncomeListRcyAadapter.RecordHolder> {
    List<CoinRecordListBean.DataBean> dataList = new ArrayList<>();

    /**
     * Returns the live list, not a copy; after changing it the caller must notify the adapter,
     * since nothing here does.
     */
    public List<CoinRecordListBean.DataBean> getDataList() {
        return dataList;
    }

    protected String sign() {
        return "+";
    }

    @Override
    public RecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecordHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coin_record, parent, false));
    }

    @Override
    public void onBindViewHolder(RecordHolder holder, int position) {
        CoinRecordListBean.DataBean item = dataList.get(position);
        // With a sign of "+" and an integral of 50 the count reads "+50" and shows orange; the
        // spend subclass gives "-50", which shows green.
        holder.bind(item.getAct_name(), item.getCreate_time(), sign() + item.getIntegral());
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /** One record row; the time is in seconds, and a "-" count shows green, any other orange. */
    public static class RecordHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvTime;
        TextView tvCount;

        public RecordHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvCount = (TextView) view.findViewById(R.id.tv_count);
        }

        void bind(String name, long time, String count) {
            tvName.setText(name);
            // The seconds are turned into milliseconds before formatting, so 60 becomes 60000; the
            // formatter uses the device's default time zone and locale.
            tvTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time * 1000L)));
            tvCount.setText(count);
            tvCount.setTextColor(count.startsWith("-") ? 0xFF0AB706 : 0xFFFF9500);
        }
    }
}
