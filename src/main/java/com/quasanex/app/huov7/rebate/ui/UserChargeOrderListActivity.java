/*
 * Shows a user's recharge orders in one of two modes, chosen by the isSelectOrder extra. Select
 * mode lists the orders for one game, server, role and date, with checkboxes, a total and a
 * confirm button. Detail mode looks up a single order by id. start puts the arguments in an
 * Intent, and initViews reads them back and hands an adapter to a swipe-refresh helper whose
 * refresh calls getPageData. getPageData posts to one of two endpoints and feeds the reply through
 * the helper into the adapter, while the confirm button posts the ticked rows on EventBus and
 * closes the screen.
 */
package com.quasanex.app.huov7.rebate.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.rebate.adapter.OrderListRcyAadapter;
import com.quasanex.app.huov7.rebate.model.GameRebateOrderListRequestBean;
import com.quasanex.app.huov7.rebate.model.GameRebateOrderListResualtBean;
import com.quasanex.app.huov7.rebate.model.SelectOrderEvent;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the refresh helper's AdvRefreshListener, so every load of the list goes through
 * getPageData.
 */
public class UserChargeOrderListActivity extends ImmerseActivity implements AdvRefreshListener {
    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.tv_titleRight)
    TextView tvTitleRight;
    @BindView(R.id.iv_title_down)
    ImageView ivTitleDown;
    @BindView(R.id.huo_sdk_rl_title)
    RelativeLayout huoSdkRlTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;

    /**
     * Built in initViews. Its getItems() is the list the helper fills, and both the confirm button
     * and the total read that same list.
     */
    OrderListRcyAadapter orderListAdapter;
    BaseRefreshLayout refreshLayout;

    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.tv_totel)
    TextView tvTotel;

    /**
     * Read once from the Intent. It picks the title, the visible controls, the request fields and
     * the endpoint.
     */
    private boolean selectOrder;
    private String gameId;
    private String serverId;
    private String roleId;
    private String time;
    private String timeEnd;
    private String orderId;

    /**
     * The keys written here must match the ones read in initViews. This overload is the only one
     * that also passes time_end.
     */
    public static void start(Context context, String gameId, String serverId, String roleId, String time,
                             String timeEnd, String orderId, boolean isSelectOrder) {
        Intent starter = new Intent(context, UserChargeOrderListActivity.class);
        starter.putExtra("gameid", gameId);
        starter.putExtra("serverId", serverId);
        starter.putExtra("roleId", roleId);
        starter.putExtra("time", time);
        starter.putExtra("time_end", timeEnd);
        starter.putExtra("orderId", orderId);
        starter.putExtra("isSelectOrder", isSelectOrder);
        context.startActivity(starter);
    }

    /**
     * Same as the overload above but without time_end, so initViews reads timeEnd as null.
     */
    public static void start(Context context, String gameId, String serverId, String roleId, String time,
                             String orderId, boolean isSelectOrder) {
        Intent starter = new Intent(context, UserChargeOrderListActivity.class);
        starter.putExtra("gameid", gameId);
        starter.putExtra("serverId", serverId);
        starter.putExtra("roleId", roleId);
        starter.putExtra("time", time);
        starter.putExtra("orderId", orderId);
        starter.putExtra("isSelectOrder", isSelectOrder);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_order_list);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy, because EventBus keeps a reference to every
        // registered subscriber.
        EventBus.getDefault().register(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initViews() {
        selectOrder = getIntent().getBooleanExtra("isSelectOrder", false);
        gameId = getIntent().getStringExtra("gameid");
        serverId = getIntent().getStringExtra("serverId");
        roleId = getIntent().getStringExtra("roleId");
        time = getIntent().getStringExtra("time");
        timeEnd = getIntent().getStringExtra("time_end");
        orderId = getIntent().getStringExtra("orderId");

        // The title, the confirm button, the total and the row checkboxes are only shown in select
        // mode.
        tvTitleName.setText(selectOrder ? "选择充值订单" : "申请订单查询");
        tvTitleRight.setVisibility(View.GONE);
        btnOk.setVisibility(selectOrder ? View.VISIBLE : View.GONE);
        tvTotel.setVisibility(selectOrder ? View.VISIBLE : View.GONE);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        refreshLayout = new MVCSwipeRefreshHelper(swrefresh);
        orderListAdapter = new OrderListRcyAadapter(selectOrder);
        refreshLayout.setAdapter(orderListAdapter);
        refreshLayout.setAdvRefreshListener(this);
        // refresh() starts the first load through getPageData, so the adapter and the listener
        // must already be set on the helper.
        refreshLayout.refresh();
    }

    @OnClick({R.id.iv_titleLeft, R.id.btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.btn_ok:
                // Copies only the ticked items, so confirming sends the chosen orders.
                List<GameRebateOrderListResualtBean.ListBean> list = new ArrayList<>();
                for (GameRebateOrderListResualtBean.ListBean bean : orderListAdapter.getItems()) {
                    if (bean.checked) list.add(bean);
                }
                // With nothing ticked, the screen stays open and only a toast appears. The event
                // is a plain post, so only subscribers registered at this moment receive it.
                if (list.size() > 0) {
                    EventBus.getDefault().post(new SelectOrderEvent(list));
                    finish();
                } else {
                    T.showToast(mContext, "请选择申请返利的充值订单");
                }
                break;
        }
    }

    @Override
    public void getPageData(final int page) {
        // Select mode filters by game, server, role and date. Detail mode sends only the order id
        // and leaves the other fields unset.
        GameRebateOrderListRequestBean bean = new GameRebateOrderListRequestBean();
        if (selectOrder) {
            bean.setGame_id(gameId);
            bean.setServer_id(serverId);
            bean.setRole_id(roleId);
            bean.setDate(time);
        } else {
            bean.setId(orderId);
        }
        // The bean is serialized to JSON and wrapped by HttpParamsBuild, and the callback is given
        // the auth key of that same build.
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpCallbackDecode<GameRebateOrderListResualtBean> callback = new HttpCallbackDecode<GameRebateOrderListResualtBean>
                (this, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(GameRebateOrderListResualtBean data) {
                handleResult(data);
            }

            public void handleResult(GameRebateOrderListResualtBean data) {
                if (data != null && data.getList() != null) {
                    // Passes page 1 whatever page was asked for. It then totals real_amount over
                    // every adapter item; for example, items of 10.5 and 20 give a text showing
                    // 30.5.
                    refreshLayout.resultLoadData(orderListAdapter.getItems(), data.getList(), 1);
                    float money = 0;
                    for (GameRebateOrderListResualtBean.ListBean bean : orderListAdapter.getItems()) {
                        money += bean.getReal_amount();
                    }
                    tvTotel.setText("合计金额：" + money + "元");
                } else {
                    // A null reply or a null list hands the helper an empty list with page - 1,
                    // and the total text keeps its previous value.
                    refreshLayout.resultLoadData(orderListAdapter.getItems(), new ArrayList<GameRebateOrderListResualtBean.ListBean>(), page - 1);
                }
            }

            @Override
            public void onFailure(String errno, String msg) {
                L.e(TAG, errno + " " + msg);
                // On failure, the error is logged and the helper receives null data and a null
                // page.
                refreshLayout.resultLoadData(orderListAdapter.getItems(), null, null);
            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        // The endpoint follows the same flag as the request fields, so the URL and the body always
        // match.
        RxVolley.post(AppApi.getUrl(selectOrder ? "user/rebate/orderlist" : "user/rebate/orderdetail"), httpParamsBuild.getHttpParams(), callback);
    }

    /**
     * The body is empty, so any SelectOrderEvent received is ignored. That includes the one this
     * activity posts from the confirm button, since it is still registered at that moment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectOrderEvent(SelectOrderEvent event) {
    }
}
