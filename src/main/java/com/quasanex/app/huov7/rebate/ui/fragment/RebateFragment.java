/*
 * Hosts the rebate screen: a title bar that links to the application record, a text banner that
 * starts hidden and is filled over EventBus, and a two-tab pager holding the rebate game list and
 * the rebate/explain web page. setupViews builds the pages once the lazy view exists, then applies
 * any pending sticky SwitchFragmentEvent, so another screen can choose the tab before this one is
 * shown. The fragment is an EventBus subscriber only between onCreateViewLazy and
 * onDestroyViewLazy. Banner items arrive as paged TextAdEvents that either replace or extend the
 * list.
 */
package com.quasanex.app.huov7.rebate.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brioal.adtextviewlib.entity.AdEntity;
import com.brioal.adtextviewlib.view.ADTextView;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.SwitchFragmentEvent;
import com.quasanex.app.huov7.rebate.ui.ApplyRecordActivity;
import com.quasanex.app.huov7.share.model.TextAdEvent;
import com.quasanex.app.huov7.ui.CommentFragmentActivity;
import com.quasanex.app.huov7.ui.GameDetailV4Activity;
import com.flyco.tablayout.SlidingTabLayout;
import com.liang530.views.viewpager.SViewPager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RebateFragment extends AutoLazyFragment {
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
    @BindView(R.id.ad_textview)
    ADTextView adTextview;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.ll_text_ad)
    LinearLayout llTextAd;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.vp_rebate)
    SViewPager vpRebate;

    /**
     * Index i here pairs with tabTitles[i]. getPageTitle reads tabTitles by pager position, so the
     * two must stay the same length.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Collects banner items across TextAdEvent pages.
     */
    private ArrayList<AdEntity> adEntities = new ArrayList<>();
    private String[] tabTitles = {"返利申请", "返利指南"};

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_rebate);
        // Registers in lazy init; onDestroyViewLazy unregisters.
        EventBus.getDefault().register(this);
        setupViews();
    }

    private void setupViews() {
        tvTitleName.setText("返利申请");
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText("申请记录");

        // Cleared first, because a recreated view runs this again.
        fragments.clear();
        fragments.add(RebateGameListFragment.newInstance());
        fragments.add(WebFragment.newInstance(AppApi.getUrl("rebate/explain")));
        vpRebate.setCanScroll(true);

        //公告
        adTextview.setInterval(5000);
        llTextAd.setVisibility(View.GONE);
        // Uses the child fragment manager, so the pages live with this fragment's view; the
        // adapter serves the fixed two-item list.
        vpRebate.setAdapter(new FragmentPagerAdapter(this.getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }
        });
        tablayout.setViewPager(vpRebate);

        // The subscriber is not marked sticky, so registering does not replay a sticky event. It
        // is fetched and applied here by hand once the pager exists.
        SwitchFragmentEvent switchFragmentEvent = EventBus.getDefault().getStickyEvent(SwitchFragmentEvent
                .class);
        if(switchFragmentEvent != null){
            onSwitchFragmentEvent(switchFragmentEvent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchFragmentEvent(SwitchFragmentEvent event){
        // Events addressed to another activity class are ignored and stay sticky.
        if(!getActivity().getClass().getName().equals(event.activityClassName)){
            return;
        }
        // positions[1] picks the tab: 1 opens the second page and any other value opens the first.
        // For example, {0, 1} selects page 1 and {0, 3} selects page 0. Arrays shorter than two
        // leave both the pager and the sticky event as they are.
        if (2<= event.positions.length){
            if(event.positions[1] == 1){
                vpRebate.setCurrentItem(1);
            }else{
                vpRebate.setCurrentItem(0);
            }
            // Removed only after it has been applied, so the next view creation does not apply it
            // again.
            EventBus.getDefault().removeStickyEvent(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTextAdEvent(TextAdEvent event) {
        // An empty list changes nothing, so the banner stays hidden until some page brings items.
        if (event.adEntityList.size() > 0) {
            llTextAd.setVisibility(View.VISIBLE);
            // Page 1 starts the list over and later pages append to it. For example, page 1 with 3
            // items followed by page 2 with 2 items leaves 5.
            if (event.page == 1) {
                adEntities.clear();
            }
            adEntities.addAll(event.adEntityList);
            adTextview.setTexts(adEntities);
            // A click passes the item's id string to the game detail screen. The listener is set
            // again on every event.
            adTextview.setOnItemClickListener(new ADTextView.OnItemClickListener() {
                @Override
                public void onClick(String id) {
                    GameDetailV4Activity.start(mContext, id);
                }
            });
        }
    }

    @Override
    protected void onDestroyViewLazy() {
        // Unregisters before the parent tears down the lazy view, matching the registration made
        // in onCreateViewLazy.
        EventBus.getDefault().unregister(this);
        super.onDestroyViewLazy();
    }

    @OnClick({R.id.iv_titleLeft, R.id.tv_titleRight, R.id.tv_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                getActivity().finish();
                break;
            case R.id.tv_titleRight:
                ApplyRecordActivity.start(mContext);
                break;
            case R.id.tv_more:
                // 活动中心
                CommentFragmentActivity.startWithId(mContext, 2, null);
                break;
        }
    }
}
