/*
 * Binds SaleAccountActivity's header, account list and tips views by id and routes debounced
 * clicks on the re-choose link and the back icon to actionClick. unbind nulls the six fields,
 * detaches both listeners and drops the target.
 */
package com.quasanex.app.huov8.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class SaleAccountActivity_ViewBinding<T extends SaleAccountActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the re-choose listener; the back icon has no target field, so
   * viewTitleLeft is the only reference to it.
   */
  private View viewReChoice;

  private View viewTitleLeft;

  @UiThread
  public SaleAccountActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    // The re-choose view is looked up once, then cast for tvReChoice and reused for the listener,
    // so both point to the same view.
    view = Utils.findRequiredView(source, R.id.tv_re_choice, "field 'tvReChoice' and method 'actionClick'");
    target.tvReChoice = Utils.castView(view, R.id.tv_re_choice, "field 'tvReChoice'", TextView.class);
    viewReChoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionClick(v);
      }
    });
    target.rvSaleAccount = Utils.findRequiredViewAsType(source, R.id.rv_sale_account, "field 'rvSaleAccount'", RecyclerView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "method 'actionClick'");
    viewTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitleName = null;
    target.ivIcon = null;
    target.tvGameName = null;
    target.tvReChoice = null;
    target.rvSaleAccount = null;
    target.tvDesc = null;

    // Each listener holds target, so removing it keeps the released activity from staying
    // reachable through its views.
    viewReChoice.setOnClickListener(null);
    viewReChoice = null;
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;

    this.target = null;
  }
}
