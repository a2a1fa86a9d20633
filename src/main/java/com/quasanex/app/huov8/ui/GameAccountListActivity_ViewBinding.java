/*
 * Binds the views of GameAccountListActivity: the recycler, back icon, title text and
 * swipe-refresh layout are found by id, cast and stored on the target. The back icon and the
 * right-hand title text get debouncing listeners that both call target.onClick(view). unbind()
 * clears the four fields, detaches both listeners and drops the target, so only the first call
 * succeeds.
 */
package com.quasanex.app.huov8.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class GameAccountListActivity_ViewBinding<T extends GameAccountListActivity> implements Unbinder {
    protected T target;

    /**
     * Held only so unbind() can detach the click listeners it attached.
     */
    private View titleLeftView;
    private View titleRightView;

    @UiThread
    public GameAccountListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
        target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
        titleLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through so the activity's switch on getId() can tell
                // the two title controls apart.
                target.onClick(p0);
            }
        });
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
        target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
        // tv_titleRight is looked up only to attach a listener; the activity has no field for it,
        // so nothing is cast or stored.
        view = Utils.findRequiredView(source, R.id.tv_titleRight, "method 'onClick'");
        titleRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means bindings were already cleared, so a second call throws rather than
        // repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;
        target.ivTitleLeft = null;
        target.tvTitleName = null;
        target.swrefresh = null;

        titleLeftView.setOnClickListener(null);
        titleLeftView = null;
        titleRightView.setOnClickListener(null);
        titleRightView = null;

        this.target = null;
    }
}
