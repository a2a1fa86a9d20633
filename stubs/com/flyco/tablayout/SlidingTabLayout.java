// Stand-in for FlycoTabLayout's SlidingTabLayout (com.flyco.tablayout, not served for android.support):
// text tabs from the ViewPager adapter's page titles, following page changes.
package com.flyco.tablayout;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

public class SlidingTabLayout extends TextTabStrip {
    private ViewPager viewPager;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager vp) {
        viewPager = vp;
        // A null adapter here gives no tabs, whereas FlycoTabLayout throws IllegalStateException
        // for a null ViewPager or adapter.
        PagerAdapter adapter = vp.getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            CharSequence t = adapter.getPageTitle(i);
            titles.add(t == null ? "" : t.toString());
        }
        current = vp.getCurrentItem();
        setTitles(titles);
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
    }

    public void setCurrentTab(int position) {
        select(position);
        if (viewPager != null) viewPager.setCurrentItem(position);
    }

    @Override
    void onTabClick(int position) {
        setCurrentTab(position);
    }
}
