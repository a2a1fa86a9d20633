/*
 * Shows a game feed in a swipe-to-refresh RecyclerView, built from one homepage request sent with
 * is_bt "2". onCreateViewLazy sets the layout and calls setupViews, which registers a view
 * provider for each row class on a MultiTypeAdapter over items, wires the refresh helper and
 * starts a refresh. The page-1 reply is stored in dataBean, and refreshItems turns it into an
 * ordered row list for the helper. items, refreshHelper and refreshItems are package-visible so
 * MainBTSpecialCallback can drive the same list.
 */
package com.quasanex.app.huov8.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.AdImage;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameBeanList;
import com.quasanex.app.huov7.model.GamelikeBean;
import com.quasanex.app.huov7.model.HomePage1Data;
import com.quasanex.app.huov7.model.MainTjViewPagerBean;
import com.quasanex.app.huov7.model.SpecialListBean;
import com.quasanex.app.huov7.model.SplitLine;
import com.quasanex.app.huov7.model.TjAdText;
import com.quasanex.app.huov7.model.TjAdTop;
import com.quasanex.app.huov7.model.TjColumnHead;
import com.quasanex.app.huov7.provider.AdImageViewProvider;
import com.quasanex.app.huov7.provider.GameItemViewProvider;
import com.quasanex.app.huov7.provider.GamelikeListProvider;
import com.quasanex.app.huov7.provider.MainTjSearchProvider;
import com.quasanex.app.huov7.provider.MainTjViewPagerProvider;
import com.quasanex.app.huov7.provider.RemdGameListProvider;
import com.quasanex.app.huov7.provider.TjAdTextViewProvider;
import com.quasanex.app.huov7.provider.TjAdTopViewProvider;
import com.quasanex.app.huov7.provider.TjColumnHeadViewProvider;
import com.quasanex.app.huov7.ui.DownloadManagerActivity;
import com.quasanex.app.huov7.ui.MessageActivity;
import com.quasanex.app.huov8.ui.SearchGameActivity;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;
import com.liang530.utils.BaseAppUtil;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;

public class MainBTFragment extends AutoLazyFragment implements AdvRefreshListener {


    @BindView(R.id.recyclerView)
    RecyclerView recyMainTj;

    /**
     * setupViews reads both bound views, so they must be set before it runs.
     */
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout srfMainTj;

