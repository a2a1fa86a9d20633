/*
 * Hosts two child fragments in a swipeable pager under a tab strip and keeps the two in step. Once
 * the lazy view is inflated, initViews builds the pager adapter from a fixed fragment list and
 * fills the tab strip with one text entry per title. It then wires listeners both ways: a swipe
 * selects the matching tab, and a tab tap moves the pager. Both start on the second page.
 */
package com.quasanex.app.huov8.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.liang530.views.viewpager.SViewPager;

import java.util.ArrayList;

public class MainTjFragment310 extends AutoLazyFragment {

    @BindView(R.id.tab)
    CommonTabLayout tab;
    @BindView(R.id.vp_tj)
    SViewPager vpTj;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;

    /**
     * Drives both the adapter's page count and the tab entries, so its length must match the
     * fragment list built in initViews.
     */
    private String[] tabTitles = {"精品","网游",};

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // initViews reads tab and vpTj, which come from this layout, so the content view must be
        // set first.
        setContentView(R.layout.fragment_maintj310);
        initViews();
    }

    private void initViews() {
        ArrayList<Fragment> fragments = new ArrayList<>();

        fragments.add(new MainBTFragment());
        fragments.add(new MainDiscountFragment());
        // Keeps one page on each side of the current one alive, so with only two pages both stay
        // created.
        vpTj.setOffscreenPageLimit(1);
        vpTj.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                // Position runs from 0 to getCount() - 1, and getCount comes from tabTitles, so a
                // shorter fragment list would throw IndexOutOfBoundsException here.
                return  fragments.get(position);
            }

            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }
        });


        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        tabs.add(new TabEntity(tabTitles[0]));
        tabs.add(new TabEntity(tabTitles[1]));
        tab.setTabData(tabs);
        vpTj.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Mirrors swipes into the tab strip; the other direction is wired by the tab
                // listener below.
                tab.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Tapping a tab moves the pager. onTabSelect handles selection; onTabReselect is left empty.
        tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vpTj.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Both calls are needed so the tab strip and the pager agree from the start; index 1 is
        // the second entry, MainDiscountFragment.
        tab.setCurrentTab(1);
        vpTj.setCurrentItem(1);

    }

    /**
     * Minimal tab entry that carries only a title; both icon getters return 0, so no icon resource
     * is supplied.
     */
    class TabEntity implements CustomTabEntity {
        private String title;

        public TabEntity(String title) {
            this.title = title;
        }

        @Override
        public String getTabTitle() {
            return title;
        }

        @Override
        public int getTabSelectedIcon() {
            return 0;
        }

        @Override
        public int getTabUnselectedIcon() {
            return 0;
        }
    }
}
