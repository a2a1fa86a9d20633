/*
 * Shows the list of items the user can pick from to sell, reloading it from the server every time
 * the screen comes to the front. onResume calls refreshHelper.refresh, which calls back into
 * getPageData through the AdvRefreshListener interface. getPageData posts a request and its
 * callback hands the rows, or an empty or null list, to refreshHelper.resultLoadData together with
 * the shared items list. The adapter renders that same list, so all three parts depend on items
 * never being replaced.
 */
package com.quasanex.app.huov8.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brioal.adtextviewlib.util.SizeUtil;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov8.model.MyGameBean;
import com.quasanex.app.huov8.provider.DealUserPlayItemViewProvider;
import com.quasanex.app.huov8.view.widget.RecyDecoration;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class SaleAccountListActivity extends ImmerseActivity implements AdvRefreshListener {

    /**
     * Bound by ButterKnife.bind in onCreate, so these views are null until then and must not be
     * touched earlier.
     */
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;

    private BaseRefreshLayout refreshHelper;
    private MultiTypeAdapter adapter;
    /**
     * Backing list shared by the adapter and refreshHelper; resultLoadData fills it, so it must stay
     * the same instance the adapter was built with.
     */
    Items items = new Items();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_account_list);
        ButterKnife.bind(this);
        setupViews();
    }

    /**
     * 返回
     */
    @OnClick(R.id.iv_titleLeft)
    public void actionClick() {
        finish();
    }

    private void setupViews() {
        tvTitleName.setText("选择要卖出的小号");
        // The helper wraps the swipe layout and drives paging; the adapter and listener are
        // attached after the adapter has its row type registered.
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);
        adapter = new MultiTypeAdapter(items);
        // Only ListBean rows are registered, so the list handed to resultLoadData must hold that
        // type or the adapter cannot bind the rows.
        adapter.register(MyGameBean.DataBean.ListBean.class, new DealUserPlayItemViewProvider(true));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        recyclerView.addItemDecoration(new RecyDecoration(R.drawable.recycler_divider, SizeUtil.dp2px(this, 16)));
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here rather than in onCreate reloads the list on every return to the screen,
        // including the first time it is shown.
        refreshHelper.refresh();
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, SaleAccountListActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void getPageData(final int page) {
        BaseRequestBean bean = new BaseRequestBean();
        // The request body is an empty BaseRequestBean serialized to JSON; the callback gets the
        // auth key from the same builder so it can decode the reply.
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        String url = AppApi.getUrl("deal/account/get_games");
        HttpCallbackDecode<MyGameBean.DataBean> callback = new HttpCallbackDecode<MyGameBean.DataBean>(
                mContext, httpParamsBuild.getAuthkey()){
            public void handleData(MyGameBean.DataBean dataBean) {

            }

            public void handleResult(MyGameBean.DataBean dataBean, String code, String msg) {
                // Calls the superclass version directly; calling this.onDataSuccess would re-enter
                // handleResult and loop.
                super.onDataSuccess(dataBean, code, msg);
                if (dataBean != null && dataBean.getList().size() > 0) {
                    // The third argument is the slot SearchGameActivity fills with a total page
                    // count; here it is fixed at 1 whenever rows come back.
                    refreshHelper.resultLoadData(items, dataBean.getList(), 1);
                } else {
                    // Null data or an empty list leaves an empty list with page - 1, so a first
                    // load gives 0.
                    refreshHelper.resultLoadData(items, new ArrayList(), page - 1);
                }
            }

            @Override
            public void onDataSuccess(MyGameBean.DataBean data) {
                handleData(data);
            }

            @Override
            public void onDataSuccess(MyGameBean.DataBean data, String code, String msg) {
                handleResult(data, code, msg);
            }

            @Override
            public void onFailure(String strCode, String errorMessage) {
                L.e(TAG, strCode + " " + errorMessage);
                // On failure both the list and the count are null.
                refreshHelper.resultLoadData(items, null, null);
            }
        };
        callback.setShowTs(true);
        // No loading dialog is shown, so the swipe indicator is the only progress sign, while
        // toasts stay on.
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        RxVolley.post(url, httpParamsBuild.getHttpParams(), callback);
    }
}
