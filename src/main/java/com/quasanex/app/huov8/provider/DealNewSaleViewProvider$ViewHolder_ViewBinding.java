/*
 * Binds the header's single sort-type TextView into its ViewHolder and clears it on unbind;
 * calling unbind a second time throws.
 */
package com.quasanex.app.huov8.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class DealNewSaleViewProvider$ViewHolder_ViewBinding<T extends DealNewSaleViewProvider.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DealNewSaleViewProvider$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Fails at bind time if the layout has no TextView with id tv_change_type.
    target.tvChangeType = Utils.findRequiredViewAsType(source, R.id.tv_change_type, "field 'tvChangeType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvChangeType = null;

    this.target = null;
  }
}
