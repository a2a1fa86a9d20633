/*
 * Finds the all-games TextView and the nested RecyclerView of a DealUsePlayViewProvider.ViewHolder
 * in its layout and assigns them to the holder's fields; unbind clears them. Each lookup throws
 * when the id is missing from source, and unbind throws on a second call because target is already
 * null.
 */
package com.quasanex.app.huov8.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class DealUsePlayViewProvider$ViewHolder_ViewBinding<T extends DealUsePlayViewProvider.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DealUsePlayViewProvider$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvAllGames = Utils.findRequiredViewAsType(source, R.id.tv_all_games, "field 'tvAllGames'", TextView.class);
    target.rvUseGame = Utils.findRequiredViewAsType(source, R.id.rv_use_game, "field 'rvUseGame'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAllGames = null;
    target.rvUseGame = null;

    this.target = null;
  }
}
