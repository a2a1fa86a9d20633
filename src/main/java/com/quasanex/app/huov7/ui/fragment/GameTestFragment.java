/*
 * Shows a paged list of games from the game/list endpoint with test=2, grouped under header rows
 * in a swipe-to-refresh list. setupViews connects the refresh helper to a multi-type adapter and
 * loads page 1, and the helper calls getPageData for later loads. Each response is sorted into
 * three groups in gamesByGroup, which persists across pages. The full row list is rebuilt from
 * that map on every response.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameTestNewTime;
import com.quasanex.app.huov7.model.TestGameBean;
import com.quasanex.app.huov7.model.TestGameList;
import com.quasanex.app.huov7.provider.GameTestNewTimeViewProvider;
import com.quasanex.app.huov7.provider.TestServerGameItemViewProvider;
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
 * 测试游戏
 */
public class GameTestFragment extends AutoLazyFragment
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
     * String keys in a TreeMap keep the groups in key order: getToday ("1"), then getWillbe ("2"),
     * then getFormerly ("3"), whatever order they are added in.
     */
    private Map<String, List<TestGameBean>> gamesByGroup = new TreeMap<String,List<TestGameBean>>();

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_comm_list);

        setupViews();
    }

    private void setupViews() {

        swrefresh.setColorSchemeResources(R.color.bg_blue, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);

        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        adapter = new MultiTypeAdapter(items);
        adapter.register(TestGameBean.class, new TestServerGameItemViewProvider());
        adapter.register(GameTestNewTime.class, new GameTestNewTimeViewProvider(false));

        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        //加载数据
        getPageData(1);

    }

    @Override
    public void getPageData(final int page) {

        HttpParams params = AppApi.getCommonHttpParams("game/list");
        //测试游戏测试类型
        params.put("test", 2);
        // Pages start at 1; page 1 makes renderGames reset the groups. No game id filter is sent
        // here.
        params.put("page", page);
        //分页大小
        params.put("offset", 20);

        NetRequest.request(this).setParams(params).execute(AppApi.getUrl("game/list"), new HttpJsonCallBackDialog<TestGameList>() {
            @Override
            public void onDataSuccess(TestGameList data) {
                // An empty body ends the helper's loading state as a failed load.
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
     * 分类并渲染测试列表数据
     * @param page       页码
     * @param dataBean   数据
     * @param mode       刷新方式(上拉加载下拉刷新)
     */
    private void renderGames(int page, TestGameList.DataBean dataBean, int mode) {
        if(page == 1){
            // Only page 1 clears groups; later pages add to groups that come back non-empty.
            gamesByGroup.clear();
        }

        // Null or empty lists add no header, and on later pages they leave the existing group
        // unchanged.
        if(dataBean.getFormerly()!= null && dataBean.getFormerly().size() >0 ) {

            addToGroup("3", dataBean.getFormerly());
        }
        if(dataBean.getToday()!= null && dataBean.getToday().size() >0 ) {

            addToGroup("1", dataBean.getToday());
        }
        if(dataBean.getWillbe()!= null && dataBean.getWillbe().size() >0 ) {

            addToGroup("2", dataBean.getWillbe());
        }

        // Example: page 1 brings 4 willbe games, giving header "2" and 4 games, or 5 rows. If page
        // 2 then brings 1 today game, the result is header "1", 1 game, header "2", 4 games, or 7
        // rows, with the today group placed first.
        Items newItems = new Items();

        for (String key : gamesByGroup.keySet()) {
           newItems.add(new GameTestNewTime(key));
           newItems.addAll(gamesByGroup.get(key));
        }
        // items is cleared because newItems already contains the rows from every loaded page.
        items.clear();
        refreshHelper.resultLoadData(items, newItems, mode);

    }

    /** Appends a page's games to their group, so a later page keeps the games already shown. */
    private void addToGroup(String key, List<TestGameBean> games) {
        if (gamesByGroup.containsKey(key)) {
            gamesByGroup.get(key).addAll(games);
        } else {
            // The first list for a key is kept as given, and later pages append into it.
            gamesByGroup.put(key, games);
        }
    }
}
