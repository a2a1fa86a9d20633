/*
 * Binding code connects RecGameItemView's view fields and click handler to views found in the
 * inflated layout. The constructor looks up each required id under source, fills four fields and
 * wraps the row container's clicks in a debouncing listener that forwards to target.onClick.
 * unbind undoes this and can succeed only once.
 */
package com.quasanex.app.huov7.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

public class RecGameItemView_ViewBinding<T extends RecGameItemView> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which uses it to detect a second call.
   */
  protected T target;

  /**
   * Kept so unbind can remove the listener from the same view.
   */
  private View viewGameListItem;

  @UiThread
  public RecGameItemView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another type, makes this lookup throw with the quoted field name
    // in the message.
    target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.iv_game_icon, "field 'ivGameIcon'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvGameType = Utils.findRequiredViewAsType(source, R.id.tv_game_type, "field 'tvGameType'", TextView.class);
    target.tvGameSize = Utils.findRequiredViewAsType(source, R.id.tv_game_size, "field 'tvGameSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.game_list_item, "method 'onClick'");
    viewGameListItem = view;
    // The debouncing listener drops a repeat tap that arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivGameIcon = null;
    target.tvName = null;
    target.tvGameType = null;
    target.tvGameSize = null;

    viewGameListItem.setOnClickListener(null);
    viewGameListItem = null;

    this.target = null;
  }
}
