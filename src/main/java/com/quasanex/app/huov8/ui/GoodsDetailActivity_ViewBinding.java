/*
 * Wires a GoodsDetailActivity's views and clicks from its inflated layout. The constructor looks
 * up each required view by id, stores typed references in the target's fields, and attaches
 * debounced listeners that all forward to target.actionClick. Five clickable views are also kept
 * in private fields so that unbind can later detach their listeners. unbind reverses the
 * constructor: it nulls the target's fields, removes the listeners and drops the target, and it
 * may be called only once per binding.
 */
package com.quasanex.app.huov8.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class GoodsDetailActivity_ViewBinding<T extends GoodsDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Clickable views are held here as well as on the target because iv_titleLeft and ll_game_detail
   * have no target field, yet unbind must still reach them to clear their listeners.
   */
  private View viewTvMore;

  private View viewBtnBuy;

  private View viewTvFavor;

  private View viewTitleLeft;

  private View viewGameDetail;

  @UiThread
  public GoodsDetailActivity_ViewBinding(final T target, View source) {
    // The target is kept so unbind can clear its fields; a null target later marks the binding as
    // already released.
    this.target = target;

    View view;
    // Each required lookup fails with an exception when the id is absent from source or the view
    // is not of the given class, and the quoted text names the field in that error.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvAccouontId = Utils.findRequiredViewAsType(source, R.id.tv_account_id, "field 'tvAccouontId'", TextView.class);
    target.tvGameArea = Utils.findRequiredViewAsType(source, R.id.tv_game_area, "field 'tvGameArea'", TextView.class);
    target.tvSalePrice = Utils.findRequiredViewAsType(source, R.id.tv_sale_price, "field 'tvSalePrice'", TextView.class);
    target.tvTotalPay = Utils.findRequiredViewAsType(source, R.id.tv_total_pay, "field 'tvTotalPay'", TextView.class);
    target.tvLaunchTime = Utils.findRequiredViewAsType(source, R.id.tv_launch_time, "field 'tvLaunchTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    // A view that is both a field and a click source is found once, cast for the field, remembered
    // for unbind, then given a listener. Every listener here calls the same actionClick, so the
    // activity tells clicks apart only by the view passed in.
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'actionClick'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    viewTvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'actionClick'");
    target.btnBuy = Utils.castView(view, R.id.btn_buy, "field 'btnBuy'", Button.class);
    viewBtnBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionClick(v);
      }
    });
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.rvGame = Utils.findRequiredViewAsType(source, R.id.rv_game, "field 'rvGame'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.ll_buy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'll_buy'", LinearLayout.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_favor, "field 'tvFavor' and method 'actionClick'");
    target.tvFavor = Utils.castView(view, R.id.tv_favor, "field 'tvFavor'", TextView.class);
    viewTvFavor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionClick(v);
      }
    });
    // The title-left icon and the game-detail area are bound only for clicks, so nothing is
    // assigned on the target for them.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "method 'actionClick'");
    viewTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_game_detail, "method 'actionClick'");
    viewGameDetail = view;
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
    // A second unbind finds target null and throws, so each binding can be released at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIcon = null;
    target.tvGameName = null;
    target.tvAccouontId = null;
    target.tvGameArea = null;
    target.tvSalePrice = null;
    target.tvTotalPay = null;
    target.tvLaunchTime = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.tvUserName = null;
    target.tvMore = null;
    target.btnBuy = null;
    target.rvPhoto = null;
    target.rvGame = null;
    target.scrollView = null;
    target.ll_buy = null;
    target.tvTitleName = null;
    target.tvFavor = null;

    // Listeners are removed because each anonymous listener holds the target, which would keep the
    // activity reachable from any view still referenced elsewhere.
    viewTvMore.setOnClickListener(null);
    viewTvMore = null;
    viewBtnBuy.setOnClickListener(null);
    viewBtnBuy = null;
    viewTvFavor.setOnClickListener(null);
    viewTvFavor = null;
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    viewGameDetail.setOnClickListener(null);
    viewGameDetail = null;

    // Clearing target last lets the earlier steps use it and arms the double-unbind check above.
    this.target = null;
  }
}