    private MultiTypeAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Cap on the rows taken from each game list in refreshItems.
     */
    private int pageSize = 20;
    /**
     * Created in setupViews; MainBTSpecialCallback also reports results through it.
     */
    BaseRefreshLayout refreshHelper;
    /**
     * The adapter's backing list; refreshItems and MainBTSpecialCallback both pass this same
     * instance to the helper.
     */
    Items items = new Items();


    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_game_list);

        setupViews();
    }


    private void setupViews() {
        // Created before the providers because TjColumnHeadViewProvider takes it as an argument.
        refreshHelper = new MVCSwipeRefreshHelper(srfMainTj);
        adapter = new MultiTypeAdapter(items);
        adapter.applyGlobalMultiTypePool();
        // SplitLine rows are added below; no global pool registers them, so they are registered here.
        adapter.register(SplitLine.class, new com.quasanex.app.huov7.provider.SplitLineViewProvider());
        TjAdTopViewProvider adTopViewProvider = new TjAdTopViewProvider();
        setAdTopHeight(adTopViewProvider);
        adapter.register(TjAdTop.class, adTopViewProvider);//轮播
        adapter.register(TjAdText.class, new TjAdTextViewProvider());//公告
        adapter.register(TjColumnHead.class, new TjColumnHeadViewProvider(refreshHelper,"2"));//栏目标题
        adapter.register(AdImage.class, new AdImageViewProvider());//单图片广告
        adapter.register(GameBean.class, new GameItemViewProvider());
        adapter.register(GamelikeBean.class, new GamelikeListProvider());
        adapter.register(GameBeanList.RemdDataBean.class, new RemdGameListProvider(1));//推荐游戏
        adapter.register(MainTjViewPagerBean.class, new MainTjViewPagerProvider());
        // String rows, which refreshItems uses for the search word, render through
        // MainTjSearchProvider.
        adapter.register(String.class, new MainTjSearchProvider(2));

        layoutManager = new LinearLayoutManager(mContext);
        recyMainTj.setLayoutManager(layoutManager);
        recyMainTj.setItemAnimator(new RecyclerViewNoAnimator());
        adapter.notifyDataSetChanged();

        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.setAdapter(adapter);
        // refresh() runs last, once the helper already holds this fragment as its listener and the
        // adapter.
        refreshHelper.refresh();

    }

    private void setAdTopHeight(TjAdTopViewProvider adTopViewProvider) {
        // Width minus two 28.5 dp margins, divided by 2.4, plus 8 dp, truncated to int. If dip2px
        // gives 86 and 24 on a 1080-px-wide screen: (1080 - 172) / 2.4 = 378.3, plus 24 = 402.3,
        // so 402.
        int height = (int) ((BaseAppUtil.getDeviceWidth(getContext()) - BaseAppUtil.dip2px(getContext(), 28.5f) * 2) / 2.4f + BaseAppUtil.dip2px(getContext(), 8));
        adTopViewProvider.setHeight(height);
    }

    /**
     * Maps four view ids to actions; any other id falls through and does nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_gameSearch:
                SearchGameActivity.start(mContext,"game");
                break;
            case R.id.iv_tj_downManager:
                DownloadManagerActivity.start(mContext);
                break;
            case R.id.btn_to_top:
                recyMainTj.smoothScrollToPosition(0);
                break;
            case R.id.rl_goto_msg:
                MessageActivity.start(mContext);
                break;
        }
    }




    @Override
    public void getPageData(int page) {
        // Only page 1 sends a request; other page numbers match no case, so nothing is requested
        // or reported.
        switch (page) {
            case 1:
                HttpParams paramsMainTj = AppApi.getCommonHttpParams("homepage");
                // MainDiscountFragment sends the same homepage request with is_bt "1"; this value
                // is the only difference between the two requests.
                paramsMainTj.put("is_bt", "2");
                NetRequest.request(this)
                        .setParams(paramsMainTj)
                        .execute(AppApi.getUrl("homepage"), new HttpJsonCallBackDialog<HomePage1Data>() {

                            @Override
                            public void onDataSuccess(HomePage1Data data) {
                                // A reply without a data body leaves dataBean unchanged and
                                // reports page 1 with null data.
                                if (data != null && data.getData() != null) {
                                    dataBean = data.getData();
                                    refreshItems();
                                } else {
                                    refreshHelper.resultLoadData(items, null, 1);
                                }
                            }

                            // Both failure paths report the current items with null data and a
                            // null page, and leave dataBean as it was.
                            @Override
                            public void onJsonSuccess(int errorNo, String strMsg, String rawJson) {
                                refreshHelper.resultLoadData(items, null, null);
                            }

                            @Override
                            public void onFailure(int errorNo, String strMsg, String rawJson) {
                                refreshHelper.resultLoadData(items, null, null);
                            }
                        });
                break;
        }
    }


    /**
     * Set by MainBTSpecialCallback when its page-1 reply has data.
     */
    SpecialListBean specialList;
    /**
     * Last homepage data body; every refreshItems call rebuilds all rows from it, including calls
     * from MainBTSpecialCallback.
     */
    HomePage1Data.DataBean dataBean;


    @Override
    protected void onDestroyViewLazy() {
        // Unregisters from EventBus only when registered, before the base class tears down the
        // view.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyViewLazy();
    }

    /**
     * Rebuilds every row from dataBean in a fixed order: search word, banner, notices, finegame,
     * divider, three-list pager, first homenewgame entry, column head 2, up to pageSize hot games,
     * first homehotgame entry. With dataBean null the list stays empty and page 1 is still
     * reported.
     */
    final void refreshItems() {
        Items temp = new Items();
        if (dataBean != null) {
            // Adding "" turns a null search word into the text "null", so this String row is
            // always present.
            temp.add(dataBean.getSearch_word() + "");
            // The banner row is always added; with no hometopper entries it carries an empty list.
            if (dataBean.getHometopper() != null && dataBean.getHometopper().getList() != null && dataBean.getHometopper().getList().size() > 0) {
                temp.add(new TjAdTop(dataBean.getHometopper().getList()));//广告
            } else {
                temp.add(new TjAdTop(new ArrayList<GameBean>()));//广告
            }


            // Notices need at least one entry, while finegame below is added even when its list is
            // empty.
            if (dataBean.getTexthome() != null) {
                if (dataBean.getTexthome().getList() != null && dataBean.getTexthome().getList().size() > 0) {
                    temp.add(new TjAdText(dataBean.getTexthome().getList()));//公告
                }
            }

            if (dataBean.getFinegame() != null) {
                if (dataBean.getFinegame().getList() != null) {
                    temp.add(dataBean.getFinegame());//推荐游戏
                }
            }
            temp.add(new SplitLine());
            MainTjViewPagerBean vpBean = new MainTjViewPagerBean();
            if (dataBean.getNewgame() != null && dataBean.getNewgame().getList() != null) {
                // Each pager list is capped at pageSize (20). subList is a view of the server
                // list, not a copy. A section with no list is left out.
                if (dataBean.getNewgame().getList().size() >= pageSize) {
                    vpBean.setNewGames(dataBean.getNewgame().getList().subList(0, pageSize));
                } else {
                    vpBean.setNewGames(dataBean.getNewgame().getList());
                }
            }
            if (dataBean.getNewrmd() != null && dataBean.getNewrmd().getList() != null) {
                if (dataBean.getNewrmd().getList().size() >= pageSize) {
                    vpBean.setRmdGames(dataBean.getNewrmd().getList().subList(0, pageSize));
                } else {
                    vpBean.setRmdGames(dataBean.getNewrmd().getList());
                }
            }
            if (dataBean.getLevelgame() != null && dataBean.getLevelgame().getList() != null) {
                if (dataBean.getLevelgame().getList().size() >= pageSize) {
                    vpBean.setVipGames(dataBean.getLevelgame().getList().subList(0, pageSize));
                } else {
                    vpBean.setVipGames(dataBean.getLevelgame().getList());
                }
            }
            temp.add(vpBean);

            // Only the first homenewgame entry becomes a row.
            if (dataBean.getHomenewgame() != null && dataBean.getHomenewgame().getList() != null && dataBean.getHomenewgame().getList().size() > 0) {
                temp.add(dataBean.getHomenewgame().getList().get(0));//热服推荐
            }

            temp.add(new TjColumnHead(2));
            if (dataBean.getHotgame() != null && dataBean.getHotgame() != null && dataBean.getHotgame().getList() != null && dataBean.getHotgame().getList().size() > 0) {
                // index rises before the check, so the 21st game breaks the loop: 25 hot games
                // give 20 rows, and 12 give all 12.
                int index = 0;
                for (GameBean gameBean : dataBean.getHotgame().getList()) {
                    index++;
                    if (index > this.pageSize) {
                        break;
                    }
                    temp.add(gameBean);
                }
            }
            if (dataBean.getHomehotgame() != null && dataBean.getHomehotgame().getList() != null && dataBean.getHomehotgame().getList().size() > 0) {
                temp.add(dataBean.getHomehotgame().getList().get(0));//推荐游戏
            }
        }

        // items is the adapter's own list; it is emptied before the helper is handed temp as
        // page-1 data.
        this.items.clear();
        //网络请求完成
        refreshHelper.resultLoadData(this.items, temp, 1);
    }
}
