package com.quasanex.app.huov7.adapter;

import com.quasanex.app.huov7.model.NewsListBean;

import java.util.List;

/**
 * The news rows of NewsListFragmentV4: the same rows as NewsListAdapter.
 */
public class NewsListAdapterV4 extends NewsListAdapter {
    /**
     * Behaves exactly as NewsListAdapter.
     */
    public NewsListAdapterV4(List<NewsListBean.DataBean.ListBean> dataList) {
        super(dataList);
    }
}
