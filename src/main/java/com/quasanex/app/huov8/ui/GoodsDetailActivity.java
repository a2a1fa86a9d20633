/*
 * Shows one account listed for sale, identified by the int "id" extra set in start(), and lets the
 * user favor it, open its game or buy it. onCreate binds the views, registers with EventBus, reads
 * the id and sets up two lists: a 3-column photo grid backed by imageUrls, and a list of other
 * listings backed by items. Each onResume and each GoodsDetailEvent calls loadDetail. Its result
 * goes to showDetail, which fills the views, stores detail and favored, and then calls
 * loadAccounts to fetch other listings for the same game. Click handlers read detail, favored and
 * accountId from that state, and onDestroy unregisters from EventBus.
 */
package com.quasanex.app.huov8.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brioal.adtextviewlib.util.SizeUtil;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.ResultBean;
import com.quasanex.app.huov7.pay.ChargeActivityForWap;
import com.quasanex.app.huov7.ui.GameDetailV4Activity;
import com.quasanex.app.huov8.event.GoodsDetailEvent;
import com.quasanex.app.huov8.model.AccountOperationFavorRequestBean;
import com.quasanex.app.huov8.model.ShopAccountDetailBean;
import com.quasanex.app.huov8.model.ShopListBean;
import com.quasanex.app.huov8.provider.DealNewSaleItemViewProvider;
import com.quasanex.app.huov8.provider.GoodsGamePhotoViewProvider;
import com.quasanex.app.huov8.view.BuyHintDialogUtil;
import com.quasanex.app.huov8.view.GridItemDecoration;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.log.T;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;
import com.liang530.utils.GlideDisplay;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsDetailActivity extends ImmerseActivity {

    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_game_name)
    TextView tvGameName;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.tv_sale_price)
    TextView tvSalePrice;
    @BindView(R.id.tv_total_pay)
    TextView tvTotalPay;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.rv_game)
    RecyclerView rvGame;
    @BindView(R.id.btn_buy)
    Button btnBuy;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    @BindView(R.id.tv_account_id)
    TextView tvAccouontId;
    @BindView(R.id.tv_launch_time)
    TextView tvLaunchTime;
    @BindView(R.id.tv_game_area)
    TextView tvGameArea;
    /**
     * The same list instance is given to both the photo adapter and its view provider, so
     * showDetail refills it in place and never replaces it.
     */
    List<String> imageUrls = new ArrayList<>();
    /**
     * Backs gameAdapter; loadAccounts replaces its whole contents on each successful load.
     */
    Items items = new Items();
    private MultiTypeAdapter photoAdapter;
    private MultiTypeAdapter gameAdapter;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.tv_favor)
    TextView tvFavor;
    @BindView(R.id.ll_buy)
    LinearLayout ll_buy;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    /**
     * Formats listing times as month/day hour:minute, without a year.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd HH:mm");
    /**
     * Stays null until the first detail load succeeds, which is why the navigation clicks check
     * it.
     */
    private ShopAccountDetailBean.DataBean detail;
    /**
     * Defaults to 0 when the intent has no "id". It is replaced by GoodsDetailEvent and is the id
     * used for the favor and buy requests.
     */
    private int accountId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);
        ButterKnife.bind(this);
        // Registration here is paired with the unregister in onDestroy; without that pairing the
        // bus would keep delivering events to a destroyed activity.
        EventBus.getDefault().register(this);
        accountId = getIntent().getIntExtra("id", 0);
        initViews();
    }

    private void initViews() {
        tvTitleName.setText("商品详情");
        rvPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        rvGame.setLayoutManager(new LinearLayoutManager(this));
        // Both lists sit inside the page's ScrollView, so their own nested scrolling is turned off
        // and the outer view scrolls them.
        rvPhoto.setNestedScrollingEnabled(false);
        rvGame.setNestedScrollingEnabled(false);
        // Three spans with 8 dp of spacing, converted to pixels for this screen's density.
        rvPhoto.addItemDecoration(new GridItemDecoration(3, SizeUtil.dp2px(this, 8), false));
        photoAdapter = new MultiTypeAdapter(imageUrls);
        photoAdapter.register(String.class, new GoodsGamePhotoViewProvider(imageUrls));
        gameAdapter = new MultiTypeAdapter(items);
        gameAdapter.register(ShopListBean.DataBean.ListBean.class, new DealNewSaleItemViewProvider(false, true));
        rvPhoto.setAdapter(photoAdapter);
        rvGame.setAdapter(gameAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including right after onCreate, so returning from another screen
        // such as the purchase page reloads the current account.
        loadDetail();
    }

    /**
     * Delivered on the main thread, so the views can be updated here. Switching accountId also
     * changes which account later favor and buy clicks act on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDetail(GoodsDetailEvent event) {
        this.accountId = event.getId();
        loadDetail();
    }

    /**
     * Fetches page 1 with offset 10, the first ten listings for the given game. Errors and empty
     * replies leave the previous list on screen.
     */
    private void loadAccounts(String gameId) {
        HttpParams httpParams = AppApi.getCommonHttpParams("deal/account/list");
        httpParams.put("page", 1);
        httpParams.put("offset", 10);
        httpParams.put("gameid", gameId);
        NetRequest.request(this).setParams(httpParams).execute(AppApi.getUrl("deal/account/list"), new HttpJsonCallBackDialog<ShopListBean>() {
            @Override
            public void onDataSuccess(ShopListBean shopListBean) {
                if (shopListBean != null && shopListBean.getData() != null && shopListBean.getData().getList() != null) {
                    items.clear();
                    items.addAll(shopListBean.getData().getList());
                    gameAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onJsonSuccess(int errorNo, String strMsg, String json) {
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String json) {

            }
        });
    }

    /**
     * Mirrors whether the shown account is favored: it is set from is_collect in showDetail and
     * flipped after each successful favor request.
     */
    private boolean favored = false;

    /**
     * The argument is the current state, not the target state. If favor is true, the request sends
     * operation "2" and the icon becomes huosdk_shoucang; if false, it sends "1" and the icon
     * becomes huosdk_shoucang2. This matches the mapping showDetail uses for is_collect.
     */
    public void updateFavor(boolean favor) {
        AccountOperationFavorRequestBean requestBean = new AccountOperationFavorRequestBean();
        // Uses accountId, so after an event update this refers to the account on screen.
        requestBean.setId(accountId + "");
        requestBean.setOperation(favor ? "2" : "1");
        final int iconRes = favor ? R.mipmap.huosdk_shoucang : R.mipmap.huosdk_shoucang2;
        // The request bean is serialized to JSON for HttpParamsBuild, and the same build supplies
        // the auth key the callback is created with.
        HttpParamsBuild build = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<ResultBean> httpCallbackDecode = new HttpCallbackDecode<ResultBean>(mContext, build.getAuthkey()) {
            @Override
            public void onDataSuccess(ResultBean data) {

            }

            @Override
            public void onDataSuccess(ResultBean data, String code, String msg) {
                // Any code other than "200" leaves the icon and flag unchanged and shows the
                // message.
                if ("200".equals(code)) {
                    Drawable drawable = mContext.getResources().getDrawable(iconRes);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvFavor.setCompoundDrawables(null, drawable, null, null);
                    // The flag is toggled, not set, so it stays correct only while each click is
                    // answered before the next one; the non-cancelable loading dialog below keeps
                    // it that way.
                    favored = !favored;
                } else {
                    T.showToast(mContext, "操作失败 " + msg);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                L.e(TAG, code + " " + msg);
                T.showToast(mContext, "操作失败 " + msg);
            }
        };
        httpCallbackDecode.setShowTs(true);
        // The loading dialog cannot be dismissed, so the user waits for the favor reply before
        // clicking again.
        httpCallbackDecode.setLoadingCancel(false);
        httpCallbackDecode.setShowLoading(true);
        RxVolley.post(AppApi.getUrl("deal/account/operation_collect"), build.getHttpParams(), httpCallbackDecode);

    }

    /**
     * Requests the account currently held in accountId; a later event or resume simply issues
     * another request.
     */
    private void loadDetail() {
        HttpParams httpParams = AppApi.getCommonHttpParams("deal/account/read");
        httpParams.put("id", accountId);
        NetRequest.request(this).setParams(httpParams).execute(AppApi.getUrl("deal/account/read"), new HttpJsonCallBackDialog<ShopAccountDetailBean>() {
            @Override
            public void onDataSuccess(ShopAccountDetailBean shopAccountBean) {
                showDetail(shopAccountBean.getData());
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String json) {
                // showDetail ignores null, so a failed load leaves the previously shown account
                // and detail unchanged.
                showDetail(null);
            }
        });
    }

    private void showDetail(ShopAccountDetailBean.DataBean data) {
        if (data == null) return;
        // Jumps back to the top, so a detail swapped in by an event is not shown mid-scroll.
        scrollView.fullScroll(ScrollView.FOCUS_UP);
        this.detail = data;
        GlideDisplay.display(ivIcon, data.getIcon());
        tvGameName.setText(data.getGamename());
        tvUserName.setText(data.getGamename() + "其他商品");
        tvAccouontId.setText("小号ID: " + data.getMg_mem_id());
        tvGameArea.setText("区号: " + data.getServername());
        tvSalePrice.setText("¥" + data.getTotal_price());
        tvTotalPay.setText("累计充值：¥" + data.getCharge() + "元");
        // create_time is in seconds and is multiplied by 1000L into milliseconds as a long. For
        // example, 1,500,000,000 × 1000 would overflow an int. A value of 0 or less leaves the
        // previous text in place.
        if (data.getCreate_time() > 0) {
            tvLaunchTime.setText("上架时间: " + dateFormat.format(new Date(data.getCreate_time() * 1000L)));
        }
        tvTitle.setText(data.getTitle());
        tvDesc.setText(data.getDescription());
        imageUrls.clear();
        // Filled in place because the adapter and the photo provider both hold this list.
        imageUrls.addAll(data.getImage());
        photoAdapter.notifyDataSetChanged();
        // is_self 1 shows the buy area and 2 hides it; any other value leaves visibility as it
        // was.
        if (data.getIs_self() == 1) {
            btnBuy.setVisibility(View.VISIBLE);
            ll_buy.setVisibility(View.VISIBLE);
        } else if (data.getIs_self() == 2) {
            btnBuy.setVisibility(View.GONE);
            ll_buy.setVisibility(View.GONE);
        }
        // Only is_collect 2 counts as favored, and it shows huosdk_shoucang2; every other value
        // shows huosdk_shoucang and clears the flag.
        int iconRes = data.getIs_collect() == 2 ? R.mipmap.huosdk_shoucang2 : R.mipmap.huosdk_shoucang;
        favored = data.getIs_collect() == 2;
        Drawable drawable = mContext.getResources().getDrawable(iconRes);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvFavor.setCompoundDrawables(null, drawable, null, null);

        // A traded order, where either is_buy or is_sell is 2, forces the button visible and
        // disables it, even when is_self 2 hid it above.
        if (data.getOrder() != null && (data.getOrder().getIs_buy() == 2 || data.getOrder().getIs_sell() == 2)) {
            btnBuy.setVisibility(View.VISIBLE);
            btnBuy.setText("已交易");
            btnBuy.setBackgroundResource(R.drawable.bg_button_unenable);
            btnBuy.setClickable(false);
        } else {
            // An untraded account shown after a traded one gets the buy button back.
            btnBuy.setText("立即购买");
            btnBuy.setBackgroundResource(R.color.orange);
            btnBuy.setClickable(true);
        }
        // 加载游戏小号
        loadAccounts(data.getGameid() + "");
    }

    @OnClick({R.id.iv_titleLeft, R.id.tv_more, R.id.ll_game_detail, R.id.tv_favor,
            R.id.btn_buy})
    public void actionClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.tv_more:
                // detail is set only once a load has succeeded; before that, these clicks do
                // nothing.
                if (detail != null) {
                    AccountListActivity.start(mContext, "normal", detail.getGamename(), detail.getGameid() + "");
                }
                break;
            case R.id.ll_game_detail:
                if (detail != null) {
                    GameDetailV4Activity.start(mContext, detail.getGameid() + "");
                }
                break;
            // Passes the current state; updateFavor decides the operation from it.
            case R.id.tv_favor:
                updateFavor(favored);
                break;
            case R.id.btn_buy:
                // Purchase starts only from the dialog's confirm callback and uses accountId, the
                // id of the account currently loaded; cancel does nothing.
                new BuyHintDialogUtil().show(mContext, new BuyHintDialogUtil.Listener() {
                    @Override
                    public void onConfirm() {
                        ChargeActivityForWap.start(mContext, AppApi.getUrl("account/buy"), "确认订单", accountId);
                    }

                    @Override
                    public void onCancel() {

                    }
                });

                break;
        }
    }

    /**
     * The id is read back in onCreate under the same "id" key.
     */
    public static void start(Context context, int id) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
