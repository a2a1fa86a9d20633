/*
 * Shows a paged, swipe-to-refresh list of coin records requested with type 2. Setup gives the
 * spend adapter and this fragment to the refresh helper and triggers a first refresh. The helper
 * calls back into getPageData for each page. Each reply from user/goldlist is reported to the
 * helper with the adapter's current rows, the new rows and the computed page total.
 */
package com.quasanex.app.huov7.share.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.rebate.model.CoinRecordListBean;
import com.quasanex.app.huov7.rebate.model.CoinRrcordListRequestBean;
import com.quasanex.app.huov7.share.adapter.CoinSpendListRcyAadapter;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;

import java.util.ArrayList;

public class CoinSpendFragment extends AutoLazyFragment implements AdvRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;

    /**
     * Assigned in setupViews; the request callbacks report results through it.
     */
    BaseRefreshLayout refreshHelper;
    CoinSpendListRcyAadapter adapter;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_coin_spend);

        setupViews();
    }

    private void setupViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        refreshHelper = new MVCSwipeRefreshHelper(swrefresh, "您暂时没有记录哦");
        adapter = new CoinSpendListRcyAadapter();
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.refresh();
    }


    @Override
    public void getPageData(final int page) {
        CoinRrcordListRequestBean bean = new CoinRrcordListRequestBean();
        bean.setPage(page);
        // Page size of ten, matching the 10.0 divisor used for the page total below.
        bean.setOffset(10);
        // Type 2 is the only value that separates this request from the income tab's request to
        // the same endpoint.
        bean.setType(2);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));

        HttpCallbackDecode<CoinRecordListBean> callBack = new HttpCallbackDecode<CoinRecordListBean>(mContext, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(CoinRecordListBean data) {
                renderRecords(data);
            }

            public void renderRecords(CoinRecordListBean recordListBean) {
                if(recordListBean != null && recordListBean.getList() != null) {
                    // Rounds up so a partial last page counts: 7 records give ceil(0.7) = 1 page,
                    // 31 give 4.
                    int totalPage = (int) Math.ceil(recordListBean.getCount() / 10.0);
                    refreshHelper.resultLoadData(adapter.getDataList(), recordListBean.getList(), totalPage);
                }else {
                    // With no list in the reply, no rows are added and the total is page-1; for
                    // example, page 2 reports 1 page.
                    refreshHelper.resultLoadData(adapter.getDataList(), new ArrayList(), page-1);

                }
            }

            @Override
            public void onFailure(String errCode, String msg) {
                L.e(CoinSpendFragment.this.TAG, errCode + " " + msg);
                // After logging, failure passes null rows and a null total to the helper.
                refreshHelper.resultLoadData(adapter.getDataList(), null, null);
            }
        };

        callBack.setShowTs(true);
        callBack.setLoadingCancel(false);
        callBack.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("user/goldlist"), httpParamsBuild.getHttpParams(), callBack);
    }
}
