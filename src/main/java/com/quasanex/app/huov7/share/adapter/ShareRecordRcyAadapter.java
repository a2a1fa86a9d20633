/*
 * Lists invited users for a refresh helper through IDataAdapter. notifyDataChanged replaces the
 * list on a refresh and appends to it otherwise, then redraws. Rows reuse
 * CoinIncomeListRcyAadapter's RecordHolder and item layout.
 */
package com.quasanex.app.huov7.share.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.share.model.ShareUserListBean;
import com.liang530.views.refresh.mvc.IDataAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Invited users: nickname and account, when they joined, and the coins they brought in.
 */
public class ShareRecordRcyAadapter extends RecyclerView.Adapter<CoinIncomeListRcyAadapter.RecordHolder>
        implements IDataAdapter<List<ShareUserListBean.DataBean.ListBean>> {
    List<ShareUserListBean.DataBean.ListBean> items = new ArrayList<>();

    @Override
    public List<ShareUserListBean.DataBean.ListBean> getData() {
        return items;
    }

    /**
     * data must not be null, since addAll would throw on it; an empty page on a refresh leaves the
     * list empty.
     */
    @Override
    public void notifyDataChanged(List<ShareUserListBean.DataBean.ListBean> data, boolean isRefresh) {
        if (isRefresh) {
            items.clear();
        }
        items.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public boolean isEmpty() {
        return items.isEmpty();
    }

    @Override
    public CoinIncomeListRcyAadapter.RecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CoinIncomeListRcyAadapter.RecordHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coin_record, parent, false));
    }

    @Override
    public void onBindViewHolder(CoinIncomeListRcyAadapter.RecordHolder holder, int position) {
        ShareUserListBean.DataBean.ListBean item = items.get(position);
        // The name reads nickname and then username in brackets, e.g. "nick(user1)". The count
        // always begins with "+", so RecordHolder always shows it in orange.
        holder.bind(item.getNickname() + "(" + item.getUsername() + ")", item.getCreate_time(), "+" + item.getIntegral());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
