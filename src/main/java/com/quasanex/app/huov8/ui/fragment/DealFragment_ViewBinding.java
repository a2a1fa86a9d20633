/*
 * Binds DealFragment's views. The constructor finds each required view in source, stores it in the
 * matching field of the target, and wires four views to target.actionClick through debouncing
 * listeners. unbind clears those fields and listeners and drops the target; it works only once,
 * and a second call throws IllegalStateException.
 */
package com.quasanex.app.huov8.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class DealFragment_ViewBinding<T extends DealFragment> implements Unbinder {
  protected T target;

  /**
   * Views that carry click listeners, kept so unbind can remove those listeners.
   */
  private View viewFloat;

  private View viewSearch;

  private View viewLogin;

  private View viewBuyNotes;

  @UiThread
  public DealFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from the layout, naming the field in the
    // message.
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_my_top, "field 'llTop'", LinearLayout.class);
    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    target.llUserInfo = Utils.findRequiredViewAsType(source, R.id.ll_user_info, "field 'llUserInfo'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvBindMobile = Utils.findRequiredViewAsType(source, R.id.tv_bindMobile, "field 'tvBindMobile'", TextView.class);
    target.tv_favor = Utils.findRequiredViewAsType(source, R.id.tv_favor, "field 'tv_favor'", TextView.class);
    target.tvCountSaleOut = Utils.findRequiredViewAsType(source, R.id.tv_count_saleOut, "field 'tvCountSaleOut'", TextView.class);
    target.tvCountBuy = Utils.findRequiredViewAsType(source, R.id.tv_count_buy, "field 'tvCountBuy'", TextView.class);
    target.ivBindPhone = Utils.findRequiredViewAsType(source, R.id.iv_bind, "field 'ivBindPhone'", ImageView.class);
    target.llCollect = Utils.findRequiredViewAsType(source, R.id.ll_selling, "field 'llCollect'", LinearLayout.class);
    target.llSellout = Utils.findRequiredViewAsType(source, R.id.ll_sellout, "field 'llSellout'", LinearLayout.class);
    target.llBuy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'llBuy'", LinearLayout.class);
    // iv_float is both a field and a click target, so it is found once, cast into the field, and
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.iv_float, "field 'ivFloat' and method 'actionClick'");
    target.ivFloat = Utils.castView(view, R.id.iv_float, "field 'ivFloat'", ImageView.class);
    viewFloat = view;
    // The debouncing listener collapses rapid repeated clicks into one call of actionClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.actionClick(clicked);
      }
    });
    // These three ids have no field in the fragment; only their click handler is wired.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'actionClick'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.actionClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'actionClick'");
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.actionClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jiaoyixuzhi, "method 'actionClick'");
    viewBuyNotes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.actionClick(clicked);
      }
    });
  }

  /**
   * Leaves the fragment holding no views after unbinding.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llTop = null;
    target.swrefresh = null;
    target.recyclerView = null;
    target.ll_top = null;
    target.llLogin = null;
    target.llUserInfo = null;
    target.tvName = null;
    target.tvBindMobile = null;
    target.tv_favor = null;
    target.tvCountSaleOut = null;
    target.tvCountBuy = null;
    target.ivBindPhone = null;
    target.llCollect = null;
    target.llSellout = null;
    target.llBuy = null;
    target.ivFloat = null;

    // Removing the listeners drops the views' references to the binding and, through it, to the
    // fragment.
    viewFloat.setOnClickListener(null);
    viewFloat = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewBuyNotes.setOnClickListener(null);
    viewBuyNotes = null;

    this.target = null;
  }
}
