/*
 * Binds a GameTestFragment's swipe-refresh layout and RecyclerView from the given view tree, and
 * clears them again on unbind. The target is dropped after the first unbind, so a second call
 * throws instead of clearing twice.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class GameTestFragment_ViewBinding<T extends GameTestFragment> implements Unbinder {
    protected T target;

    @UiThread
    public GameTestFragment_ViewBinding(final T target, View source) {
        this.target = target;
        // Each lookup throws if the id is absent or the view has another type, so the layout must
        // contain both ids.
        target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.swrefresh = null;
        target.recyclerView = null;

        this.target = null;
    }
}
