/*
 * Binds the three view fields of a GameRankFragment from an inflated layout and clears them again
 * on unbind. findRequiredViewAsType throws at binding time if an id is missing or has the wrong
 * view type.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.liang530.views.viewpager.SViewPager;

public class GameRankFragment_ViewBinding<T extends GameRankFragment> implements Unbinder {
  protected T target;

  @UiThread
  public GameRankFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.vpMainGame = Utils.findRequiredViewAsType(source, R.id.vp_main_game, "field 'vpMainGame'", SViewPager.class);
    target.tabClassifyRecy = Utils.findRequiredViewAsType(source, R.id.tab_classify_recy, "field 'tabClassifyRecy'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently, because the first one sets target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tablayout = null;
    target.vpMainGame = null;
    target.tabClassifyRecy = null;

    this.target = null;
  }
}
