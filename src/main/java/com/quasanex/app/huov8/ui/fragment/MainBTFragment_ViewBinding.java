/*
 * Finds the RecyclerView and SwipeRefreshLayout of a MainBTFragment by id in the given root and
 * writes them into recyMainTj and srfMainTj, failing if either is absent or of the wrong type.
 * unbind() nulls both fields and the target; calling it twice throws IllegalStateException.
 */
package com.quasanex.app.huov8.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class MainBTFragment_ViewBinding<T extends MainBTFragment> implements Unbinder {
    protected T target;

    @UiThread
    public MainBTFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.recyMainTj = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyMainTj'", RecyclerView.class);
        target.srfMainTj = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'srfMainTj'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyMainTj = null;
        target.srfMainTj = null;

        this.target = null;
    }
}
