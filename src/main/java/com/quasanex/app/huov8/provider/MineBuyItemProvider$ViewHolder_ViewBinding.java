/*
 * Assigns the seven TextViews of a purchase-order row (order id, game, account, server area, pay
 * time, amount and pay way) to a MineBuyItemProvider.ViewHolder, and clears them on unbind. Each
 * findRequiredViewAsType call throws if its id is missing from source, naming the quoted field, so
 * every id must exist in the bound layout.
 */
package com.quasanex.app.huov8.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class MineBuyItemProvider$ViewHolder_ViewBinding<T extends MineBuyItemProvider.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MineBuyItemProvider$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvGameAccount = Utils.findRequiredViewAsType(source, R.id.tv_game_account, "field 'tvGameAccount'", TextView.class);
    target.tvGameArea = Utils.findRequiredViewAsType(source, R.id.tv_game_area, "field 'tvGameArea'", TextView.class);
    target.tvGamePayTime = Utils.findRequiredViewAsType(source, R.id.tv_game_pay_time, "field 'tvGamePayTime'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbind can run once per binding: it nulls every field and then target, and a later call hits
    // this check and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOrderId = null;
    target.tvGameName = null;
    target.tvGameAccount = null;
    target.tvGameArea = null;
    target.tvGamePayTime = null;
    target.tvPayMoney = null;
    target.tvPayWay = null;

    this.target = null;
  }
}
