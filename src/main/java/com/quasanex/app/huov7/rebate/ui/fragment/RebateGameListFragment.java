/*
 * Lists rebate games one page at a time and reacts to taps on them. onCreateViewLazy builds the
 * list, gives a GameAdapter to an MVCSwipeRefreshHelper and starts the first refresh; the helper
 * then asks getPageData for each page it needs. Each response goes back to the helper together
 * with the shared items list, which GameAdapter reads by position, so the helper fills items and
 * the adapter only renders them. A page that loads with a list is also posted as a TextAdEvent on
 * the default EventBus.
 */
package com.quasanex.app.huov7.rebate.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.brioal.adtextviewlib.entity.AdEntity;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameBeanList;
import com.quasanex.app.huov7.rebate.ui.ApplyRebateActivity;
import com.quasanex.app.huov7.rebate.view.RebateListGameItem_Apply;
import com.quasanex.app.huov7.share.model.TextAdEvent;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 返利申请页签：返利游戏列表（is_bt=2，每页20），点击一行打开申请返利；每页的游戏也作为公告发给RebateFragment
 */
public class RebateGameListFragment extends AutoLazyFragment implements AdvRefreshListener {
    /**
     * Filled only through refreshHelper.resultLoadData and read by GameAdapter, so both must keep
     * working on this same list object.
     */
    private final List<GameBean> items = new ArrayList<>();
    private BaseRefreshLayout refreshHelper;

    public static RebateGameListFragment newInstance() {
        return new RebateGameListFragment();
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_rebate_game_list);
        RecyclerView recyclerView = (RecyclerView) getContentView().findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        refreshHelper = new MVCSwipeRefreshHelper((SwipeRefreshLayout) getContentView().findViewById(R.id.swrefresh));
        refreshHelper.setAdapter(new GameAdapter());
        refreshHelper.setAdvRefreshListener(this);
        // Starts the first load through the helper, which in turn asks getPageData for data.
        refreshHelper.refresh();
    }

    @Override
    public void getPageData(final int page) {
        HttpParams params = AppApi.getCommonHttpParams("game/list");
        params.put("is_bt", 2);
        params.put("page", page);
        // The page size of 20 must match the 20.0 divisor used for the page count below.
        params.put("offset", 20);
        NetRequest.request(this).setParams(params).execute(AppApi.getUrl("game/list"), new HttpJsonCallBackDialog<GameBeanList>() {
            @Override
            public void onDataSuccess(GameBeanList data) {
                // A missing body, data or list counts as an empty page whose total is page - 1;
                // for example, asking for page 3 reports 2 pages, so the requested page lies past
                // the end. No event is posted in this case.
                if (data == null || data.getData() == null || data.getData().getList() == null) {
                    refreshHelper.resultLoadData(items, new ArrayList<GameBean>(), page - 1);
                    return;
                }
                List<GameBean> list = data.getData().getList();
                // The third argument is the total page count, ceil(count / 20.0): a count of 45
                // gives ceil(2.25) = 3 pages, and a count of 40 gives exactly 2.
                refreshHelper.resultLoadData(items, list, (int) Math.ceil(data.getData().getCount() / 20.0));
                TextAdEvent event = new TextAdEvent();
                event.page = page;
                event.adEntityList = new ArrayList<>();
                // Each game becomes one AdEntity with its name, a fixed status text and its id,
                // and event.page tells subscribers which page the entries came from.
                for (GameBean bean : list) {
                    event.adEntityList.add(new AdEntity(bean.getGamename(), "充值返利申请中", bean.getGameid()));
                }
                EventBus.getDefault().post(event);
            }

            @Override
            public void onJsonSuccess(int code, String msg, String json) {
                // A reply that succeeds without usable data is handled like the network failure
                // below: the helper gets null for both the list and the page count.
                refreshHelper.resultLoadData(items, null, null);
            }

            @Override
            public void onFailure(int errorNo, String msg, String json) {
                refreshHelper.resultLoadData(items, null, null);
            }
        });
    }

    private class GameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the item
            // view.
            return new RecyclerView.ViewHolder(new RebateListGameItem_Apply(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final GameBean bean = items.get(position);
            RebateListGameItem_Apply item = (RebateListGameItem_Apply) holder.itemView;
            item.setGameBean(bean);
            item.setEnterVisible(false);
            // The listener is set again on every bind, so a recycled row opens the game now bound
            // to it rather than an earlier one.
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ApplyRebateActivity.open(v.getContext(), bean.getGameid(), bean.getGamename(), bean.getAmount());
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
