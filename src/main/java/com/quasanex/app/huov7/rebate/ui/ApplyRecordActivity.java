/*
 * Shows a paged list of rebate application records. onCreate binds the views, and initView wires
 * an MVCSwipeRefreshHelper to the adapter with this activity as its AdvRefreshListener before
 * starting a refresh. The helper then calls getPageData(page), which posts a request for ten
 * entries to user/rebate/rlist. The decoded result is handed back to the helper through
 * resultLoadData, together with the adapter's current items and a maximum page number. The
 * title-bar back arrow finishes the activity.
 */
package com.quasanex.app.huov7.rebate.ui;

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
import com.quasanex.app.huov7.model.ChargeRrcordListRequestBean;
import com.quasanex.app.huov7.rebate.adapter.ApplyRecordRcyAadapter;
import com.quasanex.app.huov7.rebate.model.GameRebateOrderListResualtBean;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;

import java.util.ArrayList;

/**
 * 返利申请列表
 */

public class ApplyRecordActivity extends ImmerseActivity implements AdvRefreshListener{

    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;

    /**
     * The adapter's getItems() supplies the list already shown, which each resultLoadData call
     * receives alongside the new page.
     */
    ApplyRecordRcyAadapter adapter;
    BaseRefreshLayout refreshHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spend_record_list);
        // Binding has to come before initView, which reads the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitleName.setText("返利申请明细");

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // The helper drives paging: refresh() triggers getPageData, and the results go back through
        // resultLoadData.
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);

        adapter = new ApplyRecordRcyAadapter();
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        // Kicks off the first load, which ends in getPageData.
        refreshHelper.refresh();

    }

    /**
     * Only the back arrow is routed here, so any other id falls through the switch and is ignored.
     */
    @OnClick({R.id.iv_titleLeft})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_titleLeft:
                finish();
                break;
        }
    }

    @Override
    public void getPageData(final int page) {
        ChargeRrcordListRequestBean requestBean = new ChargeRrcordListRequestBean();
        requestBean.setPage(page);
        // Page size of 10. maxPage below divides by the same 10, so both must change together.
        requestBean.setOffset(10);

        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<GameRebateOrderListResualtBean> mCallback = new HttpCallbackDecode<GameRebateOrderListResualtBean>(this,
                httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(GameRebateOrderListResualtBean data) {
                handleResult(data);
            }

            public void handleResult(GameRebateOrderListResualtBean data) {
                // With no data or no list, an empty page is reported and page - 1 is given as the
                // maximum page. For example, loading page 3 with nothing returned reports max page
                // 2.
                if (data == null || data.getList() == null) {
                    refreshHelper.resultLoadData(adapter.getItems(), new ArrayList<GameRebateOrderListResualtBean
                            .ListBean>(), page - 1);
                } else {
                    int count = data.getCount();

                    // Rounds the total up to whole pages: count 25 gives ceil(2.5) = 3, count 20
                    // gives 2, and count 0 gives 0.
                    int maxPage = (int) Math.ceil(count / 10.0);

                    refreshHelper.resultLoadData(adapter.getItems(), data.getList(), maxPage);

                }

            }

            @Override
            public void onFailure(String errorNo, String strMsg) {
                L.e(TAG, errorNo + " " + strMsg);
                // On failure both the new list and the maximum page are passed as null, leaving
                // the helper to decide what to show.
                refreshHelper.resultLoadData(adapter.getItems(), null, null);
            }
        };
        // 显示吐丝 和取消的问题
        mCallback.setShowTs(true);
        // The request runs with no loading dialog, and setLoadingCancel(false) makes any loading
        // dialog non-cancellable.
        mCallback.setLoadingCancel(false);
        mCallback.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("user/rebate/rlist"), httpParamsBuild.getHttpParams(), mCallback);
    }

    /**
     * Opens the list with no extras; the activity needs no input to load its first page.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ApplyRecordActivity.class);
        context.startActivity(intent);
    }
}
