/*
 * Shows a paged list fetched from the sell_list endpoint, filtered by a type passed in through the
 * fragment arguments. After the lazy view is built, initViews registers a row provider on a
 * multi-type adapter and hands the adapter to a swipe-refresh helper. It then starts a refresh,
 * and the helper calls back into getPageData with a page number. getPageData posts a JSON request
 * and passes the parsed list, an empty list or null back to the helper, together with a page
 * count.
 */
package com.quasanex.app.huov8.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov8.model.SaleOutPageBean;
import com.quasanex.app.huov8.model.ShopListBean;
import com.quasanex.app.huov8.provider.DealNewSaleItemViewProvider;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class SaleOutFragment extends AutoLazyFragment implements AdvRefreshListener {


    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    /**
     * Backing list shared by the adapter and the refresh helper; each result is passed into it
     * through resultLoadData.
     */
    Items items = new Items();
    private MultiTypeAdapter adapter;
    private BaseRefreshLayout refreshHelper;
    private int type =0;

    /**
     * Stores type under the TYPE key; onCreate reads it back, and it is later sent as the request
     * status.
     */
    public static SaleOutFragment newInstance(int type ) {
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", type);
        SaleOutFragment contentFragment = new SaleOutFragment();
        contentFragment.setArguments(bundle);
        return contentFragment;
    }


    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_sale_out);
        initViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments()!=null){
            // onCreate runs before the lazy view is built, so type is already set when initViews
            // registers the row provider with it.
            type = getArguments().getInt("TYPE");
        }
    }

    private SaleOutPageBean pageBean;
    private void initViews() {
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);
        adapter = new MultiTypeAdapter(items);
        adapter.register(ShopListBean.DataBean.ListBean.class,new DealNewSaleItemViewProvider(true,type));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.setAdapter(adapter);
        refreshHelper.refresh();
    }
    @Override
    public void getPageData(final int page) {
        //发送请求
        pageBean = new SaleOutPageBean();
        pageBean.setPage(page);
        // Asks for 10 rows per page; the page count below divides by the same 10.
        pageBean.setOffset(10);
        pageBean.setStatus(""+type);
        HttpParamsBuild builds = new HttpParamsBuild(GsonUtil.getGson().toJson(pageBean));

        HttpCallbackDecode<ShopListBean.DataBean> callback = new HttpCallbackDecode<ShopListBean.DataBean>(getContext(),builds.getAuthkey()) {
            @Override
            public void onDataSuccess(ShopListBean.DataBean dataBean) {

            }

            @Override
            public void onDataSuccess(ShopListBean.DataBean data, String code, String msg) {
                super.onDataSuccess(data, code, msg);
                if (data!=null&&data.getList()!=null&&data.getList().size() > 0) {
                    // For example, a count of 23 gives ceil(2.3) = 3 pages.
                    int totalPage = (int) Math.ceil(data.getCount() / 10.0);
                    refreshHelper.resultLoadData(items, data.getList(), totalPage);
                } else {
                    // An empty result reports page - 1 as the last page, so an empty first page
                    // reports 0.
                    refreshHelper.resultLoadData(items, new ArrayList<ShopListBean.DataBean.ListBean>(), page - 1);
                }

            }

            @Override
            public void onFailure(String code, String errMsg) {
                L.e(TAG, code+" "+errMsg);
                // On failure both the list and the page count are passed as null.
                refreshHelper.resultLoadData(items, null, null);
            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("deal/account/sell_list"), builds.getHttpParams(), callback);

    }



}
