/*
 * Shows news items as title rows using the home header row layout with its more link hidden. A tap
 * opens a WebViewActivity titled with the news title.
 */
package com.quasanex.app.huov7.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.NewsListBean;
import com.quasanex.app.huov7.ui.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * News rows (title); a tap opens the news page news/webdetail/{id}. A null list starts empty.
 */
public class NewsListAdapter extends RecyclerView.Adapter<NewsListAdapter.ViewHolder> {
    private final List<NewsListBean.DataBean.ListBean> dataList;

    public NewsListAdapter(List<NewsListBean.DataBean.ListBean> dataList) {
        // The kept list is the one returned by getDataList, so callers add or clear items there
        // and then notify the adapter.
        this.dataList = dataList == null ? new ArrayList<NewsListBean.DataBean.ListBean>() : dataList;
    }

    public List<NewsListBean.DataBean.ListBean> getDataList() {
        return dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_head, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final NewsListBean.DataBean.ListBean news = dataList.get(position);
        holder.tvTitle.setText(news.getTitle());
        // The URL is built from the news id only when the row is tapped, via AppApi.getUrl.
        holder.itemView.setOnClickListener(v -> WebViewActivity.start(v.getContext(), news.getTitle(),
                AppApi.getUrl("news/webdetail/" + news.getId())));
    }

    @Override
    public int getItemCount() {
        // The list is never null thanks to the constructor, so no null check is needed.
        return dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Cached once per holder, so binding avoids a findViewById per row.
         */
        TextView tvTitle;

        ViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_title);
            view.findViewById(R.id.tv_more).setVisibility(View.GONE);
        }
    }
}
