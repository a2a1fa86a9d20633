/*
 * Shows a paged list of games from the game/list endpoint with server=2, grouped under header rows
 * in a swipe-to-refresh list. setupViews connects the refresh helper to a multi-type adapter and
 * requests page 1, and the helper then calls getPageData for further loads. Each response is split
 * into three groups that gamesByGroup keeps across pages. The whole row list is rebuilt from that
 * map and handed to the helper. An optional game id from the arguments is added to every request.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameTestNewTime;
import com.quasanex.app.huov7.model.StartServerGameBean;
import com.quasanex.app.huov7.model.StartServerGameList;
import com.quasanex.app.huov7.provider.GameTestNewTimeViewProvider;
import com.quasanex.app.huov7.provider.StartServerGameListProvider;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 开服信息
 */
public class GameStartFragment extends AutoLazyFragment
        implements AdvRefreshListener {
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    BaseRefreshLayout refreshHelper;
    private MultiTypeAdapter adapter;
    private Items items = new Items();
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
    /**
     * A TreeMap orders keys as strings. So the getToday group ("1") comes before getWillbe ("2")
     * and getFormerly ("3"), even though getFormerly is added first.
     */
    private Map<String, List<StartServerGameBean>> gamesByGroup = new TreeMap<String,List<StartServerGameBean>>();
    //游戏id(筛选用)
    private String gameId = null;

    /**
     * 工厂方法
     *
     * @return 返回GameStartFragment
     */
    public static GameStartFragment newInstance(String gameid){
        GameStartFragment fragment = new GameStartFragment();
        Bundle args = new Bundle();
        args.putString("gameid", gameid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_comm_list);

        setupViews();
    }

    private void setupViews() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            //如果有游戏id筛选
            gameId = arguments.getString("gameid",null);
        }
        swrefresh.setColorSchemeResources(R.color.bg_blue, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);

        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        recyclerView.setBackgroundColor(Color.TRANSPARENT);
        // The adapter renders straight from items, which renderGames clears and passes to the
        // helper to refill.
        adapter = new MultiTypeAdapter(items);
        adapter.register(StartServerGameBean.class, new StartServerGameListProvider());
        adapter.register(GameTestNewTime.class, new GameTestNewTimeViewProvider(true));

        // The helper owns paging: it calls back getPageData(page) through this listener for refresh and
        // load-more.
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        //加载数据
        getPageData(1);

    }

    @Override
    public void getPageData(final int page) {
        HttpParams params = AppApi.getCommonHttpParams("game/list");
        //开服类型
        params.put("server", 2);
        // Pages are counted from 1: setupViews asks for 1, and renderGames treats 1 as a fresh
        // start.
        params.put("page", page);
        //分页大小
        params.put("offset", 20);
        if (gameId != null) {
            params.put("gameid",gameId);
        }
        NetRequest.request(this).setParams(params).execute(AppApi.getUrl("game/list"), new HttpJsonCallBackDialog<StartServerGameList>() {
            @Override
            public void onDataSuccess(StartServerGameList data) {
                // A null body or data ends the helper's loading state as a failed load.
                if (data == null || data.getData() == null) {
                    refreshHelper.resultLoadData(items, null, null);
                    return;
                }
                renderGames(page, data.getData(), 1);
            }
            @Override
            public void onJsonSuccess(int errorNo, String strMsg, String detail) {
                refreshHelper.resultLoadData(items, null, null);
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String detail) {
                refreshHelper.resultLoadData(items, null, null);
            }
        });
    }

    /**
     * 分类并渲染开服列表数据
     * @param page       页码
     * @param dataBean   数据
     * @param mode       刷新方式(上拉加载下拉刷新)
     */
    private void renderGames(int page, StartServerGameList.DataBean dataBean, int mode) {
        if(page == 1){
            // Page 1 drops the old groups; later pages add to a group when it comes back
            // non-empty.
            gamesByGroup.clear();
        }

        // Null or empty lists are skipped. On page 1 this adds no empty header; on later pages an
        // existing group keeps its earlier games.
        if(dataBean.getFormerly()!= null && dataBean.getFormerly().size() >0 ) {

            addToGroup("3", dataBean.getFormerly());
        }
        if(dataBean.getToday()!= null && dataBean.getToday().size() >0 ) {

            addToGroup("1", dataBean.getToday());
        }
        if(dataBean.getWillbe()!= null && dataBean.getWillbe().size() >0 ) {

            addToGroup("2", dataBean.getWillbe());
        }

        // Example: page 1 returns 2 today and 3 formerly games, so newItems is header "1", 2
        // games, header "3", 3 games, for 7 rows. If page 2 adds 1 today game, the result is 8
        // rows, with the new game after the first two.
        Items newItems = new Items();

        for (String key : gamesByGroup.keySet()) {
           newItems.add(new GameTestNewTime(key));
           newItems.addAll(gamesByGroup.get(key));
        }
        // items is emptied first because newItems already holds every row from all loaded pages.
        items.clear();
        refreshHelper.resultLoadData(items, newItems, mode);

    }

    /** Appends a page's games to their group, so a later page keeps the games already shown. */
    private void addToGroup(String key, List<StartServerGameBean> games) {
        if (gamesByGroup.containsKey(key)) {
            gamesByGroup.get(key).addAll(games);
        } else {
            // The first list for a key is stored as given, so later pages add into that same list
            // object.
            gamesByGroup.put(key, games);
        }
    }
}
