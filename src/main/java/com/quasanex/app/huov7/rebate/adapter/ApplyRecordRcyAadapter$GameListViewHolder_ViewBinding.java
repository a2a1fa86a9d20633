/*
 * Binds the five TextViews of an application-record row to the holder's fields, and later clears
 * them. Each lookup by id fails at once if the view is missing or has another type. unbind nulls
 * those fields and then drops target, so it can run only once per binding.
 */
package com.quasanex.app.huov7.rebate.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class ApplyRecordRcyAadapter$GameListViewHolder_ViewBinding<T extends ApplyRecordRcyAadapter.GameListViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ApplyRecordRcyAadapter$GameListViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTime = null;
    target.tvOrderId = null;
    target.tvGameName = null;
    target.tvMoney = null;
    target.tvStatus = null;

    // Clearing target last is what makes any further unbind call fail at the null check above.
    this.target = null;
  }
}
