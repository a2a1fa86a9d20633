/*
 * Builds a home screen list in one RecyclerView from two server calls, plus a separate call for
 * marquee text. A refresh helper drives paging through getPageData. Page 1 first fetches the
 * homepage data into homeData, then the special list, and buildHomeItems merges both into a fresh
 * set of rows. Later pages fetch only the special list and append its entries. The shared items
 * list backs the adapter and goes into every resultLoadData call. EventBus MessageEvents switch
 * the message icon, and the marquee listener posts SwitchStatusBarColorEvent as the marquee
 * container is shown or hidden.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.AdImage;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameBeanList;
import com.quasanex.app.huov7.model.GamelikeBean;
import com.quasanex.app.huov7.model.HomePage1Data;
import com.quasanex.app.huov7.model.MainTjViewPagerBean;
import com.quasanex.app.huov7.model.MarqueeBean;
import com.quasanex.app.huov7.model.MessageEvent;
import com.quasanex.app.huov7.model.SpecialListBean;
import com.quasanex.app.huov7.model.SplitLine;
import com.quasanex.app.huov7.model.TjAdText;
import com.quasanex.app.huov7.model.TjAdTop;
import com.quasanex.app.huov7.model.TjColumnHead;
import com.quasanex.app.huov7.provider.AdImageViewProvider;
import com.quasanex.app.huov7.provider.GameItemViewProvider;
import com.quasanex.app.huov7.provider.GamelikeListProvider;
import com.quasanex.app.huov7.provider.MainTjViewPagerProvider;
import com.quasanex.app.huov7.provider.RemdGameListProvider;
import com.quasanex.app.huov7.provider.SpecialListProvider;
import com.quasanex.app.huov7.provider.SplitLineViewProvider;
import com.quasanex.app.huov7.provider.TjAdTextViewProvider;
import com.quasanex.app.huov7.provider.TjAdTopViewProvider;
import com.quasanex.app.huov7.provider.TjColumnHeadViewProvider;
import com.quasanex.app.huov7.rebate.model.SwitchStatusBarColorEvent;
import com.quasanex.app.huov7.rebate.view.MarqueeText;
import com.quasanex.app.huov7.ui.DownloadManagerActivity;
import com.quasanex.app.huov7.ui.MessageActivity;
import com.quasanex.app.huov8.ui.SearchGameActivity;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.log.L;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;
import com.liang530.utils.BaseAppUtil;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements AdvRefreshListener so the refresh helper can ask for a page through getPageData.
 */
public class MainTjFragment extends AutoLazyFragment implements AdvRefreshListener {

    private MultiTypeAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Wraps srfMainTj; every load outcome in this class is reported through its resultLoadData.
     */
    private BaseRefreshLayout refreshHelper;

    @BindView(R.id.recy_main_tj)
    RecyclerView recyMainTj;
    @BindView(R.id.srf_main_tj)
    SwipeRefreshLayout srfMainTj;
    @BindView(R.id.main_gameSearch)
    TextView mainGameSearch;
    @BindView(R.id.btn_to_top)
    Button btnToTop;
    @BindView(R.id.iv_gotoMsg)
    ImageView ivGotoMsg;
    @BindView(R.id.marquee_text)
    MarqueeText marqueeText;
    @BindView(R.id.rl_marquee_text)
    RelativeLayout rl_marquee_text;

    /**
     * Cap on rows taken from each home section; for example 8 new games become the first 5, and 3
     * stay 3.
     */
    private int maxItems = 5;

