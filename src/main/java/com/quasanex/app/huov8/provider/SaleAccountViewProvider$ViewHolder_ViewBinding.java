/*
 * Finds the account-id and recharge text views of a sale-account row, stores them in a
 * SaleAccountViewProvider.ViewHolder and clears them again on unbind. A missing or mistyped id
 * throws during the lookup.
 */
package com.quasanex.app.huov8.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class SaleAccountViewProvider$ViewHolder_ViewBinding<T extends SaleAccountViewProvider.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SaleAccountViewProvider$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvAccountId = Utils.findRequiredViewAsType(source, R.id.tv_account_id, "field 'tvAccountId'", TextView.class);
    target.tvRecharge = Utils.findRequiredViewAsType(source, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAccountId = null;
    target.tvRecharge = null;

    this.target = null;
  }
}
