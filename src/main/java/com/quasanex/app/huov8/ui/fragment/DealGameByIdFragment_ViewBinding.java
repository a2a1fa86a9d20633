/*
 * Looks up four views of a DealGameByIdFragment by id in the given root, stores them in the
 * target's fields, and clears them again on request. The constructor fails on the first id that is
 * absent or of the wrong type. unbind() nulls the same four fields and drops the target, so each
 * binding can be released only once.
 */
package com.quasanex.app.huov8.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class DealGameByIdFragment_ViewBinding<T extends DealGameByIdFragment> implements Unbinder {
    protected T target;

    @UiThread
    public DealGameByIdFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.rlLikeGame = Utils.findRequiredViewAsType(source, R.id.rl_likeGame, "field 'rlLikeGame'", RelativeLayout.class);
        target.recyclerLike = Utils.findRequiredViewAsType(source, R.id.recycler_like, "field 'recyclerLike'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind() already ran, so a second call throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.swrefresh = null;
        target.recyclerView = null;
        target.rlLikeGame = null;
        target.recyclerLike = null;

        this.target = null;
    }
}
