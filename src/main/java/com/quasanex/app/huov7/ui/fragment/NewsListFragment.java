/*
 * Shows a paged news list, optionally filtered by a catalog and a game id taken from the fragment
 * arguments. newInstance stores both in the argument Bundle; when the view is lazily created,
 * initViews reads them back, attaches the adapter and this fragment to a swipe-refresh helper and
 * triggers a refresh. getPageData requests one page of 20 entries. It reports back to the helper
 * with the adapter's own data list, the new entries and a page count derived from the server's
 * total.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.NewsListAdapter;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.NewsListBean;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

import java.util.ArrayList;

public class NewsListFragment extends AutoLazyFragment implements AdvRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    BaseRefreshLayout refreshHelper;

    private NewsListAdapter adapter;

    private String catalog = null;
    private String gameId = null;

    /**
     * Either value may be null; a null argument later leaves that filter out of the request.
     */
    public static NewsListFragment newInstance(String catalog,String gameId) {
        NewsListFragment fragment = new NewsListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("catalog", catalog);
        bundle.putString("gameId", gameId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_comm_list);
        initViews();
    }

    private void initViews() {
        Bundle bundle = getArguments();
        if(bundle!=null){
            // Keys must match those written in newInstance; a missing key yields null, which omits
            // that filter.
            catalog = bundle.getString("catalog", null);
            gameId = bundle.getString("gameId", null);
        }

        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        recyclerView.setBackgroundColor(getResources().getColor(R.color.bg_comm));

        // The adapter starts without data; its getDataList is later passed to the helper as the
        // list to fill.
        adapter = new NewsListAdapter(null);
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);

        // Runs only after the adapter and listener are attached to the helper.
        refreshHelper.refresh();

    }

    @Override
    public void getPageData(final int pageIndex) {
        HttpParams params = AppApi.getCommonHttpParams("news/list");
        params.put("page", pageIndex);
        // The page size of 20 must match the 20.0 divisor used for the page count below.
        params.put("offset", 20);
        if(catalog!=null){
            params.put("catalog", catalog);
        }
        if(gameId!=null){
            params.put("gameid", gameId);
        }
        NetRequest.request(this)
                .setParams(params)
                .execute( AppApi.getUrl("news/list")
                        , new HttpJsonCallBackDialog<NewsListBean>() {

                            @Override
                            public void onDataSuccess(NewsListBean info) {
                                if (null != info && null != info.getData()
                                        && null != info.getData().getList()) {
                                    // Total count divided by page size, rounded up: a count of 45
                                    // gives ceil(2.25) = 3 pages and 40 gives exactly 2. Dividing
                                    // by 20.0 keeps the fraction that integer division would drop.
                                    int pageCount = (int)Math.ceil(info.getData().getCount() / 20.0);
                                    refreshHelper.resultLoadData(adapter.getDataList(),
                                            info.getData().getList(), pageCount);
                                } else {
                                    // no list returned: the previous page becomes the last one
                                    refreshHelper.resultLoadData(adapter.getDataList(),
                                            new ArrayList(),
                                            pageIndex-1);
                                }

                            }

                            @Override
                            public void onJsonSuccess(int errorNo, String strMsg, String response) {
                                // Reports an empty list with a null page count, unlike the else
                                // branch above, which gives pageIndex-1.
                                refreshHelper.resultLoadData(adapter.getDataList(), new ArrayList(), null);
                            }


                            @Override
                            public void onFailure(int errorNo, String strMsg, String response) {
                                // Failure passes null both as the list and as the page count.
                                refreshHelper.resultLoadData(adapter.getDataList(), null, null);
                            }
                        });


    }
}
