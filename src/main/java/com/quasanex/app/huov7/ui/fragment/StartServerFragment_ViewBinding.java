/*
 * Binds a StartServerFragment's tab strip and view pager from the source view, and nulls both on
 * unbind so the fragment no longer holds them.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.liang530.views.viewpager.SViewPager;

public class StartServerFragment_ViewBinding<T extends StartServerFragment> implements Unbinder {
  protected T target;

  @UiThread
  public StartServerFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    // Throws if vp_start_server is missing or is not an SViewPager.
    target.vpStartServer = Utils.findRequiredViewAsType(source, R.id.vp_start_server, "field 'vpStartServer'", SViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Once the bindings are cleared, any further unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tablayout = null;
    target.vpStartServer = null;

    this.target = null;
  }
}
