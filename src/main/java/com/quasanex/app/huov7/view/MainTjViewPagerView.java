/*
 * Shows three game lists behind a row of three tabs, all inside one FrameLayout. init inflates the
 * layout, binds the views and builds the three fragments in a fixed order (newGames, rmdGames,
 * vipGames). It then attaches them to the pager through the hosting MainActivity's fragment
 * manager. setData pushes one bean's three lists into those fragments. Clicks on a tab update both
 * the tab states and the pager page, and the more button opens CommentFragmentActivity with a
 * position taken from the current page.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.MainTjViewPagerBean;
import com.quasanex.app.huov7.ui.CommentFragmentActivity;
import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov7.ui.fragment.MainTjViewPagerFragment;
import com.liang530.utils.BaseAppUtil;
import com.liang530.views.viewpager.SViewPager;

import java.util.ArrayList;

public class MainTjViewPagerView extends FrameLayout {
    private static final String TAG = MainTjViewPagerView.class.getSimpleName();

    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.tv_tab_1)
    TextView tvTab1;
    @BindView(R.id.tv_tab_2)
    TextView tvTab2;
    @BindView(R.id.tv_tab_3)
    TextView tvTab3;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.vp_main)
    SViewPager vpList;
    private MainTjViewPagerFragment rmdGamesFragment;
    private MainTjViewPagerFragment newGamesFragment;
    private MainTjViewPagerFragment vipGamesFragment;

    /**
     * Pager pages in adapter order, so list index, tab index and pager item all match; it is
     * filled once in init.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    public MainTjViewPagerView(Context context) {
        super(context);
        init();
    }

    public MainTjViewPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MainTjViewPagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor runs this, so each instance gets match_parent width and wrap_content
     * height before its children are inflated.
     */
    private void init(){
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            setLayoutParams(lp);
        } else {
            // Existing params are changed on the same object rather than replaced.
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }


        // attachToRoot is true, so the layout's children become children of this view.
        // ButterKnife.bind must come after this and before setCurrentTab, or the bound fields are
        // still null.
        LayoutInflater.from(getContext()).inflate(R.layout.item_main_viewpager, this, true);
        ButterKnife.bind(this);
        newGamesFragment = MainTjViewPagerFragment.newInstance();
        rmdGamesFragment = MainTjViewPagerFragment.newInstance();
        vipGamesFragment = MainTjViewPagerFragment.newInstance();
        fragments.add(newGamesFragment);
        fragments.add(rmdGamesFragment);
        fragments.add(vipGamesFragment);

        // The context must be a MainActivity; any other context makes this cast throw
        // ClassCastException.
        vpList.setAdapter(new MPagerAdapter(((MainActivity) getContext()).getSupportFragmentManager()));
        vpList.setCanScroll(false);
        // With only three pages, a limit of 3 keeps every page within range of the current one
        // whichever tab is shown.
        vpList.setOffscreenPageLimit(3);
        // Only marks tab 0; the pager is already on item 0 after the adapter is set.
        setCurrentTab(0);
    }



    private void setHeight(View view){
        // 416 * 2 = 832 dp, converted to pixels for this view's display.
        int height = BaseAppUtil.dip2px(view.getContext(), 416 * 2);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    height);
        } else {
            lp.height = height;
        }
        view.setLayoutParams(lp);
    }

    /**
     * Hands out the prebuilt instances from fragments instead of creating new ones, so setData
     * reaches the same objects the pager shows.
     */
    private class MPagerAdapter extends FragmentStatePagerAdapter {

        public MPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    /**
     * The disabled tab marks the current one, and exactly one of the three is disabled. Any
     * position outside 0 to 2 leaves all three tabs as they were.
     */
    public void setCurrentTab(int position){
        if (position == 0) {
            tvTab1.setEnabled(false);
            tvTab2.setEnabled(true);
            tvTab3.setEnabled(true);
        } else if (position == 1) {
            tvTab1.setEnabled(true);
            tvTab2.setEnabled(false);
            tvTab3.setEnabled(true);
        } else if (position == 2) {
            tvTab1.setEnabled(true);
            tvTab2.setEnabled(true);
            tvTab3.setEnabled(false);
        }
    }

    /**
     * data must be non-null. Each list goes to the fragment at the matching pager index: new games
     * to 0, recommended to 1, vip to 2.
     */
    public void setData(MainTjViewPagerBean data) {
        newGamesFragment.setGames(data.getNewGames());
        rmdGamesFragment.setGames(data.getRmdGames());
        vipGamesFragment.setGames(data.getVipGames());
    }


    @OnClick({R.id.tv_tab_1, R.id.tv_tab_2, R.id.tv_tab_3, R.id.tv_more})
    public void onClick(View view) {
        // Each tab first updates the enabled states and then moves the pager, so the tab row and
        // the page stay in step.
        switch (view.getId()) {
            case R.id.tv_tab_1:
                setCurrentTab(0);
                vpList.setCurrentItem(0);
                break;
            case R.id.tv_tab_2:
                setCurrentTab(1);
                vpList.setCurrentItem(1);
                break;
            case R.id.tv_tab_3:
                setCurrentTab(2);
                vpList.setCurrentItem(2);
                break;
            case R.id.tv_more:
                // Maps the current page to pos: page 0 gives 0, page 1 gives 1, and page 2 also
                // gives 0. Any other value keeps the default 0.
                int pos = 0;
                if(vpList.getCurrentItem() == 0){
                    pos = 0;
                }else if(vpList.getCurrentItem() == 1){
                    pos = 1;
                }else if(vpList.getCurrentItem() == 2){
                    pos = 0;
                }
                CommentFragmentActivity.startWithPosition(getContext(), 0, 2, pos);
                break;
        }
    }
}
