/*
 * Loads a list of Goods from the user/goods/list endpoint into a swipe-refresh RecyclerView once
 * the fragment's view is lazily created. Setup binds a multi-type adapter over the shared items
 * list, attaches this fragment as the refresh listener and starts a refresh. Each page request
 * posts a Gson-encoded request bean and hands the returned list, an empty list or null back to the
 * refresh helper together with that same items list.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.Goods;
import com.quasanex.app.huov7.model.GoodsBeanList;
import com.quasanex.app.huov7.model.MineGoodsRequestBean;
import com.quasanex.app.huov7.provider.MineEntityViewProvider;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class MineEntityFragment
        extends AutoLazyFragment
        implements AdvRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Not bound by ButterKnife; it is created in initRecyclerView from swrefresh, so it exists
     * only after the view has been set up.
     */
    BaseRefreshLayout refreshHelper;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;

    private MultiTypeAdapter adapter;
    private boolean hasLoaded = false;
    private boolean isLoading = false;
    /**
     * Backing list shared by the adapter and every resultLoadData call, so the helper fills the
     * same list the adapter displays.
     */
    private Items items = new Items();

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // initRecyclerView reads recyclerView and swrefresh, which belong to this layout, so the
        // layout is set first.
        setContentView(R.layout.fragment_comm_list);
        initRecyclerView();
    }

    private void initRecyclerView() {
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());

        adapter = new MultiTypeAdapter(items);
        adapter.register(Goods.class, new MineEntityViewProvider());

        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        // Called last so the adapter and listener are already attached when the first load starts.
        refreshHelper.refresh();
    }

    @Override
    public void getPageData(int pageIndex) {
        MineGoodsRequestBean mineGoodsRequestBean = new MineGoodsRequestBean();
        mineGoodsRequestBean.setIs_real("2");

        // The bean is serialized to JSON, and the same builder supplies both the HTTP params for
        // the post and the auth key handed to the callback.
        HttpParamsBuild httpParamsBuild=new HttpParamsBuild(GsonUtil.getGson().toJson(mineGoodsRequestBean));
        HttpCallbackDecode<GoodsBeanList.DataBean> callback = new HttpCallbackDecode<GoodsBeanList.DataBean>(getActivity(),httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(GoodsBeanList.DataBean data) {
                showList(data);
            }

            public void showList(GoodsBeanList.DataBean data){
                // A null body or a null list is reported as an empty list rather than as a
                // failure.
                if (null != data && null != data.getList()) {

                    refreshHelper.resultLoadData(items, data.getList(),1);
                } else {
                    refreshHelper.resultLoadData(items, new ArrayList(),1);
                }
            }
            @Override
            public void onFailure(String code, String msg) {
                super.onFailure(code, msg);
                // After the base class handles the code and message, failure passes null as the
                // new data, unlike the empty-list case above.
                refreshHelper.resultLoadData(items, null,1);
            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("user/goods/list"),httpParamsBuild.getHttpParams(), callback);
    }

    @OnClick({})
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }
}
