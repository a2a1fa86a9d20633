/*
 * Returns an empty FrameLayout from onCreateView and fills it later through setContentView, which
 * also binds ButterKnife. isInit records that onCreateViewLazy has run for the current view, and
 * isStart that the page is in its resumed-lazy state. Both reset in onDestroyView, so a recreated
 * view goes through the lazy path again. Subclasses should call setContentView from
 * onCreateViewLazy, because the inflater and layout it uses exist only after onCreateView.
 */
package com.quasanex.app.huov7.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 懒加载Fragment：在ViewPager中时，页面第一次可见才调用onCreateViewLazy；不在ViewPager中（userVisibleHint
 * 默认为true）时在onCreateView里立即调用。onResumeLazy/onPauseLazy跟随可见性，每次可见并恢复时调用loadUserInfo。
 * 不自动注册EventBus。
 */
public abstract class AutoLazyFragment extends Fragment {
    protected Context mContext;
    protected String TAG = getClass().getSimpleName();
    protected LayoutInflater inflater;
    private FrameLayout layout;
    private View contentView;
    private Unbinder unbinder;
    private Bundle savedInstanceState;
    private boolean isInit = false;
    private boolean isStart = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        this.savedInstanceState = savedInstanceState;
        layout = new FrameLayout(inflater.getContext());
        if (getUserVisibleHint()) {
            isInit = true;
            onCreateViewLazy(savedInstanceState);
        }
        return layout;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The layout check keeps a visibility hint that arrives before onCreateView from creating
        // content; creation then happens in onCreateView.
        if (isVisibleToUser && !isInit && layout != null) {
            isInit = true;
            onCreateViewLazy(savedInstanceState);
            // Resume right away only if the fragment is already resumed; otherwise onResume does
            // it.
            if (isResumed()) {
                resumeLazy();
            }
        } else if (isInit && layout != null && isResumed()) {
            if (isVisibleToUser) {
                resumeLazy();
            } else {
                pauseLazy();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isInit && getUserVisibleHint()) {
            resumeLazy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Checking isStart avoids calling onPauseLazy for a page that was never lazily resumed,
        // such as a hidden ViewPager neighbour.
        if (isInit && isStart) {
            pauseLazy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (isInit) {
            onDestroyViewLazy();
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        isInit = false;
        isStart = false;
        contentView = null;
        layout = null;
    }

    private void resumeLazy() {
        // The flag makes resume and pause idempotent, since both setUserVisibleHint and the
        // lifecycle callbacks can ask for them.
        if (!isStart) {
            isStart = true;
            onResumeLazy();
            loadUserInfo();
        }
    }

    private void pauseLazy() {
        if (isStart) {
            isStart = false;
            onPauseLazy();
        }
    }

    /** 填充布局到Fragment的根视图并绑定ButterKnife */
    protected void setContentView(int layoutResID) {
        // The view is inflated against the FrameLayout for its layout params but not attached; the
        // View overload then replaces any earlier content.
        setContentView(inflater.inflate(layoutResID, layout, false));
    }

    protected void setContentView(View view) {
        layout.removeAllViews();
        layout.addView(view);
        contentView = view;
        unbinder = ButterKnife.bind(this, view);
    }

    public View getContentView() {
        return contentView;
    }

    protected void onCreateViewLazy(Bundle savedInstanceState) {
    }

    protected void onResumeLazy() {
    }

    protected void onPauseLazy() {
    }

    protected void onDestroyViewLazy() {
    }

    /** 每次页面可见并恢复时调用，子类按需加载用户信息 */
    protected void loadUserInfo() {
    }
}
