/*
 * Shows the user's sold items as three fixed tabs over a ViewPager, with one SaleOutFragment per
 * tab, and opens on the tab index passed through start().
 */
package com.quasanex.app.huov8.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov8.ui.fragment.SaleOutFragment;

public class MySaleOutActivity extends ImmerseActivity {
    /**
     * Tab order sets the position each SaleOutFragment receives, and the array length sets both
     * the page count and the off-screen limit.
     */
    private String[] tabTitles = {"全部", "正在卖出", "已经卖出"};
    @BindView(R.id.sliding_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_sale_out);
        ButterKnife.bind(this);

        setupViews();
    }

    private void setupViews() {
        tvTitleName.setText("我卖出的");
        // A limit equal to the tab count keeps every page's fragment alive while swiping, because
        // no page among the three has more than two neighbours.
        vp.setOffscreenPageLimit(tabTitles.length);
        vp.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return SaleOutFragment.newInstance(position);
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

        // The tabs are linked after the adapter is set, so TabLayout reads its titles from
        // getPageTitle.
        tabLayout.setupWithViewPager(vp);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);


        // Reads the index put by start(); when the extra is missing, the first tab is shown.
        vp.setCurrentItem(getIntent().getIntExtra("pos", 0));

    }

    public static void start(Context context, int pos) {
        Intent starter = new Intent(context, MySaleOutActivity.class);
        starter.putExtra("pos", pos);
        context.startActivity(starter);
    }


    @OnClick(R.id.iv_titleLeft)
    public void titleLeft() {
        finish();
    }
}
