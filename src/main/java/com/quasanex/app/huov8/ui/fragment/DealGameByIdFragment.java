/*
 * Shows a paged list of accounts for sale in one game, and a list of recommended games below it.
 * The game id goes in through newInstance's arguments, is read in onCreate, and is sent as
 * "gameid" with every page request that refreshHelper triggers through getPageData. showLikeGames
 * is public; it wraps a received game list into a single GameRecBean row or hides the
 * recommendation block.
 */
package com.quasanex.app.huov8.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameBeanList;
import com.quasanex.app.huov7.model.GameRecBean;
import com.quasanex.app.huov7.provider.GameRecListProvider;
import com.quasanex.app.huov7.util.CustomLinearLayoutManager;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov8.model.ShopListBean;
import com.quasanex.app.huov8.provider.DealNewSaleItemViewProvider;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class DealGameByIdFragment extends AutoLazyFragment implements AdvRefreshListener {
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_likeGame)
    RelativeLayout rlLikeGame;
    @BindView(R.id.recycler_like)
    RecyclerView recyclerLike;

    /**
     * Backing list of the main adapter; each resultLoadData call updates it.
     */
    Items items = new Items();
    private MultiTypeAdapter adapter;
    private BaseRefreshLayout refreshHelper;
    private String gameId;

    /**
     * Holds at most one GameRecBean row, which carries the whole recommended list.
     */
    private Items recommendItems = new Items();

    /**
     * The id goes into the arguments Bundle, which Android keeps when it recreates the fragment,
     * and onCreate reads it back.
     */
    public static DealGameByIdFragment newInstance(String gameid) {
        Bundle args = new Bundle();
        args.putString("gameid", gameid);
        DealGameByIdFragment fragment = new DealGameByIdFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_comm_list_game_like);

        setupList();
    }

    /**
     * gameId stays null if no arguments were set.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            gameId = getArguments().getString("gameid");
        }
    }

    private void setupList() {
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);
        adapter = new MultiTypeAdapter(items);
        adapter.register(ShopListBean.DataBean.ListBean.class, new DealNewSaleItemViewProvider(false));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // 防止刷新闪烁现象
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.setAdapter(adapter);
        // Starts getPageData(1) at once, using the gameId that onCreate has already read.
        refreshHelper.refresh();

        recyclerLike.setLayoutManager(new CustomLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // 禁用嵌套滚动，由外层容器滚动
        recyclerLike.setNestedScrollingEnabled(false);
        // Held only by recyclerLike; showLikeGames reaches it through getAdapter.
        MultiTypeAdapter adapterLike = new MultiTypeAdapter(recommendItems);
        adapterLike.register(GameRecBean.class, new GameRecListProvider());
        recyclerLike.setAdapter(adapterLike);
    }

    /**
     * Replaces the rows with one GameRecBean holding the whole list. On missing data it hides
     * rlLikeGame only if nothing was shown before, so an earlier good result stays visible.
     */
    public void showLikeGames(GameBeanList result) {
        if (result != null && result.getData() != null && result.getData().getList() != null) {
            recommendItems.clear();
            GameRecBean bean = new GameRecBean();
            bean.setGameBeanList(result.getData().getList());

            recommendItems.add(bean);
            // recyclerLike is null before the view is bound; recommendItems still gets the row,
            // and the adapter built in setupList reads that same list.
            if (recyclerLike != null) recyclerLike.getAdapter().notifyDataSetChanged();
        } else {
            if(recommendItems.size()==0) {
                rlLikeGame.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Called by refreshHelper for each page of this game's accounts.
     */
    @Override
    public void getPageData(final int page) {
        HttpParams httpParams = AppApi.getCommonHttpParams("deal/account/list");
        httpParams.put("page", page);
        // Requests 10 items per page, the same size the max page below divides by.
        httpParams.put("offset", 10);
        httpParams.put("gameid", gameId);
        NetRequest.request(this)
                .setParams(httpParams)
                .execute(AppApi.getUrl("deal/account/list"), new HttpJsonCallBackDialog<ShopListBean>() {

                    @Override
                    public void onDataSuccess(ShopListBean result) {
                        if (result != null && result.getData() != null && result.getData().getList() != null) {
                            // For example, 30 items gives ceil(30 / 10) = 3 as the max page.
                            int maxpage = (int) Math.ceil(result.getData().getCount() / 10.0);
                            refreshHelper.resultLoadData(items, result.getData().getList(), maxpage);
                        } else {
                            // A missing list passes page - 1 as the max page, for example 2 for an
                            // empty page 3.
                            refreshHelper.resultLoadData(items, new ArrayList(), page - 1);
                        }
                    }

                    @Override
                    public void onJsonSuccess(int errorNo, String strMsg, String json) {
                        // This path and onFailure both report a null list and a null max page to
                        // refreshHelper.
                        refreshHelper.resultLoadData(items, null, null);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String json) {
                        refreshHelper.resultLoadData(items, null, null);
                    }
                });
    }
}
