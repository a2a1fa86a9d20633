/*
 * Keeps the paging state of a list and drives the caller's page requests. refresh asks for page 1,
 * and loadMore asks for the page after the last one delivered. The caller answers each request
 * through resultLoadData, which merges the rows, records the page count and notifies the adapter.
 * Subclasses supply how the adapter is attached and how the refresh indicator and the empty state
 * are shown.
 */
package com.quasanex.hlrefresh;

import android.support.v7.widget.RecyclerView;

import com.liang530.views.refresh.mvc.IDataAdapter;

import java.util.List;

/**
 * 刷新/加载更多的MVC辅助基类。调用方通过resultLoadData把每页结果交回：
 * newData为null表示失败；maxPage为总页数（page-1配空列表表示到底了）；第1页先清空target再添加。
 */
public abstract class BaseRefreshLayout {
    protected AdvRefreshListener advRefreshListener;
    protected RecyclerView.Adapter adapter;
    protected IDataAdapter dataAdapter;
    protected int currentPage = 0;
    protected int loadingPage = 0;
    protected int maxPage = Integer.MAX_VALUE;
    protected boolean loading = false;

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        attachAdapter(adapter);
    }

    public void setDataAdapter(IDataAdapter dataAdapter) {
        this.dataAdapter = dataAdapter;
        if (dataAdapter instanceof RecyclerView.Adapter) {
            setAdapter((RecyclerView.Adapter) dataAdapter);
        }
    }

    public void setAdvRefreshListener(AdvRefreshListener advRefreshListener) {
        this.advRefreshListener = advRefreshListener;
    }

    public void refresh() {
        loading = true;
        loadingPage = 1;
        showRefreshing(true);
        if (advRefreshListener != null) {
            advRefreshListener.getPageData(1);
        }
    }

    protected void loadMore() {
        // Nothing is requested before a first page has arrived (currentPage 0), while a request is
        // open, or once the last page is reached; e.g. with currentPage 3 and maxPage 3 the call
        // returns.
        if (loading || currentPage < 1 || currentPage >= maxPage || advRefreshListener == null) {
            return;
        }
        loading = true;
        loadingPage = currentPage + 1;
        advRefreshListener.getPageData(loadingPage);
    }

    public void resultLoadData(List target, List newData, Integer maxPage) {
        loading = false;
        showRefreshing(false);
        if (newData != null) {
            if (loadingPage <= 1) {
                target.clear();
            }
            target.addAll(newData);
            currentPage = loadingPage;
            // A null page count makes the delivered page the last one, so hasMore turns false. A
            // failed load (null newData) leaves the page state as it was.
            this.maxPage = maxPage == null ? currentPage : maxPage;
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        showEmpty(target == null || target.isEmpty());
    }

    public boolean hasMore() {
        return currentPage < maxPage;
    }

    protected abstract void attachAdapter(RecyclerView.Adapter adapter);

    protected abstract void showRefreshing(boolean refreshing);

    protected void showEmpty(boolean empty) {
    }
}
