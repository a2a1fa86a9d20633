/*
 * Lazily builds a pull-to-refresh RecyclerView list with item animation turned off, and registers
 * itself as the refresh listener. An int position, taken from the arguments or passed to
 * setPosition, tells the adapter whether this is the first tab.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.TestNewGameAdapter;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.liang530.views.refresh.mvc.AdvRefreshListener;
import com.liang530.views.refresh.mvc.BaseRefreshLayout;
import com.liang530.views.refresh.mvc.UltraRefreshLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MainTestNewGameFragment extends AutoLazyFragment implements AdvRefreshListener {
    @BindView(R.id.ptrRefresh)
    PtrClassicFrameLayout ptrRefresh;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    BaseRefreshLayout refreshLayout;

    TestNewGameAdapter adapter;
    /**
     * Tab index, where 0 marks the first tab.
     */
    private int position;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_main_test_new_game);
        initViews();
    }

    @Override
    public void getPageData(int page) {

    }

    private void initViews() {
        refreshLayout = new UltraRefreshLayout<>(ptrRefresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        adapter = new TestNewGameAdapter();
        refreshLayout.setAdapter(adapter);
        refreshLayout.setAdvRefreshListener(this);
        Bundle bundle = getArguments();
        // When arguments exist, their position overwrites any value set earlier, with 0 used if
        // the key is missing. Without arguments, the earlier value stays.
        if(bundle!=null){
            position = bundle.getInt("position",0);
        }
        setPosition(position);
    }

    /**
     * Safe to call before the view exists: the adapter is null then, so the value is only stored
     * and initViews applies it later. For example, setPosition(2) followed by a start with no
     * arguments gives setFirstTab(false).
     */
    public void setPosition(int position) {
        this.position = position;
        if(adapter!=null){
            adapter.setFirstTab(position==0);
        }
    }
}
