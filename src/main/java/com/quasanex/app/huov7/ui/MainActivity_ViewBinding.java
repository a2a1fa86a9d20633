/*
 * Links MainActivity's @BindView fields to views in the inflated layout and sends clicks on the
 * five tab containers to MainActivity.onClick. The constructor looks up each view by id and keeps
 * the five container views so that unbind can detach their listeners. unbind clears every field it
 * set on the target and every listener, and may run only once.
 */
package com.quasanex.app.huov7.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
    /**
     * Set to null by unbind; a second unbind sees the null and throws.
     */
    protected T target;

    /**
     * Kept only so unbind can remove their click listeners.
     */
    private View rlTabMainView;
    private View rlTabServerView;
    private View rlTabServiceView;
    private View rlTabMineView;
    private View rlTabPlayView;

    /**
     * Each lookup throws if the id is missing from source or the view has the wrong type. The
     * quoted string names the field or method in that error message.
     */
    @UiThread
    public MainActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mainVp = Utils.findRequiredViewAsType(source, R.id.main_vp, "field 'mainVp'", ViewPager.class);
        target.ivTabMain = Utils.findRequiredViewAsType(source, R.id.iv_tab_main, "field 'ivTabMain'", ImageView.class);
        target.tvTabMain = Utils.findRequiredViewAsType(source, R.id.tv_tab_main, "field 'tvTabMain'", TextView.class);
        rlTabMainView = Utils.findRequiredView(source, R.id.rl_tab_main, "field 'rlTabMain' and method 'onClick'");
        target.rlTabMain = Utils.castView(rlTabMainView, R.id.rl_tab_main, "field 'rlTabMain'", RelativeLayout.class);

        // The debouncing listener suppresses quick repeat clicks, so a double tap calls onClick
        // once.
        rlTabMainView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.ivTabServer = Utils.findRequiredViewAsType(source, R.id.iv_tab_server, "field 'ivTabServer'", ImageView.class);
        target.tvTabServer = Utils.findRequiredViewAsType(source, R.id.tv_tab_server, "field 'tvTabServer'", TextView.class);
        rlTabServerView = Utils.findRequiredView(source, R.id.rl_tab_server, "field 'rlTabServer' and method 'onClick'");
        target.rlTabServer = Utils.castView(rlTabServerView, R.id.rl_tab_server, "field 'rlTabServer'", RelativeLayout.class);

        rlTabServerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.ivTabService = Utils.findRequiredViewAsType(source, R.id.iv_tab_service, "field 'ivTabService'", ImageView.class);
        target.tvTabService = Utils.findRequiredViewAsType(source, R.id.tv_tab_service, "field 'tvTabService'", TextView.class);
        rlTabServiceView = Utils.findRequiredView(source, R.id.rl_tab_service, "field 'rlTabService' and method 'onClick'");
        target.rlTabService = Utils.castView(rlTabServiceView, R.id.rl_tab_service, "field 'rlTabService'", RelativeLayout.class);

        rlTabServiceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.ivTabMine = Utils.findRequiredViewAsType(source, R.id.iv_tab_mine, "field 'ivTabMine'", ImageView.class);
        target.tvTabMine = Utils.findRequiredViewAsType(source, R.id.tv_tab_mine, "field 'tvTabMine'", TextView.class);
        rlTabMineView = Utils.findRequiredView(source, R.id.rl_tab_mine, "field 'rlTabMine' and method 'onClick'");
        target.rlTabMine = Utils.castView(rlTabMineView, R.id.rl_tab_mine, "field 'rlTabMine'", RelativeLayout.class);
        rlTabMineView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.ivTabPlay = Utils.findRequiredViewAsType(source, R.id.iv_tab_play, "field 'ivTabPlay'", ImageView.class);
        target.tvTabPlay = Utils.findRequiredViewAsType(source, R.id.tv_tab_play, "field 'tvTabPlay'", TextView.class);
        // rl_tab_play is wired only for its click. No field is assigned, since MainActivity keeps
        // no field for this tab's container.
        rlTabPlayView = Utils.findRequiredView(source, R.id.rl_tab_play, "method 'onClick'");
        rlTabPlayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mainVp = null;
        target.ivTabMain = null;
        target.tvTabMain = null;
        target.rlTabMain = null;
        target.ivTabServer = null;
        target.tvTabServer = null;
        target.rlTabServer = null;
        target.ivTabService = null;
        target.tvTabService = null;
        target.rlTabService = null;
        target.ivTabMine = null;
        target.tvTabMine = null;
        target.rlTabMine = null;
        target.ivTabPlay = null;
        target.tvTabPlay = null;

        // Removing the listeners stops these views from keeping the activity alive through the
        // anonymous listeners, which hold target.
        rlTabMainView.setOnClickListener(null);
        rlTabMainView = null;
        rlTabServerView.setOnClickListener(null);
        rlTabServerView = null;
        rlTabServiceView.setOnClickListener(null);
        rlTabServiceView = null;
        rlTabMineView.setOnClickListener(null);
        rlTabMineView = null;
        rlTabPlayView.setOnClickListener(null);
        rlTabPlayView = null;

        // Marks the binding as cleared.
        this.target = null;
    }

}
