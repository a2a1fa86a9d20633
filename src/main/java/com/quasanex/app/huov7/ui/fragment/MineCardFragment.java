/*
 * Lists the user's goods as card rows with pull-to-refresh. initView reads two flags from the
 * arguments, wires a MultiTypeAdapter over items into a refresh helper, and starts a refresh.
 * getPageData posts a request whose body is built from JSON and hands the returned list to
 * resultLoadData. Every outcome reports page 1, whatever page was asked for.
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
import com.quasanex.app.huov7.provider.MineGiftCardViewProvider;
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

public class MineCardFragment extends AutoLazyFragment implements AdvRefreshListener {

    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private MultiTypeAdapter adapter;
    BaseRefreshLayout refreshHelper;

    /**
     * Both flags start false, and Bundle.getBoolean also returns false for a missing key.
     */
    private boolean requestTopSplit = false;
    private boolean showRank=false;

    private Items items=new Items();

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_comm_list);
        initView();
    }

    private void initView(){
        Bundle bundle = getArguments();
        // Without arguments, both flags keep their false defaults.
        if (bundle != null){
            requestTopSplit = bundle.getBoolean("requestTopSplit");
            showRank = bundle.getBoolean("showRank");
        }
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        adapter=new MultiTypeAdapter(items);
        adapter.register(Goods.class, new MineGiftCardViewProvider());
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.refresh();
    }

    @Override
    public void getPageData(final int page) {
        // The request body is this bean serialised to JSON, with is_real set to "1".
        MineGoodsRequestBean bean = new MineGoodsRequestBean();
        bean.setIs_real("1");
        HttpParamsBuild builder = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        // The callback gets the auth key from the same builder whose params are posted below.
        HttpCallbackDecode<GoodsBeanList.DataBean> httpCallbackDecode = new HttpCallbackDecode<GoodsBeanList.DataBean>(getActivity(),builder.getAuthkey()) {

            @Override
            public void onDataSuccess(GoodsBeanList.DataBean data) {
                handleGoods(data);
            }

            public void handleGoods(GoodsBeanList.DataBean data){
                // Null data or a null list is reported as an empty list rather than null.
                if(data!=null && data.getList()!=null){
                    refreshHelper.resultLoadData(items,data.getList(),1);
                }else{
                    refreshHelper.resultLoadData(items,new ArrayList(),1);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                // Failure reports null data for page 1, after the superclass has handled the
                // error.
                refreshHelper.resultLoadData(items,null,1);
            }
        };
        httpCallbackDecode.setShowTs(true);
        httpCallbackDecode.setLoadingCancel(false);
        httpCallbackDecode.setShowLoading(false);
        // Posted only after the callback is fully configured.
        RxVolley.post(AppApi.getUrl("user/goods/list"), builder.getHttpParams(), httpCallbackDecode);

    }

    /**
     * No ids are bound, so any view that reached this method would fall to default.
     */
    @OnClick({})
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }
}
