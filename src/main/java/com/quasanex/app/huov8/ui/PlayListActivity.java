/*
 * Lists PlayBean entries in a swipe-to-refresh RecyclerView and loads them page by page from the
 * gameserver/list endpoint. setupViews builds a MultiTypeAdapter over the shared items list, hands
 * it to an MVCSwipeRefreshHelper, registers this activity as the helper's listener and starts the
 * first load. The helper calls getPageData with a page number. Each response goes back to the
 * helper with the same items list and a total page count.
 */
package com.quasanex.app.huov8.ui;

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
import com.quasanex.app.huov7.model.PlayBeanList;
import com.quasanex.app.huov8.provider.PlayItemViewProvider;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class PlayListActivity extends ImmerseActivity implements AdvRefreshListener{
    /**
     * Drives the refresh and paging flow; it calls back into getPageData and receives every
     * response through resultLoadData.
     */
    BaseRefreshLayout refreshHelper;
    private MultiTypeAdapter adapter;
    /**
     * This list backs the adapter and is passed to every resultLoadData call, so the helper and
     * the adapter work on one list.
     */
    private Items items = new Items();
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_list);
        ButterKnife.bind(this);

        setupViews();
    }

    private void setupViews() {
        tvTitleName.setText("一起玩");

        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setBackgroundColor(getResources().getColor(R.color.bg_comm));

        adapter = new MultiTypeAdapter(items);
        adapter.register(PlayBeanList.PlayBean.class, new PlayItemViewProvider());
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);

        // Starts loading only after the adapter and listener are attached, so the first result
        // already has both in place.
        refreshHelper.refresh();
    }

    /**
     * Both the back icon and the right title action close the screen.
     */
    @OnClick({R.id.iv_titleLeft, R.id.tv_titleRight})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.tv_titleRight:
                finish();
                break;
            default:
                break;

        }
    }


    @Override
    public void getPageData(final int page) {
        HttpParams params = AppApi.getCommonHttpParams("gameserver/list");
        // The page number comes from the helper, while the fixed numeric filters below are sent
        // unchanged on every request.
        params.put("page", page);
        params.put("offset", 20);
        params.put("server", 3);
        params.put("server_type", 4);
        params.put("is_bt", 0);
        NetRequest.request(this).setParams(params).execute(AppApi.getUrl("gameserver/list"),
                new HttpJsonCallBackDialog<PlayBeanList>() {

                    @Override
                    public void onDataSuccess(PlayBeanList playBeanList) {
                        if (playBeanList != null && playBeanList.getData() != null && playBeanList.getData().getList() != null) {


                            // 20 entries per page, matching the "offset" parameter
                            int pageTotal = (int) Math.ceil(playBeanList.getData().getCount() /20.0);

                            // pageTotal is the count over 20, rounded up: a count of 45 gives 45 /
                            // 20.0 = 2.25, which becomes 3 pages.
                            refreshHelper.resultLoadData(items, playBeanList.getData().getList(), pageTotal);

                        } else {
                            // A missing list is reported as empty with page - 1 as the total, so a
                            // reply for page 3 reports 2 pages.
                            refreshHelper.resultLoadData(items, new ArrayList(), page - 1);

                        }
                    }


                    @Override
                    public void onJsonSuccess(int code, String message, String json) {

       // This path and the failure path both report null data and a null total to the helper.
       refreshHelper.resultLoadData(items,null,null);
                     }

                    @Override
                    public void onFailure(int errorNo, String message, String json) {
                        refreshHelper.resultLoadData(items,null,null);
                    }
                });

    }
}
