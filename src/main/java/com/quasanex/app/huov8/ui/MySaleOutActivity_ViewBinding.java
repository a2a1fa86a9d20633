/*
 * Binds MySaleOutActivity's tab bar, pager and title text by id and routes debounced clicks on the
 * back icon to titleLeft. unbind clears those fields, detaches that listener and refuses a second
 * call.
 */
package com.quasanex.app.huov8.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class MySaleOutActivity_ViewBinding<T extends MySaleOutActivity> implements Unbinder {
  protected T target;

  /**
   * The back icon has no target field, so its view is kept here only so that unbind can remove the
   * listener.
   */
  private View viewTitleLeft;

  @UiThread
  public MySaleOutActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'tabLayout'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "method 'titleLeft'");
    viewTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.titleLeft();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws when the bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.vp = null;
    target.tvTitleName = null;

    // Detaching the listener drops the listener's hold on the activity through target.
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;

    this.target = null;
  }
}
