/*
 * Shows a paged list of trade accounts whose kind comes from the "type" extra. "normal" lists
 * accounts for sale, optionally for one game; "favor" uses a favorites row provider; other values
 * use a purchases row provider. initView reads the extras, builds the refresh helper, registers
 * the row provider and then calls refresh, after which the helper calls back into getPageData with
 * a page number. Each response goes back through resultLoadData together with the shared items
 * list and a page total.
 */
package com.quasanex.app.huov8.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brioal.adtextviewlib.util.SizeUtil;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov8.model.CommPageRequstBean;
import com.quasanex.app.huov8.model.ShopListBean;
import com.quasanex.app.huov8.provider.DealNewFavorItemViewProvider;
import com.quasanex.app.huov8.provider.DealNewSaleItemViewProvider;
import com.quasanex.app.huov8.provider.MineBuyItemProvider;
import com.quasanex.app.huov8.view.widget.RecyDecoration;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class AccountListActivity extends ImmerseActivity implements AdvRefreshListener {
    /**
     * Wraps swrefresh; page loads are requested through it, and every result is reported back to
     * it.
     */
    BaseRefreshLayout refreshLayout;
    private MultiTypeAdapter adapter;
    /**
     * Backs the adapter, and resultLoadData receives it on every page.
     */
    private Items items = new Items();
    /**
     * initView replaces this with the "gameid" extra, which may be null. The request checks it
     * with TextUtils.isEmpty, so null and "" both mean no game filter.
     */
    private String gameId = "";
    /**
     * Also replaced from the intent; a missing "type" extra leaves it null, which matches neither
     * "normal" nor "favor".
     */
    private String listType = "normal";

    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;


    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_list);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitleName.setText(getIntent().getStringExtra("title"));
        gameId = getIntent().getStringExtra("gameid");
        listType = getIntent().getStringExtra("type");
        // The helper has to exist before the provider registration below, because the favorites
        // provider is given it.
        refreshLayout = new MVCSwipeRefreshHelper(swrefresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new RecyDecoration(R.drawable.recycler_divider,
                SizeUtil.dp2px(this, 16)));
        adapter = new MultiTypeAdapter(items);
        if ("normal".equals(listType)) {
            adapter.register(ShopListBean.DataBean.ListBean.class, new DealNewSaleItemViewProvider(false));
        } else if ("favor".equals(listType)) {
            adapter.register(ShopListBean.DataBean.ListBean.class, new DealNewFavorItemViewProvider(refreshLayout));
        } else {
            adapter.register(ShopListBean.DataBean.ListBean.class, new MineBuyItemProvider());
        }
        // The adapter and listener are set before refresh so the first load has somewhere to
        // report.
        refreshLayout.setAdapter(adapter);
        refreshLayout.setAdvRefreshListener(this);
        // Starts the first page load, which arrives in getPageData.
        refreshLayout.refresh();
    }


    @Override
    public void getPageData(final int page) {

        if ("normal".equals(listType)) {

            // Normal lists go through NetRequest with plain parameters: the page number, a fixed
            // 10 rows and, when set, the game id.
            HttpParams params = AppApi.getCommonHttpParams("deal/account/list");
            params.put("page", page);
            params.put("offset", 10);

            if (!TextUtils.isEmpty(gameId)) {
                params.put("gameid", gameId);
            }

            NetRequest.request(this)
                    .setParams(params)
                    .execute(AppApi.getUrl("deal/account/list"), new HttpJsonCallBackDialog<ShopListBean>() {

                        @Override
                        public void onDataSuccess(ShopListBean shopListBean) {
                            if (null != shopListBean && null != shopListBean.getData()
                                    && null != shopListBean.getData().getList()) {
                                // The page count divides by the same 10 rows requested per page;
                                // for example a count of 35 gives 4 pages.
                                int totalNum = (int) Math.ceil(shopListBean.getData().getCount() / 10.0);
                                refreshLayout.resultLoadData(items, shopListBean.getData().getList(), totalNum);
                            } else {
                                // A missing body or list reports page - 1 as the total, so page 3
                                // passes 2.
                                refreshLayout.resultLoadData(items, new ArrayList(), page - 1);
                            }
                        }

                        @Override
                        public void onJsonSuccess(int errCode, String message, String json) {
                            // A reply that arrives as raw JSON instead of decoded data is handled
                            // like a failure, with a null list and a null total.
                            refreshLayout.resultLoadData(items, null, null);
                        }

                        @Override
                        public void onFailure(int errCode, String message, String json) {
                            refreshLayout.resultLoadData(items, null, null);
                        }
                    });

        }else{


            // "buy" selects the purchase list, and every other type, "favor" included, requests
            // the collect list.
            String url = "buy".equals(listType)?"deal/account/buy_list":"deal/account/collect_list";
            CommPageRequstBean commPageRequstBean = new CommPageRequstBean();
            commPageRequstBean.setPage(page);
            commPageRequstBean.setOffset(10);

            // The page request is serialized to JSON and wrapped by HttpParamsBuild. Its auth key
            // is handed to the decoding callback, which uses it to read the reply.
            HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(commPageRequstBean));

            HttpCallbackDecode<ShopListBean.DataBean> httpBack = new HttpCallbackDecode<ShopListBean.DataBean>
                    (mContext, httpParamsBuild.getAuthkey()) {

                @Override
                public void onDataSuccess(ShopListBean.DataBean data) {
                    // The two-argument overload below does the work; onDataLoaded is left empty.
                    onDataLoaded(data);
                }

                @Override
                public void onDataSuccess(ShopListBean.DataBean data, String code, String msg) {
                    handleListData(data, code, msg);
                }

                public void onDataLoaded(ShopListBean.DataBean data) {
                }

                public void handleListData(ShopListBean.DataBean dataBean, String code, String msg){
                    // Runs the base class's handling first, then reports to the helper. Unlike the
                    // normal branch, an empty list also goes to the page - 1 case.
                    super.onDataSuccess(dataBean, code, msg);
                    // A null dataBean or list counts as an empty page.
                    if (null != dataBean && dataBean.getList() != null && dataBean.getList().size()>0) {
                        int totalNum = (int) Math.ceil(dataBean.getCount() / 10.0);
                        refreshLayout.resultLoadData(items, dataBean.getList(), totalNum);
                    } else {
                        refreshLayout.resultLoadData(items, new ArrayList(), page - 1);
                    }
                }

                @Override
                public void onFailure(String code, String msg) {
                    // Logs the code and message before reporting a null result.
                    L.log(TAG, code + " " + msg);
                    refreshLayout.resultLoadData(items, null, null);
                }

            };

            httpBack.setShowTs(true);
            httpBack.setLoadingCancel(false);
            httpBack.setShowLoading(false);

            RxVolley.post(AppApi.getUrl(url), httpParamsBuild
                    .getHttpParams(), httpBack);
        }

    }

    /**
     * The extra keys here must match the ones initView reads: "type", "title" and "gameid".
     * listType picks the rows and the request as described above.
     */
    public static void start(Context context, String listType, String title, String gameId) {
        Intent intent = new Intent(context, AccountListActivity.class);
        intent.putExtra("type", listType);
        intent.putExtra("title", title);
        intent.putExtra("gameid", gameId);
        context.startActivity(intent);
    }


    @OnClick({R.id.iv_titleLeft, R.id.tv_titleRight})
    public void onClick(View view) {
        // Both title buttons close the screen.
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
