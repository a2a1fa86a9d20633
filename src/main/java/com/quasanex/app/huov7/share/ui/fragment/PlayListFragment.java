/*
 * Shows a pull-to-refresh, paged list of play entries fetched from the gameserver/list endpoint.
 * When the lazy fragment builds its view, setupViews wraps the SwipeRefreshLayout in a refresh
 * helper, ties that helper to a MultiTypeAdapter over the shared items list, registers the
 * fragment as its listener and starts the first refresh. The helper then calls getPageData with a
 * page number. Each network callback hands items and the outcome back through resultLoadData.
 * setupViews must run before any callback, since refreshLayout is only assigned there.
 */
package com.quasanex.app.huov7.share.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.PlayBeanList;
import com.quasanex.app.huov8.provider.PlayItemViewProvider;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class PlayListFragment extends AutoLazyFragment implements
        AdvRefreshListener {
    /**
     * Not bound by ButterKnife; it is assigned in setupViews, and every request callback
     * dereferences it.
     */
    BaseRefreshLayout refreshLayout;
    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.tv_titleRight)
    TextView tvTitleRight;
    @BindView(R.id.iv_title_down)
    ImageView ivTitleDown;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.huo_sdk_rl_title)
    RelativeLayout huoSdkRlTitle;
    private MultiTypeAdapter adapter;
    /**
     * Backing list for the adapter; the same instance is passed to every resultLoadData call, so
     * results land in what the RecyclerView shows.
     */
    private Items items = new Items();


    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_play_list);
        setupViews();
    }

    private void setupViews() {
        tvTitleName.setText("一起玩");
        ivTitleLeft.setVisibility(View.GONE);
        refreshLayout = new MVCSwipeRefreshHelper(swrefresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setBackgroundColor(getResources().getColor(R.color.bg_comm));
        adapter = new MultiTypeAdapter(items);
        // PlayBean entries in items are rendered by PlayItemViewProvider.
        adapter.register(PlayBeanList.PlayBean.class, new PlayItemViewProvider());
        refreshLayout.setAdapter(adapter);
        refreshLayout.setAdvRefreshListener(this);
        // Starts the first load, which calls getPageData through the listener set above.
        refreshLayout.refresh();
    }

    @Override
    public void getPageData(final int page) {
        HttpParams params = AppApi.getCommonHttpParams("gameserver/list");
        params.put("page", page);
        // Page size of 20; the page total in onDataSuccess divides by the same 20, so the two must
        // change together.
        params.put("offset", 20);
        params.put("server", 3);
        params.put("server_type", 4);
        params.put("is_bt", 0);

        NetRequest.request(this).setParams(params).execute(AppApi.getUrl("gameserver/list"), new HttpJsonCallBackDialog<PlayBeanList>() {

            @Override
            public void onDataSuccess(PlayBeanList data) {
                if (data == null || data.getData() == null || data.getData().getList() == null) {
                    // With no list in the body, an empty list is reported and page - 1 goes where
                    // the page total goes; a missing list on page 3 reports a total of 2.
                    refreshLayout.resultLoadData(items, new ArrayList(), page - 1);
                    return;
                }

                // Multiplying by 1.0 makes the division floating-point, so a partial page rounds
                // up: a count of 45 gives 2.25 and then 3 pages, while 40 gives exactly 2.
                int totalPage = (int)Math.ceil(data.getData().getCount() * 1.0 / 20);
                refreshLayout.resultLoadData(items, data.getData().getList(), totalPage);
            }

            @Override
            public void onJsonSuccess(int errorNo, String strMsg, String json) {
                // This path and onFailure both report null data and a null total to the helper,
                // ignoring the response details.
                refreshLayout.resultLoadData(items, null, null);
            }

            @Override
            public void onFailure(int code, String errorMessage, String json) {
                refreshLayout.resultLoadData(items, null, null);
            }
        });
    }
}
