/*
 * Binds the fragment's three view fields to views found by id under the given root view, and
 * clears them again on unbind.
 */
package com.quasanex.app.huov8.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.flyco.tablayout.CommonTabLayout;
import com.liang530.views.viewpager.SViewPager;

public class MainTjFragment310_ViewBinding<T extends MainTjFragment310> implements Unbinder {
  protected T target;

  @UiThread
  public MainTjFragment310_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all three views.
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", CommonTabLayout.class);
    target.vpTj = Utils.findRequiredViewAsType(source, R.id.vp_tj, "field 'vpTj'", SViewPager.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tab = null;
    target.vpTj = null;
    target.ll_root = null;

    this.target = null;
  }
}
