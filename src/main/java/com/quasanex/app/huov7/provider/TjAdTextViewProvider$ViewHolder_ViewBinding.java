/*
 * Binds the adTextview and tvMore fields of a TjAdTextViewProvider holder to views found in
 * source, and clears them again on unbind; unbind may run once per binding.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import com.brioal.adtextviewlib.view.ADTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class TjAdTextViewProvider$ViewHolder_ViewBinding<T extends TjAdTextViewProvider.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public TjAdTextViewProvider$ViewHolder_ViewBinding(final T target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // description string names the field in that error.
        target.adTextview = Utils.findRequiredViewAsType(source, R.id.ad_textview, "field 'adTextview'", ADTextView.class);
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.adTextview = null;
        target.tvMore = null;

        // Clearing target is what makes a repeated unbind detectable.
        this.target = null;
    }
}
