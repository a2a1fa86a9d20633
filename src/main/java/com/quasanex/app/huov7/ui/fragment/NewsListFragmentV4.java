/*
 * Shows a paged news list filtered by catalog and game id, plus a second list of game
 * recommendations laid out with it in fragment_comm_list_game_like. Filters are read from the
 * argument keys "catalog" and "gameId". The news list goes through the swipe-refresh helper: each
 * page request asks for 20 entries and reports the adapter's data list, the new entries and a
 * derived page count. The recommendation list is a MultiTypeAdapter over the items field, and the
 * refresh helper does not touch it.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.NewsListAdapterV4;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameRecBean;
import com.quasanex.app.huov7.model.NewsListBean;
import com.quasanex.app.huov7.provider.GameRecListProvider;
import com.quasanex.app.huov7.util.CustomLinearLayoutManager;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class NewsListFragmentV4 extends AutoLazyFragment implements AdvRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    BaseRefreshLayout refreshHelper;
    @BindView(R.id.recycler_like)
    RecyclerView recyclerLike;
    @BindView(R.id.rl_likeGame)
    RelativeLayout rlLikeGame;

    private NewsListAdapterV4 adapter;

    private String catalog = null;
    private String gameId = null;

    /**
     * Backing list for the recommendation adapter, kept separate from the news adapter's data
     * list.
     */
    private Items items = new Items();

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // This layout must contain recycler_like and rl_likeGame as well as the shared list views,
        // since the binding looks up all four as required views.
        setContentView(R.layout.fragment_comm_list_game_like);
        initViews();
    }

    private void initViews() {
        Bundle bundle = getArguments();
        // Without arguments both filters stay null, so requests go out unfiltered.
        if(bundle!=null){
            catalog = bundle.getString("catalog", null);
            gameId = bundle.getString("gameId", null);
        }



        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());

        adapter = new NewsListAdapterV4(null);
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        // Triggered once the adapter and listener are set; the recommendation list set up below
        // does not depend on it.
        refreshHelper.refresh();


        recyclerLike.setLayoutManager(new CustomLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false));
        // Nested scrolling is off, so this list moves with its parent instead of scrolling on its
        // own.
        recyclerLike.setNestedScrollingEnabled(false);
        MultiTypeAdapter adapterLike = new MultiTypeAdapter(items);
        // Only GameRecBean is registered, so items must hold that type for the adapter to bind its
        // entries.
        adapterLike.register(GameRecBean.class, new GameRecListProvider());
        recyclerLike.setAdapter(adapterLike);


    }

    @Override
    public void getPageData(final int pageIndex) {
        HttpParams params = AppApi.getCommonHttpParams("news/list");
        params.put("page", pageIndex);
        // The page size of 20 must match the 20.0 divisor in the page count below.
        params.put("offset", 20);
        if(catalog!=null){
            params.put("catalog", catalog);
        }
        if(gameId!=null){
            params.put("gameid", gameId);
        }
        NetRequest.request(this)
                .setParams(params)
                .execute( AppApi.getUrl("news/list")
                        , new HttpJsonCallBackDialog<NewsListBean>() {

                            @Override
                            public void onDataSuccess(NewsListBean info) {



                                if (null != info && null != info.getData()
                                        && null != info.getData().getList()) {
                                    // Rounds the total up to whole pages: a count of 0 gives 0
                                    // pages and 21 gives ceil(1.05) = 2.
                                    int pageCount = (int)Math.ceil(info.getData().getCount() / 20.0);
                                    refreshHelper.resultLoadData(adapter.getDataList(),
                                            info.getData().getList(), pageCount);
                                } else {
                                    // no list returned: the previous page becomes the last one
                                    refreshHelper.resultLoadData(adapter.getDataList(),
                                            new ArrayList(),
                                            pageIndex-1);
                                }

                            }

                            @Override
                            public void onJsonSuccess(int errorNo, String strMsg, String response) {
                                // Reports an empty list with a null page count rather than
                                // pageIndex-1.
                                refreshHelper.resultLoadData(adapter.getDataList(), new ArrayList(), null);
                            }


                            @Override
                            public void onFailure(int errorNo, String strMsg, String response) {
                                // Failure passes null both as the list and as the page count.
                                refreshHelper.resultLoadData(adapter.getDataList(), null, null);
                            }
                        });


    }

}
