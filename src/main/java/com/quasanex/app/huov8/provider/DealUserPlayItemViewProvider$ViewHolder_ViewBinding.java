/*
 * Binds the icon, game name, sellable-count text and right arrow of a
 * DealUserPlayItemViewProvider.ViewHolder from its item layout, and nulls them again on unbind.
 */
package com.quasanex.app.huov8.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class DealUserPlayItemViewProvider$ViewHolder_ViewBinding<T extends DealUserPlayItemViewProvider.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DealUserPlayItemViewProvider$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field when an id is absent from
    // source, so a layout lacking any of these four views breaks at bind time.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvCountSaleOut = Utils.findRequiredViewAsType(source, R.id.tv_count_saleOut, "field 'tvCountSaleOut'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIcon = null;
    target.tvGameName = null;
    target.tvCountSaleOut = null;
    target.ivRight = null;

    this.target = null;
  }
}
