/*
 * Loads the "share/list" endpoint page by page into a RecyclerView under a swipe refresh layout.
 * onCreate inflates the layout, binds the views and then runs setupViews. setupViews builds the
 * adapter and MVCSwipeRefreshHelper, registers this activity as the helper's page listener and the
 * adapter as its data adapter, and starts the first load. getPageData is the only place a request
 * is sent. Each of its callbacks hands the outcome back through refreshHelper.resultLoadData,
 * together with the adapter's current data, so the helper learns when each request ends.
 */
package com.quasanex.app.huov7.share.ui;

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
import com.quasanex.app.huov7.share.adapter.ShareRecordRcyAadapter;
import com.quasanex.app.huov7.share.model.ShareUserListBean;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;
import com.liang530.views.refresh.mvc.IDataAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of shared users, loaded ten per page through the refresh helper, which calls
 * getPageData.
 */
public class ShareUserListActivity extends ImmerseActivity implements AdvRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.tv_titleRight)
    TextView tvTitleRight;

    BaseRefreshLayout refreshHelper;
    IDataAdapter<List<ShareUserListBean.DataBean.ListBean>> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spend_record_list);
        // Binding must follow setContentView and come before setupViews, which reads the bound
        // fields.
        ButterKnife.bind(this);
        setupViews();
    }

    private void setupViews() {
        tvTitleName.setText("分享用户列表");
        adapter = new ShareRecordRcyAadapter();
        tvTitleRight.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        //MVCSwipeRefreshHelper 构造 MVC  模式的刷新辅助
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);


        //设置刷新监听
        refreshHelper.setAdvRefreshListener(this);
        // The listener and adapter are set before refresh, because the load it starts reports back
        // through both.
        refreshHelper.setDataAdapter(adapter);
        //开始加载
        refreshHelper.refresh();
    }

    @Override
    public void getPageData(final int page) {

        HttpParams httpParams = AppApi.getCommonHttpParams(
                "share/list");
        httpParams.put("page", page);
        // Page size; the divisor 10.0 in the page-count line must change with it.
        httpParams.put("offset", 10);
        NetRequest.request(this)
                .setParams(httpParams)
                .execute(AppApi.getUrl("share/list"), new HttpJsonCallBackDialog<ShareUserListBean>() {
                    @Override
                    public void onDataSuccess(ShareUserListBean data) {
                        // A missing body, data object or list is treated as an empty page. Passing
                        // page-1 as the page count (0 when page 1 was asked for) reports a count
                        // below the requested page.
                        if (data != null && data.getData() != null&&data.getData().getList()!=null){

                            // Total pages come from the total row count: a count of 25 gives
                            // ceil(2.5) = 3, a count of 20 gives 2, and a count of 0 gives 0.
                            int pageCount = (int) Math.ceil(data.getData().getCount() / 10.0);
                            //刷新完成
                            refreshHelper.resultLoadData(adapter.getData(), data.getData().getList(), pageCount);
                        }else {
                            //刷新完成
                            refreshHelper.resultLoadData(adapter.getData(), new ArrayList(), page-1);
                        }


                    }

                    // Here and in onFailure a null list and a null page count are reported, unlike
                    // the empty list and page-1 of the success branch.
                    @Override
                    public void onJsonSuccess(int errorNo, String strMsg, String rawJson) {
                        //刷新完成
                        refreshHelper.resultLoadData(adapter.getData(), null, null);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String rawJson) {
                        //刷新完成
                        refreshHelper.resultLoadData(adapter.getData(), null, null);
                    }
                });
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ShareUserListActivity.class);
        context.startActivity(intent);
    }


    /**
     * Only the left title image is bound to this handler, and it closes the list.
     */
    @OnClick(R.id.iv_titleLeft)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
        }
    }
}
