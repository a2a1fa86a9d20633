/*
 * Loads game/list pages of 20 into a swipe-refresh RecyclerView. Each request carries the non-zero
 * flags from the arguments, the current type id and the optional is_bt. The type id starts from
 * the arguments, is replaced by a sticky GameTypeSelectEvent if one exists, and is replaced again
 * by each such event that arrives while the view is alive, which also triggers a refresh. As the
 * helper's AdvRefreshListener, getPageData loads each page and reports back through
 * resultLoadData, with items as the shared list.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameBeanList;
import com.quasanex.app.huov7.model.GameTypeSelectEvent;
import com.quasanex.app.huov7.provider.GameItemViewProvider;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Paged game/list (20 a page) for one ranking: each flag sent as 2 picks the list (popular, new,
 * recommended, vip, fine); the type follows the sticky GameTypeSelectEvent of the type chips.
 */
public class GameListFragment extends AutoLazyFragment implements AdvRefreshListener {
    /**
     * Request keys in the same order as the flags array: index 0 (popular) is sent as is_thanplay,
     * and so on through index 4 as is_fine.
     */
    private static final String[] FLAGS = {"is_thanplay", "is_new", "is_rmd", "is_vip", "is_fine"};
    /**
     * One list shared by the adapter and every resultLoadData call, so the helper updates the
     * displayed rows through it.
     */
    private final Items items = new Items();
    BaseRefreshLayout refreshHelper;
    private String typeId;

    public static GameListFragment newInstance(boolean showTopSplit, boolean showRank, int isPopular, int isNew, int isRmd,
                                               int isVip, int isFine, String typeId, String isBt) {
        GameListFragment fragment = new GameListFragment();
        Bundle args = new Bundle();
        // Flags are stored as one int array in the same order as FLAGS. typeId and isBt may be
        // null.
        args.putIntArray("flags", new int[]{isPopular, isNew, isRmd, isVip, isFine});
        args.putString("typeid", typeId);
        args.putString("is_bt", isBt);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_game_list);
        typeId = getArguments().getString("typeid");
        // onGameTypeSelect is not marked sticky, so registering does not replay the last event. It
        // is read here by hand instead, and it overrides the typeid argument.
        GameTypeSelectEvent event = EventBus.getDefault().getStickyEvent(GameTypeSelectEvent.class);
        if (event != null) {
            typeId = event.getTypeid();
        }
        RecyclerView recyclerView = getContentView().findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        adapter.register(GameBean.class, new GameItemViewProvider());
        refreshHelper = new MVCSwipeRefreshHelper(getContentView().findViewById(R.id.swrefresh));
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        // Paired with the unregister in onDestroyViewLazy. onGameTypeSelect only receives events
        // while registered.
        EventBus.getDefault().register(this);
        refreshHelper.refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameTypeSelect(GameTypeSelectEvent event) {
        // Each new type replaces typeId, and refresh reloads the list with it.
        typeId = event.getTypeid();
        refreshHelper.refresh();
    }

    @Override
    public void getPageData(final int page) {
        HttpParams params = AppApi.getCommonHttpParams("game/list");
        int[] flags = getArguments().getIntArray("flags");
        for (int i = 0; i < FLAGS.length; i++) {
            // A zero flag is left out of the request. For flags {2,0,0,0,0}, only is_thanplay=2 is
            // sent.
            if (flags[i] != 0) {
                params.put(FLAGS[i], flags[i]);
            }
        }
        if (typeId != null) {
            params.put("typeid", typeId);
        }
        if (getArguments().getString("is_bt") != null) {
            params.put("is_bt", getArguments().getString("is_bt"));
        }
        params.put("page", page);
        // offset is the page size. It matches the 20.0 used below to count pages.
        params.put("offset", 20);
        NetRequest.request(this).setParams(params).execute(AppApi.getUrl("game/list"), new HttpJsonCallBackDialog<GameBeanList>() {
            @Override
            public void onDataSuccess(GameBeanList data) {
                if (data == null || data.getData() == null || data.getData().getList() == null) {
                    // Missing data or a missing list is reported as an empty page, with page - 1
                    // as the page count. For page 3, the helper is told there are 2 pages.
                    refreshHelper.resultLoadData(items, new ArrayList(), page - 1);
                    return;
                }
                // The page count is count divided by 20, rounded up: a count of 45 gives
                // ceil(2.25) = 3 pages, and 40 gives exactly 2.
                refreshHelper.resultLoadData(items, data.getData().getList(), (int) Math.ceil(data.getData().getCount() / 20.0));
            }

            @Override
            public void onJsonSuccess(int code, String msg, String json) {
                // This callback and onFailure both hand the helper a null list and a null page
                // count.
                refreshHelper.resultLoadData(items, null, null);
            }

            @Override
            public void onFailure(int errorNo, String msg, String json) {
                refreshHelper.resultLoadData(items, null, null);
            }
        });
    }

    @Override
    protected void onDestroyViewLazy() {
        // Unregisters before the superclass tears down the view, so no later event reaches
        // onGameTypeSelect and calls refresh on a destroyed view.
        EventBus.getDefault().unregister(this);
        super.onDestroyViewLazy();
    }
}
