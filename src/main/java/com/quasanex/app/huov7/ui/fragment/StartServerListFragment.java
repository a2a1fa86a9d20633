/*
 * Shows a paged list of games in a swipe-to-refresh list, filtered by a server type taken from the
 * fragment arguments. When the lazy view is created, setupViews reads that type and gives the
 * refresh helper a MultiTypeAdapter that draws StartServerGameBean rows. It then registers this
 * fragment as the helper's page listener and starts the first refresh. The helper calls
 * getPageData with a page number. Each request callback passes the shared items list and a page
 * count back to the helper, which updates the list and its loading state.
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
import com.quasanex.app.huov7.model.StartServerGameBean;
import com.quasanex.app.huov7.model.StartServerGameList;
import com.quasanex.app.huov7.provider.StartServerGameListProvider;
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

import org.greenrobot.eventbus.EventBus;

public class StartServerListFragment extends AutoLazyFragment implements AdvRefreshListener{

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    /**
     * Owns the adapter and the paging. It is created in setupViews, so getPageData relies on
     * setupViews having run first.
     */
    BaseRefreshLayout refreshHelper;
    private Items items = new Items();
    /**
     * Stays 1 when the fragment has no arguments. Otherwise it is replaced by the "type" argument.
     */
    private int serverType = 1;

    /**
     * Puts the type into the arguments under "type", the key setupViews reads back. The framework
     * keeps arguments, so the value survives when the fragment is re-created.
     */
    public static StartServerListFragment newInstance(int type) {
        StartServerListFragment fragment = new StartServerListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // setupViews uses recyclerView and swrefresh, so the layout is set before it runs.
        setContentView(R.layout.fragment_game_list);

        setupViews();
    }

    private void setupViews() {
        Bundle bundle = getArguments();
        if (null != bundle){
            // Bundle.getInt returns 0 when a non-null bundle has no "type" key. In that case the
            // default of 1 is overwritten with 0.
            serverType = bundle.getInt("type");
        }
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        // The adapter renders only types registered with it, and each StartServerGameBean in items
        // is drawn by this provider.
        adapter.register(StartServerGameBean.class, new StartServerGameListProvider());
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        // The refresh goes back through this listener into getPageData. The adapter and listener
        // must already be in place.
        refreshHelper.refresh();
    }

    @Override
    public void getPageData(final int page) {
        HttpParams httpParams = AppApi.getCommonHttpParams("game/list");
        httpParams.put("page", page);
        // The page size of 20 must match the 20.0 divisor used to work out the page count in
        // onDataSuccess.
        httpParams.put("offset", 20);
        httpParams.put("server", "2");
        httpParams.put("server_type", serverType);
        NetRequest.request(this).setParams(httpParams).execute(AppApi.getUrl("game/list"), new HttpJsonCallBackDialog<StartServerGameList>() {
            @Override
            public void onDataSuccess(StartServerGameList data) {
                if (null != data && null != data.getData()
                        && null != data.getData().getList()) {
                    // Rounds the total count up to whole pages of 20. For example, a count of 45
                    // gives 45 / 20.0 = 2.25, which rounds up to 3 pages, and a count of 0 gives 0
                    // pages.
                    int totalPage = (int) Math.ceil(data.getData().getCount() / 20.0);
                    refreshHelper.resultLoadData(items, data.getData().getList(),
                            totalPage);
                } else {
                    // When the response has no list, an empty list is passed with the requested
                    // page minus one as the total. For example, page 3 reports 2 pages, so the
                    // current page lies past the reported end.
                    refreshHelper.resultLoadData(items, new ArrayList<>(), page - 1);
                }
            }

            @Override
            public void onJsonSuccess(int errCode, String errMsg, String json) {
                // A reply with no usable data is handled the same way as onFailure: no new rows
                // and no page count are passed to the helper.
                refreshHelper.resultLoadData(items, null, null);
            }

            @Override
            public void onFailure(int errCode, String errMsg, String json) {
                refreshHelper.resultLoadData(items, null, null);
            }
        });
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        EventBus.getDefault().unregister(this);
    }
}
