/*
 * Shows a ranked list of games in a swipe-to-refresh RecyclerView, loaded page by page from the
 * "game/list" endpoint. The refresh helper is given this activity as its listener, and getPageData
 * is where each page is requested. Each response goes back to the helper through resultLoadData,
 * together with the shared items list. On page one the first three games are grouped into a single
 * top block, and later rows are plain game entries.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameBeanList;
import com.quasanex.app.huov7.model.GameTopBean;
import com.quasanex.app.huov7.provider.GameItemViewProvider;
import com.quasanex.app.huov7.provider.GameTopViewProvider;
import com.quasanex.app.huov8.ui.SearchGameActivity;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 排行榜
 */

public class BWGameListActivity extends ImmerseActivity implements AdvRefreshListener {
    private MultiTypeAdapter adapter;
    /**
     * This single Items instance is given to the adapter and to every resultLoadData call, so both
     * work on the same list.
     */
    private Items items = new Items();

    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;

    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Assigned in initViews; getPageData and its callbacks depend on it being set first.
     */
    BaseRefreshLayout refreshHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bw_game_list);
        // Must run before initViews, because the bound views are null until binding has happened.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        tvTitleName.setText("排行榜");
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);
        //设置布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        //设置adapter
        adapter = new MultiTypeAdapter(items);
        // Each bean class is paired with its own row provider, so a GameTopBean is drawn as the
        // top block and a GameBean as an ordinary row.
        adapter.register(GameBean.class, new GameItemViewProvider());
        adapter.register(GameTopBean.class, new GameTopViewProvider());
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        // Called last, so the adapter and the listener are already in place when loading starts.
        refreshHelper.refresh();
    }

    @Override
    public void getPageData(final int page) {

        HttpParams params= AppApi.getCommonHttpParams("game/list");
        params.put("is_thanplay", 2);
        params.put("page", page);
        // The offset of 20 is the page size that the pageCount calculation below divides by.
        params.put("offset", 20);
        NetRequest.request(this).setParams(params).execute(AppApi.getUrl("game/list"), new HttpJsonCallBackDialog<GameBeanList>() {
            @Override
            public void onDataSuccess(GameBeanList gameBeanList) {
                // When the response has no list, the helper is given page - 1 as the total; for
                // example, an empty page 1 reports 0.
                if(gameBeanList==null || gameBeanList.getData()==null ||gameBeanList.getData().getList()==null){
                    //保证下次page一致
                    refreshHelper.resultLoadData(items, new ArrayList<GameBean>(), page -1);
                    return;
                }
                // The server pages by 20 whatever the header shows, so the count is divided by 20.
                // Example: count 43 gives ceil(43 / 20.0) = 3 pages.
                int pageCount = (int) Math.ceil(gameBeanList.getData().getCount() / 20.0);
                if (page == 1) {
                    // With 20 games, the first three go into one top bean and the other 17 become
                    // rows, which gives 18 items for the page.
                    if (gameBeanList.getData().getList().size() >= 3) {
                        Items pageItems = new Items();
                        pageItems.add(buildTopBean(gameBeanList.getData().getList()
                                .subList(0, 3)));
                        pageItems.addAll(gameBeanList.getData().getList()
                                .subList(3, gameBeanList.getData().getList().size()));
                        refreshHelper.resultLoadData(items, pageItems, pageCount);
                    } else {
                        // With fewer than three games, the whole list, even an empty one, is
                        // wrapped into a single top bean, so page one still shows exactly one top
                        // item.
                        Items pageItems = new Items();
                        pageItems.add(buildTopBean(gameBeanList.getData().getList()));
                        refreshHelper.resultLoadData(items, pageItems, pageCount);
                    }

                } else {
                    // Pages after the first are added as plain game rows, with no top block.
                    refreshHelper.resultLoadData(items, gameBeanList.getData().getList(), pageCount);
                }
            }

            @Override
            public void onJsonSuccess(int errCode, String errMsg, String strJson) {

                // A JSON reply that is not handled as data is treated the same way as a failure:
                // the helper receives null data and a null page count.
                refreshHelper.resultLoadData(items, null, null);
            }

            @Override
            public void onFailure(int errCode, String errMsg, String strJson) {
                refreshHelper.resultLoadData(items, null, null);
            }
        });

    }

    /**
     * Wraps the given list without copying it; on page one that list is a subList view of the
     * response list.
     */
    private GameTopBean buildTopBean(List<GameBean> list) {
        GameTopBean bean = new GameTopBean();
        bean.setGameBeanList(list);
        return bean;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, BWGameListActivity.class);
        context.startActivity(intent);

    }

    /**
     * The left icon and the right title text both close the screen, while the down icon opens the
     * game search.
     */
    @OnClick({R.id.iv_titleLeft,R.id.tv_titleRight,R.id.iv_title_down})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:finish();break;
            case R.id.tv_titleRight:finish();break;
            case R.id.iv_title_down:SearchGameActivity.start(mContext,"game");
                break;
        }
    }
}
