/*
 * Hosts a two-page pager of coin records, an income list and a spend list, with two text tabs
 * above it. When the lazy view is created, setupViews fills the shared pages list that the inner
 * adapter reads. It then wires tab clicks and page swipes into updateTabState. That method
 * disables the chosen tab's text and line and enables the other pair. Clicks and swipes both end
 * there, so the tabs match the pager whichever way the page changes.
 */
package com.quasanex.app.huov7.share.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.liang530.views.viewpager.SViewPager;

import java.util.ArrayList;

public class CoinFragment extends AutoLazyFragment {

    @BindView(R.id.vp_rebate)
    SViewPager vpRebate;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_outcome)
    TextView tvOutcome;
    @BindView(R.id.v_income_line)
    TextView vIncomeLine;
    @BindView(R.id.v_outcome_line)
    TextView vOutcomeLine;

    /**
     * Page fragments in pager order: index 0 is income and 1 is spend, matching the tab indexes
     * used by the click listeners and updateTabState.
     */
    private ArrayList<Fragment> pages = new ArrayList<>();

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_coin);

        setupViews();
    }

    private void setupViews() {
        // Cleared first, because a recreated view runs this again.
        pages.clear();
        pages.add(new CoinIncomeFragment());
        pages.add(new CoinSpendFragment());
        // Uses the child fragment manager, so the pages live and are restored with this
        // fragment's view.
        vpRebate.setAdapter(new MPagerAdapter(getChildFragmentManager()));
        vpRebate.setCanScroll(true);

        bindListeners(vpRebate);
        // The pager starts on page 0 and reports no selection for it, and the listener is added
        // after the adapter, so the first tab state is set by hand here.
        updateTabState(0);
    }

    private void bindListeners(final SViewPager viewPager) {

        tvIncome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The explicit state update also covers a click on the page already shown, where
                // the pager reports no selection change.
                viewPager.setCurrentItem(0);
                updateTabState(0);
            }
        });

        tvOutcome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(1);
                updateTabState(1);
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tabs in step when the user swipes instead of tapping.
                updateTabState(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    /**
     * Marks tab id as current by disabling its text and line and enabling the other pair; ids
     * other than 0 and 1 change nothing. For example, id 1 leaves tvIncome and vIncomeLine enabled
     * and disables tvOutcome and vOutcomeLine.
     */
    public void updateTabState(int id) {
        if(id == 0) {
            tvIncome.setEnabled(false);
            vIncomeLine.setEnabled(false);
            tvOutcome.setEnabled(true);
            vOutcomeLine.setEnabled(true);

        }else if(id == 1) {
            tvIncome.setEnabled(true);
            vIncomeLine.setEnabled(true);
            tvOutcome.setEnabled(false);
            vOutcomeLine.setEnabled(false);
        }
    }

    /**
     * Serves the prebuilt fragments from pages, and its count follows that list's size, two here.
     * FragmentPagerAdapter only asks getItem for a position whose fragment the child manager does
     * not already hold.
     */
    private class MPagerAdapter extends FragmentPagerAdapter {

        public MPagerAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public int getCount() {
            return pages.size();
        }
        @Override
        public CharSequence getPageTitle(int position) {
            // Titles stay empty because the tabs are separate text views in the layout.
            return "";
        }
        @Override
        public Fragment getItem(int position) {
            return pages.get(position);
        }
    }

}
