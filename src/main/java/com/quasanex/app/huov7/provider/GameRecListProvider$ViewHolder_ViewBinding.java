/*
 * Binds a GameRecListProvider.ViewHolder's recyclerView field to the view with id recyclerView
 * inside the given root, and clears that reference again on unbind.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class GameRecListProvider$ViewHolder_ViewBinding<T extends GameRecListProvider.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GameRecListProvider$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup throws if the id is missing from the layout or the view is not a RecyclerView, so
    // a layout mismatch fails when the holder is created.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbind works only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    // Dropping the target is what marks the bindings as cleared.
    this.target = null;
  }
}
