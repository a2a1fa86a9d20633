/*
 * Binds MainMakeMoneyFragment's text views and spacer, and sends clicks on the invite and
 * income-record views to its onClick. On unbind it clears the fields and removes those click
 * listeners.
 */
package com.quasanex.app.huov7.share.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class MainMakeMoneyFragment_ViewBinding<T extends MainMakeMoneyFragment> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the click listeners from these two views.
   */
  private View inviteView;
  private View incomeRecordView;

  @UiThread
  public MainMakeMoneyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.tvFriends = Utils.findRequiredViewAsType(source, R.id.tv_friends, "field 'tvFriends'", TextView.class);
    View view;
    // The view is looked up untyped first, so the same object can be cast into the field and also
    // receive the listener.
    view = Utils.findRequiredView(source, R.id.tv_invite, "field 'tvInvite' and method 'onClick'");
    target.tvInvite = Utils.castView(view, R.id.tv_invite, "field 'tvInvite'", TextView.class);
    inviteView = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a quick double
    // tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_income_record, "field 'tvIncomeRecord' and method 'onClick'");
    target.tvIncomeRecord = Utils.castView(view, R.id.tv_income_record, "field 'tvIncomeRecord'", TextView.class);
    incomeRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // view_space is a plain View field, so no type cast is needed here.
    target.view_space = Utils.findRequiredView(source, R.id.view_space, "field 'view_space'");
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvIncome = null;
    target.tvFriends = null;
    target.tvInvite = null;
    target.tvIncomeRecord = null;
    target.view_space = null;
    target.tvTips = null;

    // Listeners are removed before the references are dropped, so a later tap cannot reach the
    // fragment after unbind.
    inviteView.setOnClickListener(null);
    inviteView = null;
    incomeRecordView.setOnClickListener(null);
    incomeRecordView = null;

    this.target = null;
  }
}
