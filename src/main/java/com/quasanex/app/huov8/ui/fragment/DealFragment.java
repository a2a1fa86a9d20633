/*
 * Shows the trading tab: a header with the user's favorite, sold and bought counts or a login
 * prompt, and a refreshable list of accounts for sale. MVCSwipeRefreshHelper drives paging through
 * getPageData. Page 1 starts a worker thread that fires the user-games and shop-list requests,
 * waits on a CountDownLatch of 2 until both callbacks count it down, and then builds the rows on
 * the UI thread. Later pages go straight from the shop-list callback to resultLoadData. EventBus
 * events change the sort order or reread the login state and restart the list, so registration in
 * onCreateViewLazy must pair with unregistration in onDestroy.
 */
package com.quasanex.app.huov8.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.UserInfoResultBean;
import com.quasanex.app.huov7.ui.AccountManageActivity;
import com.quasanex.app.huov7.ui.LoginActivityV1;
import com.quasanex.app.huov8.ui.DealNoticeActivity;
import com.quasanex.app.huov7.util.AppLoginControl;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov8.event.SortEvent;
import com.quasanex.app.huov8.model.DealTop;
import com.quasanex.app.huov8.model.MyGameBean;
import com.quasanex.app.huov8.model.NewSaleTopBean;
import com.quasanex.app.huov8.model.ShopListBean;
import com.quasanex.app.huov8.provider.DealNewSaleItemViewProvider;
import com.quasanex.app.huov8.provider.DealNewSaleViewProvider;
import com.quasanex.app.huov8.provider.DealTopViewProvider;
import com.quasanex.app.huov8.provider.DealUsePlayViewProvider;
import com.quasanex.app.huov8.ui.AccountListActivity;
import com.quasanex.app.huov8.ui.MySaleOutActivity;
import com.quasanex.app.huov8.ui.SaleAccountListActivity;
import com.quasanex.app.huov8.ui.SearchGameActivity;
import com.quasanex.app.huov8.view.DealSaleTipDialogFragment;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpNoLoginCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.application.BaseApplication;
import com.liang530.log.SP;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DealFragment extends AutoLazyFragment implements AdvRefreshListener {
    @BindView(R.id.ll_my_top)
    LinearLayout llTop;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    @BindView(R.id.ll_user_info)
    LinearLayout llUserInfo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_bindMobile)
    TextView tvBindMobile;
    @BindView(R.id.tv_favor)
    TextView tv_favor;
    @BindView(R.id.tv_count_saleOut)
    TextView tvCountSaleOut;
    @BindView(R.id.iv_bind)
    ImageView ivBindPhone;
    @BindView(R.id.ll_selling)
    LinearLayout llCollect;
    @BindView(R.id.ll_sellout)
    LinearLayout llSellout;
    @BindView(R.id.tv_count_buy)
    TextView tvCountBuy;
    @BindView(R.id.ll_buy)
    LinearLayout llBuy;
    @BindView(R.id.iv_float)
    ImageView ivFloat;

    /**
     * Backing list of the adapter; every resultLoadData call receives it, so the helper updates
     * the same list the adapter draws.
     */
    Items items = new Items();
    private MultiTypeAdapter adapter;
    private BaseRefreshLayout refreshHelper;
    /**
     * Page-1 rows built by refreshSaleItems: the user's games when present, the title row, then
     * the first shop items.
     */
    private Items saleItems = new Items();
    private DealTopViewProvider topProvider;
    /**
     * Made anew for every page-1 load with a count of 2. loadGames and loadShopList(1) each count
     * it down once on each result path they take, which releases the waiting worker thread.
     */
    private CountDownLatch gamesLatch;
    /**
     * Written by the games callback and read by refreshSaleItems; null when logged out, when the
     * game list is empty, or before any load.
     */
    private MyGameBean.DataBean userGame;
    /**
     * Sent as "sort" with each shop-list request; only sortEvent changes it.
     */
    private String sortType = "price_asc";  // 交易排序规则
    /**
     * Read once at construction, then refreshed by loadUserInfo and refreshEvent; loadGames reads
     * it to decide whether to request the user's games at all.
     */
    private boolean loggedIn = AppLoginControl.isLoggedIn();
    /**
     * Holds page-1 shop items until both requests have returned; refreshSaleItems copies and then
     * empties it.
     */
    private List<ShopListBean.DataBean.ListBean> shopList = new ArrayList<>();


    /**
     * setupList uses swrefresh and recyclerView, so the layout is set first. The bus registration
     * pairs with the unregister call in onDestroy.
     */
    @Override
    protected void onCreateViewLazy(Bundle bundle) {
        super.onCreateViewLazy(bundle);
        setContentView(R.layout.fragment_deal);
        EventBus.getDefault().register(this);
        setupList();
    }

    private void setupList() {
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);
        adapter = new MultiTypeAdapter(items);
        // Brings in types registered in MultiType's global pool, in addition to the four
        // registered below.
        adapter.applyGlobalMultiTypePool();
        topProvider = new DealTopViewProvider();
        adapter.register(DealTop.class, topProvider);        // 顶部菜单
        adapter.register(MyGameBean.DataBean.class, new DealUsePlayViewProvider());     // 用户的游戏
        adapter.register(NewSaleTopBean.class, new DealNewSaleViewProvider());     // 最新上架标题
        adapter.register(ShopListBean.DataBean.ListBean.class, new DealNewSaleItemViewProvider(false));    // 最新上架
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // 防止刷新闪烁现象
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        adapter.notifyDataSetChanged();
        // The listener must be set before refresh below, or that first refresh would not reach
        // getPageData.
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.setAdapter(adapter);
        // Triggers getPageData(1), so the latch logic runs as soon as the list is set up.
        refreshHelper.refresh();
    }

    /**
     * Called by refreshHelper with the page to load. Page 1 must wait for two requests, so the
     * wait runs off the UI thread; other pages need only the shop list.
     */
    @Override
    public void getPageData(int page) {
        if (page == 1) {
            // 第一页需等用户游戏和商品列表两个请求都返回后再一起显示
            gamesLatch = new CountDownLatch(2);
            // await blocks, so it runs on a new thread instead of the UI thread.
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    // Both requests are started before await; each only starts its request and
                    // returns, and the latch covers the responses.
                    loadGames();
                    loadShopList(1);
                    try {
                        // If interrupted, the thread goes on and shows whatever has arrived by
                        // then.
                        gamesLatch.await();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // Adapter and view changes must happen on the UI thread. getActivity() returns
                    // null if the fragment was detached during the wait; then nothing is shown.
                    Activity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            refreshSaleItems();
                        }
                    });
                }
            }.start();
        } else {
            // Later pages skip the user's games and the latch; the shop-list callback hands its
            // result to refreshHelper directly.
            loadShopList(page);
        }
    }


    /**
     * Shows the sale tip dialog while the "show_tip" preference is true, with true as the default
     * when unset, then requests user/detail and switches the header between user info and the
     * login prompt.
     */
    @Override
    protected void loadUserInfo() {
        // SP is set up here if it has no preferences yet, so the getBoolean call below has a store
        // to read.
        if (SP.getSharedPreferences() == null) {
            SP.init(BaseApplication.getInstance());
        }
        if (SP.getBoolean("show_tip", true)) {  // 显示售号提醒
            DealSaleTipDialogFragment.newInstance().show(getFragmentManager(), "tip");
        }

        // Updated here so the next page-1 load asks for the user's games only when the user is
        // logged in now.
        loggedIn = AppLoginControl.isLoggedIn();
        BaseRequestBean refreshRequestBean = new BaseRequestBean();
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson
                (refreshRequestBean));
        HttpNoLoginCallbackDecode httpCallbackDecode = new HttpNoLoginCallbackDecode<UserInfoResultBean>(mContext, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(UserInfoResultBean data) {
                // The views are gone if the user left the tab while this was loading.
                if (getView() == null) {
                    return;
                }
                if (data != null) {
                    showUserInfo(data);
                    llTop.setVisibility(View.VISIBLE);
                    llLogin.setVisibility(View.GONE);
                    ivFloat.setVisibility(View.VISIBLE);
                } else {
                    llTop.setVisibility(View.GONE);
                    llLogin.setVisibility(View.VISIBLE);
                    ivFloat.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                // Only code "1002" switches to the logged-out layout; other failures leave the
                // views unchanged, as does a tab the user has left.
                if ("1002".equals(code) && getView() != null) {
                    llTop.setVisibility(View.GONE);
                    llLogin.setVisibility(View.VISIBLE);
                    ivFloat.setVisibility(View.GONE);
                }
            }
        };
        // The request runs without a loading indicator; the header simply changes when the result
        // arrives.
        httpCallbackDecode.setShowTs(false);
        httpCallbackDecode.setLoadingCancel(false);
        httpCallbackDecode.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("user/detail"), httpParamsBuild.getHttpParams(),
                httpCallbackDecode);
    }
    /**
     * Only called from onDataSuccess with non-null data. Appending "" passes text to setText
     * rather than a number.
     */
    private void showUserInfo(UserInfoResultBean data) {
        if(data!=null){
            tv_favor.setText(data.getCollect()+"");
            tvCountSaleOut.setText(data.getSolt()+"");
            tvCountBuy.setText(data.getBought()+"");
            tvName.setText(data.getNickname());
            // Any non-empty mobile number counts as bound.
            if (!TextUtils.isEmpty(data.getMobile())) {
                ivBindPhone.setVisibility(View.VISIBLE);
                tvBindMobile.setText("已经绑定手机");
            } else {
                ivBindPhone.setVisibility(View.GONE);
                tvBindMobile.setText("未绑定手机>>");
            }
        }
        // Listeners are set again on each call; each new one replaces the previous listener on
        // that view.
        llUserInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AccountManageActivity.start(mContext);
            }
        });
        llCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
             AccountListActivity.start(mContext, "favor", "我的收藏", "");
            }
        });
        llSellout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 MySaleOutActivity.start(mContext,2);
            }
        });
        llBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AccountListActivity.start(mContext, "buy", "我买到的", "");
            }
        });
    }


    /**
     * Asks for the user's games only when loggedIn is true. Every outcome counts gamesLatch down
     * exactly once, so the page-1 wait is never held up by this request.
     */
    private void loadGames() {
        if (loggedIn) {
            BaseRequestBean refreshRequestBean = new BaseRequestBean();
            HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(refreshRequestBean));
            HttpNoLoginCallbackDecode httpCallbackDecode = new HttpNoLoginCallbackDecode<MyGameBean.DataBean>(mContext, httpParamsBuild.getAuthkey()) {
                // Left empty; the three-argument overload below takes the result and releases the
                // latch.
                @Override
                public void onDataSuccess(MyGameBean.DataBean data) {
                    // 结果在带返回码的回调中处理
                }

                @Override
                public void onDataSuccess(MyGameBean.DataBean data, String code, String msg) {
                    super.onDataSuccess(data, code, msg);
                    // A game list that is null or empty clears userGame, so no game from an
                    // earlier load is shown.
                    if (data != null && data.getList() != null && data.getList().size() > 0) {
                        userGame = data;
                    } else {
                        userGame = null;
                    }
                    // Counting down after userGame is written means the worker thread sees the new
                    // value once await returns.
                    gamesLatch.countDown();
                }

                @Override
                public void onFailure(String code, String msg) {
                    L.e(DealFragment.this.TAG, code + " " + msg);
                    gamesLatch.countDown();
                }
            };
            httpCallbackDecode.setShowTs(false);
            httpCallbackDecode.setLoadingCancel(false);
            httpCallbackDecode.setShowLoading(false);
            RxVolley.post(AppApi.getUrl("deal/account/get_games"), httpParamsBuild.getHttpParams(),
                    httpCallbackDecode);
        } else {
            // Logged out: no request is sent and the latch is counted down at once, so page 1
            // waits only for the shop list.
            userGame = null;
            gamesLatch.countDown();
        }

    }

    /**
     * Runs on the UI thread after both page-1 requests have settled, building rows in a fixed
     * order. Integer.MAX_VALUE is given as the max page because the page-1 path keeps no count;
     * later pages pass the real max from the response.
     */
    private void refreshSaleItems() {
        saleItems.clear();
        if (userGame != null) {
            saleItems.add(userGame);
        }
        saleItems.add(new NewSaleTopBean());   // 最新上架

        saleItems.addAll(shopList);
        // Emptied after the copy so the next page-1 load does not append onto these items.
        shopList.clear();

        refreshHelper.resultLoadData(items, saleItems, Integer.MAX_VALUE);
    }

    /**
     * Requests 10 items of the given page in the current sortType. Page 1 only fills shopList and
     * counts the latch down on every path; other pages report straight to refreshHelper.
     */
    private void loadShopList(final int page) {
        HttpParams httpParams = AppApi.getCommonHttpParams("deal/account/list");
        httpParams.put("page", page);
        httpParams.put("offset", 10);
        httpParams.put("sort", sortType);
        NetRequest.request(this)
                .setParams(httpParams)
                .execute(AppApi.getUrl("deal/account/list"), new HttpJsonCallBackDialog<ShopListBean>() {

                    @Override
                    public void onDataSuccess(ShopListBean result) {
                        if (result != null && result.getData() != null && result.getData().getList() != null) {
                            if (page == 1) {
                                shopList.addAll(result.getData().getList());
                                gamesLatch.countDown();
                            } else {
                                // Dividing by 10.0 keeps the fraction: a count of 25 gives
                                // ceil(2.5) = 3 pages, where integer division would give 2.
                                int maxpage = (int) Math.ceil(result.getData().getCount() / 10.0);
                                refreshHelper.resultLoadData(items, result.getData().getList(), maxpage);
                            }
                        } else if (page == 1) {
                            gamesLatch.countDown();
                        } else {
                            // A missing list passes page - 1 as the max page, so for an empty page
                            // 4 the max passed is 3.
                            refreshHelper.resultLoadData(items, new ArrayList(), page - 1);
                        }
                    }

                    @Override
                    public void onJsonSuccess(int errorNo, String strMsg, String json) {
                        if (page == 1) {
                            gamesLatch.countDown();
                        } else {
                            refreshHelper.resultLoadData(items, new ArrayList(), null);
                        }
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String json) {
                        if (page == 1) {
                            gamesLatch.countDown();
                        } else {
                            // Later pages report both a null list and a null max page.
                            refreshHelper.resultLoadData(items, null, null);
                        }
                    }
                });
    }

    /**
     * Maps event codes 0, 1 and 2 to the sort strings sent with requests; any other code keeps the
     * current sortType but still refreshes the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sortEvent(SortEvent event) {
        if (event.sortType == 0) {
            sortType = "add_time";
        } else if (event.sortType == 1) {
            sortType = "price_desc";
        } else if (event.sortType == 2) {
            sortType = "price_asc";
        }
        refreshHelper.refresh();
    }

    /**
     * 刷新事件：重新读取登录状态并刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(String msg) {
        // Any other String posted on the bus is ignored here.
        if ("deal_refresh".equals(msg)) {
            loggedIn = AppLoginControl.isLoggedIn();
            refreshHelper.refresh();
        }
    }


    /**
     * Bound by DealFragment_ViewBinding; each of the four ids opens its own screen, and other ids
     * do nothing.
     */
    @OnClick({R.id.tv_jiaoyixuzhi, R.id.iv_search, R.id.tv_login, R.id.iv_float})
    void actionClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                SearchGameActivity.start(getContext(), "gameAccount");
                break;
            case R.id.tv_jiaoyixuzhi:
                DealNoticeActivity.start(getContext());
                break;
            case R.id.tv_login:
                LoginActivityV1.start(getContext());
                break;
            case R.id.iv_float:
                SaleAccountListActivity.start(getContext());
                break;
        }

    }

    /**
     * Stops bus events from reaching a destroyed fragment; pairs with the register call in
     * onCreateViewLazy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
