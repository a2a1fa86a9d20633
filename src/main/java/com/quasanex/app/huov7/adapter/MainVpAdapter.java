/*
 * Supplies the five pages of the main ViewPager, creating each fragment the first time its
 * position is asked for and returning the cached instance afterwards.
 */
package com.quasanex.app.huov7.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.quasanex.app.huov7.share.ui.fragment.PlayListFragment;
import com.quasanex.app.huov7.ui.fragment.MainMineFragmentNew;
import com.quasanex.app.huov7.ui.fragment.MainTjFragment;
import com.quasanex.app.huov7.ui.fragment.StartServerFragment;
import com.quasanex.app.huov8.ui.fragment.DealFragment;

/**
 * 主界面5个tab：0首页 1开服表 2一起玩 3交易 4我的。页面实例缓存，getItem总是返回同一个对象
 */
public class MainVpAdapter extends FragmentPagerAdapter {
    /**
     * The array length fixes the page count at five; slots stay null until their page is first
     * requested.
     */
    private final Fragment[] fragments = new Fragment[5];

    public MainVpAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        if (fragments[position] == null) {
            switch (position) {
                case 0:
                    fragments[position] = new MainTjFragment();
                    break;
                case 1:
                    fragments[position] = new StartServerFragment();
                    break;
                case 2:
                    fragments[position] = new PlayListFragment();
                    break;
                case 3:
                    fragments[position] = new DealFragment();
                    break;
                // Position 4 falls here. Any position of 5 or more throws when the array is
                // indexed above, before this switch is reached.
                default:
                    fragments[position] = new MainMineFragmentNew();
                    break;
            }
        }
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }
}
