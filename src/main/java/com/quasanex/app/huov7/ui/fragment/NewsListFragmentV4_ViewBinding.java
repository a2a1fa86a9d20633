/*
 * Binds and releases the four views of NewsListFragmentV4. The constructor looks up each required
 * view in source by id, casts it to the field's type and assigns it to the target. unbind clears
 * the same four fields and the stored target, so a second call throws.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class NewsListFragmentV4_ViewBinding<T
        extends NewsListFragmentV4> implements Unbinder {
    /**
     * Held only until unbind; null afterwards marks the binding as cleared.
     */
    protected T target;

    @UiThread
    public NewsListFragmentV4_ViewBinding(T target, View source) {
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source,
                R.id.recyclerView, "field 'recyclerView'",
                RecyclerView.class);
        target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh,
                "field 'swrefresh'", SwipeRefreshLayout.class);
        target.recyclerLike = Utils.findRequiredViewAsType(source,
                R.id.recycler_like, "field 'recyclerLike'",
                RecyclerView.class);
        target.rlLikeGame = Utils.findRequiredViewAsType(source,
                R.id.rl_likeGame, "field 'rlLikeGame'",
                RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a repeated call fails instead of silently
        // passing.
        if (target == null) throw new IllegalStateException(
                "Bindings already cleared.");
        target.recyclerView = null;
        target.swrefresh = null;
        target.recyclerLike = null;
        target.rlLikeGame = null;
        this.target = null;
    }
}
