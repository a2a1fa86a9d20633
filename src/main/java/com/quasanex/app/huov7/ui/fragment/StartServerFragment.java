/*
 * Builds the server-schedule screen. Lazy creation sets the layout and adds four child pages in
 * tab order. It then hands them, together with the titles, to a pager adapter that is bound to the
 * sliding tab strip. Keep the page list and the title array in the same order when adding a tab.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import butterknife.BindView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.VpAdapter;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.liang530.views.viewpager.SViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 开服表：今日开服、即将开服、已开服（StartServerListFragment的类型1、2、3）和开测
 */
public class StartServerFragment extends AutoLazyFragment {
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.vp_start_server)
    SViewPager vpStartServer;

    private List<Fragment> fragments = new ArrayList<>();
    private String[] tabTitles = {"今日开服", "即将开服", "已开服", "开测"};

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_start_server);
        // The three list pages differ only by the type passed to newInstance.
        fragments.add(StartServerListFragment.newInstance(1));
        fragments.add(StartServerListFragment.newInstance(2));
        fragments.add(StartServerListFragment.newInstance(3));
        // The fourth tab is a GameTestFragment, not another list type.
        fragments.add(new GameTestFragment());
        // The child fragment manager makes the pages children of this fragment.
        vpStartServer.setAdapter(new VpAdapter(getChildFragmentManager(), fragments, tabTitles));
        vpStartServer.setCanScroll(true);
        // The tab strip is attached after the adapter is set, since it reads the pager's adapter.
        tablayout.setViewPager(vpStartServer);
    }
}
