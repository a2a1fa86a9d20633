/*
 * Binds the checkbox and four TextViews of an order row to the holder's fields, and later clears
 * them. Each lookup by id fails at once if the view is absent or has another type. unbind nulls
 * every field and then target, so a second unbind throws IllegalStateException.
 */
package com.quasanex.app.huov7.rebate.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class OrderListRcyAadapter$GameListViewHolder_ViewBinding<T extends OrderListRcyAadapter.GameListViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OrderListRcyAadapter$GameListViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.cbOrder = Utils.findRequiredViewAsType(source, R.id.cb_order, "field 'cbOrder'", CheckBox.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cbOrder = null;
    target.tvDate = null;
    target.tvName = null;
    target.tvMoney = null;
    target.tvPayWay = null;

    // Dropping target also releases the holder, so this binding no longer keeps its views
    // reachable.
    this.target = null;
  }
}
