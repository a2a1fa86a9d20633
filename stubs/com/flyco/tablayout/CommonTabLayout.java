// Stand-in for FlycoTabLayout's CommonTabLayout (com.flyco.tablayout, not served for android.support): text tabs from tab entities.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class CommonTabLayout extends TextTabStrip {
    private OnTabSelectListener listener;

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabs) {
        List<String> titles = new ArrayList<>();
        for (CustomTabEntity tab : tabs) titles.add(tab.getTabTitle());
        setTitles(titles);
    }

    public void setCurrentTab(int position) {
        select(position);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Passing an empty list here only clears the tabs, while FlycoTabLayout throws; the entities'
     * icons, which the library shows, are ignored.
     */
    @Override
    void onTabClick(int position) {
        boolean reselect = position == current;
        select(position);
        if (listener == null) return;
        if (reselect) listener.onTabReselect(position);
        else listener.onTabSelect(position);
    }
}