    /**
     * Same list instance the adapter is built on. buildHomeItems empties it before handing over a
     * page-1 result.
     */
    Items items = new Items();
    /**
     * Assigned only when a homepage response carries data; buildHomeItems reads it, and a failed
     * homepage call leaves the previous value in place.
     */
    HomePage1Data.DataBean homeData;
    /**
     * Assigned only when page 1 of the special list has entries; its list rows are appended after
     * the home rows.
     */
    SpecialListBean specialList;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_main_tj_new);
        // Registered here and unregistered in onDestroyViewLazy, so subscriptions follow the view
        // lifecycle.
        EventBus.getDefault().register(this);
        // initView uses the views bound by setContentView, so it must run after it.
        initView();
    }

    private void initView(){
        refreshHelper = new MVCSwipeRefreshHelper(srfMainTj);
        adapter = new MultiTypeAdapter(items);
        // The global pool is applied first, then the types this screen shows are registered on top
        // of it.
        adapter.applyGlobalMultiTypePool();
        // SplitLine rows are added below; no global pool registers them, so they are registered here.
        adapter.register(SplitLine.class, new SplitLineViewProvider());
        TjAdTopViewProvider adTopViewProvider=new TjAdTopViewProvider();
        // The banner height is computed from the screen width and set on the provider before it is
        // registered.
        setAdTopHeight(adTopViewProvider);
        adapter.register(TjAdTop.class, adTopViewProvider);
        adapter.register(TjAdText.class, new TjAdTextViewProvider());
        adapter.register(TjColumnHead.class, new TjColumnHeadViewProvider(refreshHelper, null));
        adapter.register(AdImage.class, new AdImageViewProvider());
        adapter.register(GameBean.class, new GameItemViewProvider());
        adapter.register(GamelikeBean.class, new GamelikeListProvider());
        adapter.register(SpecialListBean.DataBean.ListBeanX.class, new SpecialListProvider());
        adapter.register(GameBeanList.RemdDataBean.class, new RemdGameListProvider(1));
        adapter.register(MainTjViewPagerBean.class, new MainTjViewPagerProvider());
        layoutManager=new LinearLayoutManager(mContext);
        recyMainTj.setLayoutManager(layoutManager);
        recyMainTj.setItemAnimator(new RecyclerViewNoAnimator());
        adapter.notifyDataSetChanged();
        // Both the listener and the adapter are set before refresh(), so the refresh has somewhere
        // to request pages from and deliver rows to.
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.setAdapter(adapter);
        refreshHelper.refresh();
        // Reads the last sticky MessageEvent once, so the icon reflects an event posted before
        // this fragment registered. With none posted, null goes in and the normal icon is shown.
        onMessageEvent(EventBus.getDefault().getStickyEvent(MessageEvent.class));
        recyMainTj.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Index 2 as the first visible row means rows 0 and 1 have scrolled off, so the
                // button shows; at index 0 or 1 it hides again.
                if(layoutManager.findFirstVisibleItemPosition()>=2){
                    btnToTop.setVisibility(View.VISIBLE);
                }else{
                    btnToTop.setVisibility(View.GONE);
                }
            }
        });
        // Keeps the marquee container and the status bar event in step: the container is shown
        // with true when the text changes, and hidden with false when a run completes.
        marqueeText.setOnRunCompliteListener(new MarqueeText.Listener() {

            @Override
            public void onRunComplete() {
                if(marqueeText != null){
                    rl_marquee_text.setVisibility(View.GONE);
                }
                EventBus.getDefault().post(new SwitchStatusBarColorEvent(false));
            }
            @Override
            public void onTextChanged() {
                if(marqueeText != null){
                    rl_marquee_text.setVisibility(View.VISIBLE);
                }

                EventBus.getDefault().post(new SwitchStatusBarColorEvent(true));
            }
        });
        loadMarquee();
    }

    // banner height: screen width minus both side margins, scaled, plus spacing
    private void setAdTopHeight(TjAdTopViewProvider adTopViewProvider){
        // Worked example, if dip2px gives 57 for 28.5 and 16 for 8 on a 720 px wide screen: (720 -
        // 114) / 2.4 = 252.5, plus 16 = 268.5, cast to 268.
        int bannerHeight=(int)((BaseAppUtil.getDeviceWidth(getContext())- BaseAppUtil.dip2px(getContext(),28.5f)*2)/2.4f
                + BaseAppUtil.dip2px(getContext(),8f));
        adTopViewProvider.setHeight(bannerHeight);
    }

    @OnClick({R.id.main_gameSearch, R.id.iv_tj_downManager,
            R.id.btn_to_top, R.id.rl_goto_msg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.main_gameSearch:
                SearchGameActivity.start(mContext,"game");
                break;
            case R.id.iv_tj_downManager:
                DownloadManagerActivity.start(mContext);
                break;
            case R.id.btn_to_top:
                // Scrolls back to row 0; the scroll listener hides the button once the first
                // visible index drops below 2.
                recyMainTj.smoothScrollToPosition(0);
                break;
            case R.id.rl_goto_msg:
                MessageActivity.start(mContext);
                break;

            default:
                break;
        }
    }

    @Override
    public void getPageData(final int page) {
        // Page 1 chains two requests. The homepage comes first so homeData is set before
        // loadSpecialList builds the rows.
        if(page==1){
            HttpParams params= AppApi.getCommonHttpParams("homepage");
            NetRequest.request(this).setParams(params).execute(AppApi.getUrl("homepage"), new HttpJsonCallBackDialog<HomePage1Data>() {
                @Override
                public void onDataSuccess(HomePage1Data homePageData) {
                    // With no body or no data, the result is reported as null data for page 1, and
                    // the special list is never requested.
                    if(homePageData==null || homePageData.getData()==null){
                        refreshHelper.resultLoadData(items,null,1);
                        return;
                    }else{
                        homeData=homePageData.getData();
                        loadSpecialList(page);
                    }
                }

                @Override
                public void onJsonSuccess(int errorNo, String msg, String strMsg) {
                    // A JSON-level reply without usable data and a transport failure both report
                    // null data and a null page.
                    refreshHelper.resultLoadData(items,null,null);
                }

                @Override
                public void onFailure(int errorNo, String strMsg, String headers) {
                    refreshHelper.resultLoadData(items,null,null);
                }
            });
        }else{
            // Later pages skip the homepage and only fetch more special list entries.
            loadSpecialList(page);
        }
    }

    private void loadSpecialList(final int page){
        HttpParams params= AppApi.getCommonHttpParams("game/speciallist");
        // The requested page number is sent as the "page" parameter.
        params.put("page",page);
        NetRequest.request(this).setParams(params).execute(AppApi.getUrl("game/speciallist"), new HttpJsonCallBackDialog<SpecialListBean>() {
            @Override
            public void onDataSuccess(SpecialListBean specialListBean) {
                // Any one of these counts as empty; for example, a count of 0 is empty even when a
                // list is present.
                if(specialListBean==null ||
                        specialListBean.getData()==null ||
                        specialListBean.getData().getCount()<=0 ||
                        specialListBean.getData().getList() == null){
                    if(page==1){
                        // Page 1 still builds the home rows, using homeData and whatever
                        // specialList was stored earlier.
                        buildHomeItems();
                    }else{
                        // An empty later page reports one page less; for example, an empty page 3
                        // passes 2.
                        refreshHelper.resultLoadData(items,new ArrayList(),page-1);
                    }
                }else{
                    if(page==1){
                        // Stored so that buildHomeItems appends these entries after the home rows.
                        specialList = specialListBean;
                        buildHomeItems();
                    }else{
                        // Later pages hand over only the new entries with Integer.MAX_VALUE, and
                        // items is not cleared here.
                        Items newItems=new Items();
                        newItems.addAll(specialListBean.getData().getList());
                        L.info("kai","1");
                        refreshHelper.resultLoadData(items,newItems,Integer.MAX_VALUE);
                    }
                }
            }

            @Override
            public void onJsonSuccess(int errorNo, String msg, String strMsg) {
                // A server-level reply without data takes the same path as a transport failure.
                onFailure(errorNo, msg, strMsg);
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String headers) {
                // Page 1 still shows the home rows; a later page ends as a failed load.
                if(page==1){
                    buildHomeItems();
                }else{
                    refreshHelper.resultLoadData(items,null,null);
                }
            }
        });
    }

    /**
     * Independent of paging and called once from initView. It runs without a loading dialog.
     */
    private void loadMarquee(){
        HttpParams params= AppApi.getCommonHttpParams("goround");
        NetRequest.request(this).setParams(params).setShowDialog(false).execute(AppApi.getUrl("goround"), new HttpJsonCallBackDialog<MarqueeBean>() {
            @Override
            public void onDataSuccess(MarqueeBean dateBean) {
                // Null or empty text leaves the marquee and its container as they are.
                if(dateBean == null || TextUtils.isEmpty(dateBean.getData())){
                    return;
                }
                marqueeText.setText(dateBean.getData());
            }
        });
    }

    private void buildHomeItems(){
        // Rows are built in a new list and handed over at the end.
        Items newItems=new Items();
        // If no homepage response has set homeData, only the special list rows are produced.
        if(homeData!=null){
            //广告图
            if(homeData.getHometopper()!=null
                    && homeData.getHometopper().getList()!=null
                    && homeData.getHometopper().getList().size()>0){
                newItems.add(new TjAdTop(homeData.getHometopper().getList()));
            }else{
                // The banner row is always added, with an empty list when there are no banner
                // images.
                newItems.add(new TjAdTop(new ArrayList<>()));
            }

            if(homeData.getTexthome()!=null
                    && homeData.getTexthome().getList()!=null
                    && homeData.getTexthome().getList().size()>0){
                newItems.add(new TjAdText(homeData.getTexthome().getList()));
            }
            //精品推荐游戏
            if(homeData.getFinegame()!=null && homeData.getFinegame().getList()!=null){
                newItems.add(homeData.getFinegame());
            }
            //分隔条
            newItems.add(new SplitLine());
            //横向滑动的viewpager
            MainTjViewPagerBean mainTjViewPagerBean=new MainTjViewPagerBean();
            if(homeData.getNewgame()!=null && homeData.getNewgame().getList()!=null){
                // Takes the first maxItems entries through subList; for example, 7 entries give
                // indices 0 to 4.
                if(homeData.getNewgame().getList().size()>=maxItems){
                    mainTjViewPagerBean.setNewGames(homeData.getNewgame().getList().subList(0,maxItems));
                }else{
                    mainTjViewPagerBean.setNewGames(homeData.getNewgame().getList());
                }
            }
            if(homeData.getNewrmd()!=null && homeData.getNewrmd().getList()!=null){
                if(homeData.getNewrmd().getList().size()>=maxItems){
                    mainTjViewPagerBean.setRmdGames(homeData.getNewrmd().getList().subList(0,maxItems));
                }else{
                    mainTjViewPagerBean.setRmdGames(homeData.getNewrmd().getList());
                }
            }
            if(homeData.getLevelgame()!=null && homeData.getLevelgame().getList()!=null){
                if(homeData.getLevelgame().getList().size()>=maxItems){
                    mainTjViewPagerBean.setVipGames(homeData.getLevelgame().getList().subList(0,maxItems));
                }else{
                    mainTjViewPagerBean.setVipGames(homeData.getLevelgame().getList());
                }
            }
            newItems.add(mainTjViewPagerBean);
            //最新推单页广告
            if(homeData.getHomenewgame()!=null
                    && homeData.getHomenewgame().getList()!=null
                    && homeData.getHomenewgame().getList().size()>0){
                // Only the first entry of this ad list becomes a row.
                newItems.add(homeData.getHomenewgame().getList().get(0));
            }
            //热门游戏栏目
            newItems.add(new TjColumnHead(2));
            //热门游戏列表
            if(homeData.getHotgame()!=null
                    && homeData.getHotgame()!=null
                    && homeData.getHotgame().getList()!=null
                    &&homeData.getHotgame().getList().size()>0){
                // count is checked after it is incremented. With 8 hot games, the 6th makes count
                // 6 > 5 and breaks, so exactly 5 are added.
                int count=0;
                for(GameBean gameBean:homeData.getHotgame().getList()){
                    count++;
                    if(count>maxItems){
                        break;
                    }
                    newItems.add(gameBean);
                }

            }
            //游戏热门单页广告
            if(homeData.getHomehotgame()!=null
                    && homeData.getHomehotgame().getList()!=null
                    && homeData.getHomehotgame().getList().size()>0){
                newItems.add(homeData.getHomehotgame().getList().get(0));
            }
        }
        if(specialList!=null){
            // Read without null checks because specialList is stored only after its data and list
            // passed them.
            newItems.addAll(specialList.getData().getList());
        }
        // items is emptied just before newItems is handed over, so a page-1 result replaces the
        // old rows.
        items.clear();
        // Reported with Integer.MAX_VALUE as the page, the same value used for non-empty later
        // pages.
        refreshHelper.resultLoadData(items,newItems,Integer.MAX_VALUE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // The red icon is used only when getNewMsg equals "2"; any other value, or a null event,
        // gives the normal icon.
        if (messageEvent != null
                && "2".equals(messageEvent.getNewMsg())) {
            ivGotoMsg.setImageResource(R.mipmap.syxiaoxi_red);
        } else {
            ivGotoMsg.setImageResource(R.mipmap.syxiaoxi_nomal);
        }
    }

    @Override
    protected void onDestroyViewLazy() {
        // The isRegistered check skips unregister when this object is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyViewLazy();
    }
}
