/*
 * Shows three game lists in a swipeable pager under a sliding tab strip, with a four-column grid
 * of game types above them. onCreateViewLazy reads the arguments, starts the game-type request,
 * wires the grid adapter and the pager, then selects the stored tab position. After that,
 * selectTab and onSwitchFragmentEvent move the pager. Game-type choices are posted as sticky
 * GameTypeSelectEvent objects, and onDestroyViewLazy removes them along with this fragment's bus
 * registration. A sticky SwitchFragmentEvent that exists when setupViews runs is applied as soon
 * as the pager is set up.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.GameTypeTabAdapter;
import com.quasanex.app.huov7.adapter.VpAdapter;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameClassifyListModel;
import com.quasanex.app.huov7.model.GameTypeSelectEvent;
import com.quasanex.app.huov7.model.SwitchFragmentEvent;
import com.flyco.tablayout.SlidingTabLayout;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;
import com.liang530.views.viewpager.SViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GameRankFragment extends AutoLazyFragment {
    private VpAdapter pagerAdapter;

    /**
     * Pages for the pager, in the same order as tabTitles; setupViews fills the list once with
     * three entries.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private String[] tabTitles = {"新游榜", "推荐榜", "人气榜"};
    private GameTypeTabAdapter tabAdapter;
    /**
     * Tab index to show. It defaults to 0, is overwritten from the arguments and by selectTab, and
     * onCreateViewLazy reads it after setupViews.
     */
    private int position = 0;
    private boolean isMVip = false;
    /**
     * Handed to tabAdapter at construction; loadGameTypes later appends to this same field and
     * then notifies the grid's adapter.
     */
    private List<GameClassifyListModel.GameClassify> gameClassifies = new ArrayList<>();
    private String isBt;

    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;

    @BindView(R.id.vp_main_game)
    SViewPager vpMainGame;

    @BindView(R.id.tab_classify_recy)
    RecyclerView tabClassifyRecy;

    /**
     * 工厂方法
     *
     * @param position 选中tab位置
     * @return 返回GameRankFragment
     */
    public static GameRankFragment newInstance(boolean isMVip, int position, String isBt){
        GameRankFragment fragment = new GameRankFragment();
        Bundle args = new Bundle();
        args.putBoolean("isMVip", isMVip);
        args.putInt("position", position);
        args.putString("is_bt", isBt);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_game_rank);
        setupViews();
        // Runs after setupViews, so position holds either the argument value or the tab set by a
        // replayed SwitchFragmentEvent.
        selectTab(position);
    }

    private void setupViews() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            isMVip = arguments.getBoolean("isMVip",false);
            position = arguments.getInt("position",0);
            isBt = arguments.getString("is_bt");
        }

        loadGameTypes();
        tabClassifyRecy.setLayoutManager(new GridLayoutManager(mContext, 4));
        tabAdapter = new GameTypeTabAdapter(gameClassifies, new GameTypeTabAdapter.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {

            }
        });
        // A member-VIP entry starts with the second grid cell selected, otherwise the first. For
        // VIP, a sticky event with type id "-1" is posted right away so subscribers still get a
        // selection before the types arrive.
        tabAdapter.setSelectPosition(isMVip ? 1 : 0);
        if(isMVip){
            EventBus.getDefault().postSticky(new GameTypeSelectEvent("-1"));
        }
        tabClassifyRecy.setAdapter(tabAdapter);

        // The three pages differ only in which numeric argument is set to 2, and each one gets
        // isBt from the arguments.
        fragments.add(GameListFragment.newInstance(false, false, 0, 2, 0, 0, 0,null, isBt));
        fragments.add(GameListFragment.newInstance(false, false, 0, 0, 2, 0, 0,null, isBt));
        fragments.add(GameListFragment.newInstance(false, false, 2, 0, 0, 0, 0,null, isBt));

        pagerAdapter = new VpAdapter(getChildFragmentManager(), fragments, tabTitles);
        // A limit of 3 covers every page, so all three stay attached while moving between tabs.
        vpMainGame.setOffscreenPageLimit(3);
        vpMainGame.setAdapter(pagerAdapter);
        vpMainGame.setCanScroll(true);
        // The pager needs its adapter before it is handed to the tab strip, which takes its tab
        // titles from that adapter.
        tablayout.setViewPager(vpMainGame);

        // Applies a SwitchFragmentEvent that was posted sticky before the pager existed, by
        // calling the handler directly.
        SwitchFragmentEvent event = EventBus.getDefault().getStickyEvent(SwitchFragmentEvent.class);
        if(event != null){
            onSwitchFragmentEvent(event);
        }

    }


    private void loadGameTypes() {
        HttpParams params = AppApi.getCommonHttpParams("game/gametype");

        NetRequest.request(this).setParams(params)
                .setShowDialog(false)
                .execute(AppApi.getUrl("game/gametype"), new HttpJsonCallBackDialog<GameClassifyListModel>() {

                    @Override
                    public void onDataSuccess(GameClassifyListModel data) {
                        if (data != null && data.getData().getCount() > 0) {

                            // This local shadows the field; the field is reached through
                            // GameRankFragment.this.
                            List<GameClassifyListModel.GameClassify> gameClassifies = new ArrayList<>();
                            for (GameClassifyListModel.GameClassify classify : data.getData().getList()) {
                                gameClassifies.add(classify);
                            }

                            if (gameClassifies.size() > 0) {
                                // The extra entry is inserted only when there are fetched types,
                                // so the grid is either empty or starts with it. Example: with two
                                // fetched types, the field holds 3 entries and the first fetched
                                // type sits at index 1, which matches the VIP selection set in
                                // setupViews.
                                GameRankFragment.this.gameClassifies.add(new GameClassifyListModel.GameClassify("全部游戏"));
                            }


                            GameRankFragment.this.gameClassifies.addAll(gameClassifies);
                            if(isMVip){
                                // The local list's first element is the first fetched type. A new
                                // sticky post replaces the earlier "-1" event as the one kept for
                                // this class.
                                EventBus.getDefault().postSticky(new GameTypeSelectEvent(gameClassifies.get(0).getTypeid()));
                            }
                            tabClassifyRecy.getAdapter().notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Before the views are bound only the field is stored; the bound call in onCreateViewLazy(Bundle) then
     * applies it.
     */
    public void selectTab(int position){
        this.position = position;
        // tablayout and vpMainGame are bound together, so checking one also guards the pager call.
        if(tablayout != null) {
            tablayout.setCurrentTab(position);
            // false switches pages without the scroll animation.
            vpMainGame.setCurrentItem(position, false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    public void onSwitchFragmentEvent(SwitchFragmentEvent event){
        // Only events whose activityClassName matches the hosting activity apply here.
        if(!getActivity().getClass().getName().equals(event.activityClassName)){
            return;
        }
        // positions[1] is the tab index used here. The event is removed from the sticky store only
        // when exactly two positions are given; with three or more it stays sticky.
        if(event.positions.length > 1){
            selectTab(event.positions[1]);
            if(event.positions.length == 2){
                EventBus.getDefault().removeStickyEvent(event);
            }
        }
    }

    @Override
    protected void onDestroyViewLazy() {
        // Removes the sticky game-type selection so a later screen does not start from it. It also
        // drops this fragment's bus registration if one exists, before the base teardown.
        GameTypeSelectEvent event = EventBus.getDefault().getStickyEvent(GameTypeSelectEvent.class);
        if(event != null){
            EventBus.getDefault().removeStickyEvent(event);
        }
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyViewLazy();
    }
}
