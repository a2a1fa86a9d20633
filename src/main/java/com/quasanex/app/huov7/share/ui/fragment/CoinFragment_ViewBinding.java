/*
 * Binds CoinFragment's pager, two tab labels and two underline views from an inflated layout, and
 * clears those fields again on unbind.
 */
package com.quasanex.app.huov7.share.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.liang530.views.viewpager.SViewPager;

public class CoinFragment_ViewBinding<T extends CoinFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CoinFragment_ViewBinding(T target, View source) {
    // Each lookup fails at once if its id is missing from source or the view has another type; the
    // quoted text names the field in that error.
    this.target = target;

    target.vpRebate = Utils.findRequiredViewAsType(source, R.id.vp_rebate, "field 'vpRebate'", SViewPager.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.tvOutcome = Utils.findRequiredViewAsType(source, R.id.tv_outcome, "field 'tvOutcome'", TextView.class);
    target.vIncomeLine = Utils.findRequiredViewAsType(source, R.id.v_income_line, "field 'vIncomeLine'", TextView.class);
    target.vOutcomeLine = Utils.findRequiredViewAsType(source, R.id.v_outcome_line, "field 'vOutcomeLine'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vpRebate = null;
    target.tvIncome = null;
    target.tvOutcome = null;
    target.vIncomeLine = null;
    target.vOutcomeLine = null;

    this.target = null;
  }
}
