/*
 * Binds BWGameListActivity's views and clicks. The constructor finds four required views by id and
 * stores them in the target's fields. It then sets debouncing click listeners on the back icon,
 * the right title text and the down arrow, and each forwards to target.onClick(v). It keeps those
 * three views so that unbind can detach the listeners, null the target's fields and drop the
 * target. unbind can run only once.
 */
package com.quasanex.app.huov7.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class BWGameListActivity_ViewBinding<T extends BWGameListActivity> implements Unbinder {
    protected T target;
    private View viewIvTitleleft;
    private View viewTvTitleright;
    private View viewIvTitleDown;

    @UiThread
    public BWGameListActivity_ViewBinding(final T target, View source) {
        this.target = target;
        View view;
        // The description string goes into the exception ButterKnife throws when the id is missing
        // from source.
        view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
        target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
        target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The back icon is looked up a second time for its listener; the required check above
        // already ensured it exists.
        view = source.findViewById(R.id.iv_titleLeft);
        viewIvTitleleft = view;
        // DebouncingOnClickListener ignores a click that lands before the previous one has
        // finished being handled on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_titleRight, "method 'onClick'");
        viewTvTitleright = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_title_down, "method 'onClick'");
        viewIvTitleDown = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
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
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivTitleLeft = null;
        target.tvTitleName = null;
        target.swrefresh = null;
        target.recyclerView = null;
        viewIvTitleleft.setOnClickListener(null);
        viewIvTitleleft = null;
        viewTvTitleright.setOnClickListener(null);
        viewTvTitleright = null;
        viewIvTitleDown.setOnClickListener(null);
        viewIvTitleDown = null;

        this.target = null;
    }
}
