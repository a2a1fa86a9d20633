/*
 * Shows one game's detail screen, a header with icon, size, discount, tags, server openings and a
 * news row above a tabbed pager. The game id comes from the launch intent, and loadGameDetail
 * fetches the game; on success setupTabs builds the tab fragments and then bindGameInfo fills the
 * header. bindGameInfo then starts the news and recommended-games requests, whose callbacks write
 * into the header and into the fragments. Share data is fetched separately at creation and kept in
 * shareData. Share choices arrive as EventBus events between registration in onCreate and
 * unregistration in onDestroy.
 */
package com.quasanex.app.huov7.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.VpAdapter;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameBeanList;
import com.quasanex.app.huov7.model.GameDetail;
import com.quasanex.app.huov7.model.NewsListBean;
import com.quasanex.app.huov7.model.ShareResultBean;
import com.quasanex.app.huov7.model.StartServerInfo;
import com.quasanex.app.huov7.rebate.view.RebateGameTagView;
import com.quasanex.app.huov7.share.model.ShareOptionEvent;
import com.quasanex.app.huov7.share.ui.MakeMoneyActivity;
import com.quasanex.app.huov7.share.ui.dialog.ShareOptionDialogUtil;
import com.quasanex.app.huov7.sharesdk.ShareDataEvent;
import com.quasanex.app.huov7.sharesdk.ShareUtil;
import com.quasanex.app.huov7.ui.fragment.DetailDescFragment;
import com.quasanex.app.huov7.ui.fragment.GiftListFragmentV4;
import com.quasanex.app.huov7.ui.fragment.RebateIntroduceFragment;
import com.quasanex.app.huov7.view.GameDetailDownView;
import com.quasanex.app.huov7.view.LoadStatusView;
import com.quasanex.app.huov7.view.StartServerView;
import com.quasanex.app.huov8.ui.fragment.DealGameByIdFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.game.sdk.SdkConstant;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.log.L;
import com.liang530.log.T;
import com.liang530.manager.AppManager;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;
import com.liang530.utils.BaseAppUtil;
import com.liang530.utils.GlideDisplay;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;
import com.liang530.views.viewpager.SViewPager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GameDetailV4Activity extends ImmerseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.iv_downManager)
    ImageView ivDownManager;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.gameTagView)
    RebateGameTagView gameTagView;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.loadview)
    LoadStatusView loadview;
    @BindView(R.id.gameDetailDownView)
    GameDetailDownView gameDetailDownView;
    @BindView(R.id.viewpager)
    SViewPager viewpager;
    @BindView(R.id.ll_headView)
    LinearLayout llHeadView;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;

    /**
     * Default three titles match the pager built when the game is not type 2; setupTabs swaps in a
     * four-title array when a rebate tab is inserted, so titles and fragments stay aligned by
     * index.
     */
    private String[] tabTitles = new String[]{"简介", "交易", "礼包"};
    private VpAdapter pagerAdapter;
    private GameBean gameBean;
    @BindView(R.id.iv_game_img)
    RoundedImageView ivGameImg;
    @BindView(R.id.tv_game_name)
    TextView tvGameName;
    @BindView(R.id.tv_game_size)
    TextView tvGameSize;
    @BindView(R.id.tv_first_discount)
    TextView tvFirstDiscount;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.ll_discount)
    LinearLayout llDiscount;
    @BindView(R.id.ll_size_type)
    LinearLayout llSizeType;
    @BindView(R.id.line_server_info)
    View lineServerInfo;
    @BindView(R.id.ll_server_info)
    LinearLayout llServerInfo;
    @BindView(R.id.ll_server_line)
    LinearLayout llServerLine;
    @BindView(R.id.tv_news_title)
    TextView tvNewsTitle;
    @BindView(R.id.ll_news)
    LinearLayout llNews;
    @BindView(R.id.line_news)
    View lineNews;
    @BindView(R.id.ll_vip)
    LinearLayout llVip;
    @BindView(R.id.tv_vip_title)
    TextView tvVipTitle;

    private DetailDescFragment descFragment;
    private GiftListFragmentV4 giftFragment;
    private RebateIntroduceFragment rebateFragment;
    private DealGameByIdFragment dealFragment;

    /**
     * Rebuilt by setupTabs on each successful detail load; its order is the tab order the pager
     * and the tab layout display.
     */
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Overwritten in initPage by the intent extra; if the extra is absent the field becomes null,
     * which loadNews checks before sending it.
     */
    private String gameId = "0";//传过来的gameId
    /**
     * Stays null until the share request succeeds; every share path checks it and shows a retry
     * toast while it is null.
     */
    ShareResultBean.DateBean shareData;
    /**
     * First news entry from loadNews, kept so a tap on the news row can open its detail page; null
     * until news has loaded.
     */
    NewsListBean.DataBean.ListBean newsItem;

    /**
     * Launches the detail screen for gameId; if the activity AppManager reports as current is
     * already a detail screen, it is finished after the new one starts, so opening one game from
     * another replaces the screen instead of stacking it.
     */
    public static void start(Context context, String gameId) {
        Intent intent = new Intent(context, GameDetailV4Activity.class);
        intent.putExtra("gameId", gameId);
        context.startActivity(intent);
        Activity activity = AppManager.getInstance().currentActivity();
        if (activity instanceof GameDetailV4Activity) {
            activity.finish();
        }
    }

    /**
     * Binding views before registering with EventBus and loading ensures every bound field is set
     * before any callback or event can touch it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_detail_v4);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initPage();
    }

    /**
     * The retry listener repeats only the detail request; the share request runs once here and is
     * not repeated on retry.
     */
    private void initPage() {
        gameId = getIntent().getStringExtra("gameId");
        tvTitleName.setText("游戏专区");
        loadview.showLoading();
        loadview.setOnLoadRefreshListener(new LoadStatusView.OnLoadRefreshListener() {
            @Override
            public void onLoadRefresh() {
                loadGameDetail();
            }
        });
        loadGameDetail();
        loadShareInfo();
    }

    /**
     * Builds the pager from the loaded game: description first, a rebate tab only when getIs_bt()
     * is 2, then trade and gifts. For example, getIs_bt() of 2 gives four tabs, with rebate at
     * index 1; any other value gives three. The rebate fragment is created on every path so
     * bindGameInfo and loadRecommendGames always have a non-null target, and bindGameInfo must run
     * after this because it calls into these fragments.
     */
    private void setupTabs(final GameBean gameBean) {
        fragments.clear();
        descFragment = new DetailDescFragment();
        fragments.add(descFragment);
        rebateFragment = RebateIntroduceFragment.newInstance(gameId);
        if (gameBean.getIs_bt() == 2) {
            fragments.add(rebateFragment);
            tabTitles = new String[]{"简介", "充值返利", "交易", "礼包"};
        }
        dealFragment = DealGameByIdFragment.newInstance(gameId);
        fragments.add(dealFragment);
        giftFragment = GiftListFragmentV4.newInstance(gameId);
        fragments.add(giftFragment);
        pagerAdapter = new VpAdapter(getSupportFragmentManager(), fragments, tabTitles);
        // A limit of 3 pages on each side keeps all three or four tab fragments alive, so the ones
        // that are not showing also keep the data pushed into them.
        viewpager.setOffscreenPageLimit(3);
        viewpager.setCanScroll(true);
        viewpager.setAdapter(pagerAdapter);
        tablayout.setViewPager(viewpager);
        bindGameInfo(gameBean);
    }

    /**
     * One handler for the title bar and header rows; IDs not listed in the switch do nothing.
     */
    @OnClick({R.id.iv_titleLeft, R.id.tv_share, R.id.iv_share, R.id.iv_downManager,
            R.id.ll_news, R.id.ll_vip, R.id.tv_more_server, R.id.iv_more_server})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            // The text share button opens the earning screen, while the icon opens the platform
            // picker whose choice returns through onShareOptionevent.
            case R.id.tv_share:
                MakeMoneyActivity.start(this);
                break;
            case R.id.iv_share:
                new ShareOptionDialogUtil().show(this);
                break;
            case R.id.iv_downManager:
                DownloadManagerActivity.start(mContext);
                break;
            case R.id.ll_news:
                // The row is a no-op until loadNews has stored an item, which guards taps made
                // before the news response arrives.
                if (newsItem != null) {
                    WebViewActivity.start(mContext, newsItem.getTitle(),
                            AppApi.getUrl("news/webdetail/" + newsItem.getId()), gameId);
                }
                break;
            case R.id.ll_vip:
                // Index 1 is the rebate tab; the row is shown only when getIs_bt() is 2.
                tablayout.setCurrentTab(1);
                // Collapsing the app bar moves the selected rebate tab's content into view below
                // the toolbar.
                appBarLayout.setExpanded(false);
                break;
            case R.id.tv_more_server:
            case R.id.iv_more_server:
                // Both server-list controls open the same screen with mode 1 and the current game
                // id.
                CommentFragmentActivity.startWithId(mContext, 1 , gameId);
                break;
        }
    }

    /**
     * Requests a page of 4 games with the rand flag set and hands the same list to all four
     * fragments. It requires setupTabs to have run first, since the callback uses every fragment
     * field; bindGameInfo calls it only after the tabs exist.
     */
    public void loadRecommendGames() {
        HttpParams params = AppApi.getCommonHttpParams("game/list");
        params.put("rand", 1);
        params.put("cnt", 4);
        params.put("page", 1);
        NetRequest.request(this)
                .setParams(params)
                .execute(AppApi.getUrl("game/list"), new HttpJsonCallBackDialog<GameBeanList>() {
                    @Override
                    public void onDataSuccess(GameBeanList dataObject) {
                        descFragment.showLikeGames(dataObject);
                        rebateFragment.showLikeGames(dataObject);
                        dealFragment.showLikeGames(dataObject);
                        giftFragment.showLikeGames(dataObject);
                    }
                });
    }

    /**
     * Only a success whose payload carries game data builds the page; a null body, a non-success
     * JSON code or a network failure all switch the load view to its fail state, whose refresh
     * listener calls this method again.
     */
    private void loadGameDetail() {
        HttpParams params = AppApi.getCommonHttpParams("game/detail");
        params.put("gameid", gameId + "");
        NetRequest.request(this)
                .setParams(params)
                .execute(AppApi.getUrl("game/detail"), new HttpJsonCallBackDialog<GameDetail>() {
                    @Override
                    public void onDataSuccess(GameDetail dataObject) {
                        if (dataObject != null && dataObject.getData() != null) {
                            GameBean bean = dataObject.getData();
                            setupTabs(bean);
                        } else {
                            loadview.showFail();
                        }
                    }

                    @Override
                    public void onJsonSuccess(int errCode, String msg, String rawJson) {
                        loadview.showFail();
                    }

                    @Override
                    public void onFailure(int code, String strMsg, String rawJson) {
                        loadview.showFail();
                    }
                });
    }

    /**
     * Fills the header from the loaded game and passes it to the description and rebate fragments
     * and to the download bar. It also triggers the news and recommendation requests, so those
     * start only after a successful detail load.
     */
    private void bindGameInfo(GameBean gameBean) {
        this.gameBean = gameBean;
        appBarLayout.setExpanded(true);
        //设置游戏头部
        GlideDisplay.display(ivGameImg, gameBean.getIcon(), R.mipmap.icon_load);
        tvGameName.setText(gameBean.getGamename());
        tvGameSize.setText("大小：" + gameBean.getSize() +
                "  |  下载：" + gameBean.getDowncnt() + "次");
        // The loading state is replaced once the header text and image request are set, before the
        // remaining sections are filled.
        loadview.showSuccess();
        //加载简介信息
        descFragment.setGameBean(gameBean);
        rebateFragment.setGameBean(gameBean);
        gameDetailDownView.setGameBean(gameBean);
        tvVipTitle.setText("《" + gameBean.getGamename() + "》VIP介绍");
        // The VIP row is paired with the rebate tab and shown under the same getIs_bt() == 2
        // condition, so its click never targets a missing tab.
        llVip.setVisibility(gameBean.getIs_bt() == 2 ? View.VISIBLE : View.GONE);
        //设置圆角类型及标签
        gameTagView.clearTags();
        if (gameBean.getIs_bt() != 2) {
            gameTagView.setRadios(10);
            // Type 1 shows the rate as a tenths value with one decimal: 0.65 gives round(65.0) =
            // 65, then 6.5, displayed as 6.5折. Type 2 shows a percentage: 0.05 gives round(5.0) =
            // 5, displayed as 5%. Any other type hides the discount row.
            if (gameBean.getDiscounttype() == 1) {
                llDiscount.setVisibility(View.VISIBLE);
                tvFirstDiscount.setText("首充" +
                        Math.round(gameBean.getFirst_discount() * 100f) / 10f + "折");
                tvDiscount.setText("续充" +
                        Math.round(gameBean.getDiscount() * 100f) / 10f + "折");
            } else if (gameBean.getDiscounttype() == 2) {
                llDiscount.setVisibility(View.VISIBLE);
                tvFirstDiscount.setText("首充返利" +
                        Math.round(gameBean.getFirst_discount() * 100f) + "%");
                tvDiscount.setText("续充返利" +
                        Math.round(gameBean.getDiscount() * 100f) + "%");
            } else {
                llDiscount.setVisibility(View.GONE);
            }
        } else {
            llDiscount.setVisibility(View.GONE);
        }

        // Only type entries with getGtype() of 1 become tags, and their colour fields are stored
        // without the leading hash, so one is prepended to form colour strings such as #ff0000.
        if (gameBean.getType() != null) {
            for (GameBean.TypeBean typeBean : gameBean.getType()) {
                if (typeBean.getGtype() == 1) {
                    gameTagView.addTag(typeBean.getName(),
                            "#" + typeBean.getFont_color(),
                            "#" + typeBean.getBg_color());
                }
            }
        }
        // Refresh is called once after all tags are added, so the view redraws with the full set.
        gameTagView.refresh();
        //加载开服信息
        if (gameBean.getSerlist() != null && gameBean.getSerlist().size() > 0) {
            lineServerInfo.setVisibility(View.VISIBLE);
            llServerInfo.setVisibility(View.VISIBLE);
            llServerLine.removeAllViews();
            StartServerView serverView;
            for (StartServerInfo bean : gameBean.getSerlist()) {
                // getStarttime() holds seconds as a string; multiplying by 1000 gives the
                // milliseconds Date expects. For example, 1500000000 becomes 1500000000000 ms and
                // is shown as month-day hour:minute in the device's default time zone.
                SimpleDateFormat sdr = new SimpleDateFormat("MM-dd HH:mm");
                String date = sdr.format(new Date(
                        Long.parseLong(bean.getStarttime()) * 1000));
                serverView = new StartServerView(mContext, date, bean.getSername());
                llServerLine.addView(serverView);
            }
        } else {
            lineServerInfo.setVisibility(View.GONE);
            llServerInfo.setVisibility(View.GONE);
        }
        //获取游戏热点信息
        loadNews();
        loadRecommendGames();
    }

    /**
     * Share details are requested with the SDK app id rather than this game's id. The result only
     * fills shareData and changes no view.
     */
    private void loadShareInfo() {
        HttpParams params = AppApi.getCommonHttpParams("share/detail");
        params.put("gameid", SdkConstant.HS_APPID);
        NetRequest.request(this)
                .setParams(params)
                .execute(AppApi.getUrl("share/detail"), new HttpJsonCallBackDialog<ShareResultBean>() {
                    @Override
                    public void onDataSuccess(ShareResultBean dataObject) {
                        if (dataObject != null && dataObject.getData() != null) {
                            shareData = dataObject.getData();
                        }
                    }

                    @Override
                    public void onJsonSuccess(int errCode, String msg, String rawJson) {
                        // Error code 1002 is swallowed without any handling; every other code
                        // falls through to the base callback's default handling.
                        switch (errCode) {
                            case 1002:
                                // 1002不做处理
                                break;
                            default:
                                super.onJsonSuccess(errCode, msg, rawJson);
                                break;
                        }
                    }

                    @Override
                    public void onFailure(int code, String strMsg, String rawJson) {
                        super.onFailure(code, strMsg, rawJson);
                    }
                });
    }

    /**
     * Fetches the newest news entry for this game without a progress dialog and toggles the news
     * row and its divider from the result.
     */
    private void loadNews() {
        HttpParams params = AppApi.getCommonHttpParams("news/list");
        params.put("page", 1);
        params.put("offset", 1);
        params.put("catalog", 2);
        if (gameId != null) {
            params.put("gameid", gameId);
        }
        NetRequest.request(this)
                .setParams(params)
                .setShowDialog(false)
                .execute(AppApi.getUrl("news/list"), new HttpJsonCallBackDialog<NewsListBean>() {
                    @Override
                    public void onDataSuccess(NewsListBean dataObject) {
                        // A null or empty list hides the news row.
                        if (dataObject != null
                                && dataObject.getData() != null
                                && dataObject.getData().getList() != null
                                && !dataObject.getData().getList().isEmpty()) {
                            llNews.setVisibility(View.VISIBLE);
                            lineNews.setVisibility(View.VISIBLE);
                            tvNewsTitle.setText(
                                    dataObject.getData().getList().get(0).getTitle());
                            newsItem = dataObject.getData().getList().get(0);
                        } else {
                            llNews.setVisibility(View.GONE);
                            lineNews.setVisibility(View.GONE);
                        }
                    }

                    // Only code 400 hides the row; other non-success codes leave its visibility as
                    // it was.
                    @Override
                    public void onJsonSuccess(int errCode, String msg, String rawJson) {
                        switch (errCode) {
                            case 400:
                                llNews.setVisibility(View.GONE);
                                lineNews.setVisibility(View.GONE);
                                break;
                            default:
                                break;
                        }
                    }

                    // A network failure hides the row instead of reporting an error, so the news
                    // section simply disappears.
                    @Override
                    public void onFailure(int code, String strMsg, String rawJson) {
                        llNews.setVisibility(View.GONE);
                        lineNews.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Delivered on the main thread because the handlers show toasts and start sharing. Types 1 to
     * 5 each select one share platform, 6 copies the share link, and any other value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareOptionevent(ShareOptionEvent event) {
        switch (event.type) {
            case 1:
                shareToPlatform(SinaWeibo.NAME);
                break;
            case 2:
                shareToPlatform(Wechat.NAME);
                break;
            case 3:
                shareToPlatform(WechatMoments.NAME);
                break;
            case 4:
                shareToPlatform(QQ.NAME);
                break;
            case 5:
                shareToPlatform(QZone.NAME);
                break;
            case 6:
                if (shareData != null) {
                    BaseAppUtil.copyToClipboard(mContext, shareData.getUrl());
                    T.show(mContext, "链接已复制到剪贴板");
                } else {
                    T.show(mContext, "暂未获取到分享信息，请稍后再试");
                }
                break;
        }
    }

    /**
     * Builds a share payload from shareData for the named platform. A null or empty share text
     * becomes an empty string, and both the title link and the content link use the same share
     * URL.
     */
    private void shareToPlatform(String platformName) {
        if (shareData == null) {
            T.show(mContext, "暂未获取到分享信息，请稍后再试");
        } else {
            ShareDataEvent event = new ShareDataEvent();
            event.text = TextUtils.isEmpty(shareData.getSharetext()) ? "" : shareData.getSharetext();
            event.title = "天天玩游戏";
            event.titleUrl = shareData.getUrl();
            event.url = shareData.getUrl();
            event.extra = platformName;
            event.resourceId = R.mipmap.ic_launcher;
            // The share title is set through a static setter before the share runs, so it applies
            // to this call and to any later share that does not change it.
            ShareUtil.setShareTitle("邀请好友");
            ShareUtil shareUtil = new ShareUtil();
            // The application context is passed so the share call does not hold onto this
            // activity; the listener only logs success, error or cancel and changes no UI.
            shareUtil.share(mContext.getApplicationContext(), event, new PlatformActionListener() {

                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

                    L.info(getClass().getSimpleName(), "分享成功！：" + hashMap);
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    L.info(getClass().getSimpleName(), "失败！");
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    L.info(getClass().getSimpleName(), "取消！");
                }
            });
        }
    }

    /**
     * Unregisters what onCreate registered, so share events stop reaching a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
