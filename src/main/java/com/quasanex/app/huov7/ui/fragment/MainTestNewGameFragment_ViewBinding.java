/*
 * Binds a MainTestNewGameFragment's pull-to-refresh frame and RecyclerView from the source view,
 * and nulls them on unbind. The target reference is dropped after unbinding, so a second unbind
 * throws instead of clearing twice.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class MainTestNewGameFragment_ViewBinding<T extends MainTestNewGameFragment> implements Unbinder {
    protected T target;

    @UiThread
    public MainTestNewGameFragment_ViewBinding(final T target, View source) {
        this.target = target;
        // Both lookups throw if the id is missing or the view has another type, so a mismatched
        // layout fails as soon as binding runs.
        target.ptrRefresh = Utils.findRequiredViewAsType(source, R.id.ptrRefresh, "field 'ptrRefresh'", PtrClassicFrameLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ptrRefresh = null;
        target.recyclerView = null;

        this.target = null;
    }
}
