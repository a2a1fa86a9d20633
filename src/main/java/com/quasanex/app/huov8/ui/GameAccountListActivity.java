/*
 * Shows a paged, pull-to-refresh list of accounts for one game type, fetched from
 * "deal/account/game_list". start() puts the title and type id into the intent. onCreate binds the
 * views, and initViews reads the extras, builds the adapter over the shared items list, hands both
 * to the swipe-refresh helper and triggers the first refresh. getPageData is the listener callback
 * registered with that helper. It requests one page, and each response or failure is passed back
 * through resultLoadData together with items, so the helper owns how the list is filled.
 */
package com.quasanex.app.huov8.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov8.model.MyGameBean;
import com.quasanex.app.huov8.provider.DealUserPlayItemViewProvider;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 功能：游戏小号列表
 */

public class GameAccountListActivity extends ImmerseActivity implements
        AdvRefreshListener {
    /**
     * Backing list shared by the adapter and the refresh helper; results are written into it only
     * through resultLoadData.
     */
    private Items items = new Items();
    private MultiTypeAdapter adapter;
    /**
     * Sent unchanged as "typeid" on every page request; it is null when the activity was launched
     * without that extra.
     */
    private String typeId;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    /**
     * Wraps swrefresh and drives paging; getPageData assumes it has been created by initViews
     * first.
     */
    BaseRefreshLayout refreshLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_list);
        ButterKnife.bind(this);
        initViews();
    }


    private void initViews() {
        tvTitleName.setText(getIntent().getStringExtra("title"));
        typeId = getIntent().getStringExtra("typeid");
        refreshLayout = new MVCSwipeRefreshHelper(swrefresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        adapter = new MultiTypeAdapter(items);
        // Only MyGameBean.DataBean.ListBean rows are registered, so the list returned by the
        // server must hold that type.
        adapter.register(MyGameBean.DataBean.ListBean.class,new DealUserPlayItemViewProvider());

        refreshLayout.setAdapter(adapter);
        refreshLayout.setAdvRefreshListener(this);
        // Kicks off the first load; this must follow setAdapter and setAdvRefreshListener so the
        // result has somewhere to go.
        refreshLayout.refresh();
    }



    @Override
    public void getPageData(final int page) {
        HttpParams httpParams = AppApi.getCommonHttpParams("deal/account/game_list");
        httpParams.put("typeid", typeId);
        httpParams.put("page", page);
        // The page size here must match the 20 used below to turn the total count into a page
        // count.
        httpParams.put("offset", 20);
        NetRequest.request(this).setParams(httpParams).execute(AppApi.getUrl("deal/account/game_list"), new HttpJsonCallBackDialog<MyGameBean>() {
            @Override
            public void onDataSuccess(MyGameBean dealBean) {
                if (dealBean != null && dealBean.getData() != null && dealBean.getData().getList() != null) {
                    // Total page count, rounded up: 45 items gives 45 / 20.0 = 2.25, which ceil
                    // turns into 3 pages. The 1.0 forces floating division, so the remainder is
                    // not lost before rounding.
                    int count = (int) Math.ceil(dealBean.getData().getCount() / (20 * 1.0));
                    refreshLayout.resultLoadData(items, dealBean.getData().getList(), count);
                } else {
                    // With no usable data, the helper gets an empty list and page - 1 as the page
                    // count. For example, a request for page 3 reports 2 pages.
                    refreshLayout.resultLoadData(items, new ArrayList<GameBean>(), page - 1);
                }
            }

            @Override
            public void onJsonSuccess(int errorNo, String strMsg, String json) {
                // Replies that succeed at the transport level but carry no parsed data are handled
                // the same as failures: no list and no page count.
                refreshLayout.resultLoadData(items, null, null);
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String json) {
                refreshLayout.resultLoadData(items, null, null);
            }

        });
    }

    /**
     * Callers must supply both extras here, because initViews reads them back by the same keys.
     */
    public static void start(Context context, String title,String typeid) {
        Intent intent = new Intent(context, GameAccountListActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("typeid",typeid);
        context.startActivity(intent);
    }

    /**
     * The back icon and the right-hand title text both just close the screen.
     */
    @OnClick({R.id.iv_titleLeft, R.id.tv_titleRight})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.tv_titleRight:
                finish();
                break;

        }
    }
}
