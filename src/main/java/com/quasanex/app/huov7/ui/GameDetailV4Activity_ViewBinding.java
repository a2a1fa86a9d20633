/*
 * Looks up views in the detail screen's layout, stores them in the activity's fields and wires
 * click handling for eight views. The constructor runs once per binding. It fills the target's
 * fields and attaches debounced listeners that all forward to the activity's single onClick. The
 * views that carry listeners are also kept in private fields, so unbind can detach them later.
 * unbind then clears every target field and listener and nulls target. That gives a strict order
 * of one constructor call and then at most one unbind, since a second unbind throws.
 */
package com.quasanex.app.huov7.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.rebate.view.RebateGameTagView;
import com.quasanex.app.huov7.view.GameDetailDownView;
import com.quasanex.app.huov7.view.LoadStatusView;
import com.flyco.tablayout.SlidingTabLayout;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;
import com.liang530.views.viewpager.SViewPager;

/**
 * T is bounded by GameDetailV4Activity so the binding can write that activity's view fields
 * directly, and a subclass binding can reuse this one through super.
 */
public class GameDetailV4Activity_ViewBinding<T extends GameDetailV4Activity> implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null here as its "already cleared"
   * marker.
   */
  protected T target;

  /**
   * This and the following private View fields hold only the views that received a listener, so
   * unbind can call setOnClickListener(null) on the exact same objects.
   */
  private View titleLeftView;

  private View downManagerView;

  private View shareIconView;

  private View shareTextView;

  private View newsView;

  private View vipView;

  private View moreServerTextView;

  private View moreServerIconView;

  /**
   * source is the root view to search. Each required lookup fails with an exception when the id is
   * absent from the layout or the view has the wrong class, so a layout change surfaces here
   * rather than as a later null field.
   */
  @UiThread
  public GameDetailV4Activity_ViewBinding(final T target, View source) {
    this.target = target;

    target.ivGameImg = Utils.findRequiredViewAsType(source, R.id.iv_game_img, "field 'ivGameImg'", RoundedImageView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvGameSize = Utils.findRequiredViewAsType(source, R.id.tv_game_size, "field 'tvGameSize'", TextView.class);
    target.gameTagView = Utils.findRequiredViewAsType(source, R.id.gameTagView, "field 'gameTagView'", RebateGameTagView.class);
    target.llSizeType = Utils.findRequiredViewAsType(source, R.id.ll_size_type, "field 'llSizeType'", LinearLayout.class);
    target.llServerLine = Utils.findRequiredViewAsType(source, R.id.ll_server_line, "field 'llServerLine'", LinearLayout.class);
    target.llHeadView = Utils.findRequiredViewAsType(source, R.id.ll_headView, "field 'llHeadView'", LinearLayout.class);
    // Reused for clickable views: each is found once, then cast into the target field and kept in
    // a private field, so the field and the listener owner are the same View instance.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    titleLeftView = view;
    // A DebouncingOnClickListener drops taps that arrive before it has re-enabled itself, so a
    // fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener passes the tapped view itself, so the activity's onClick must branch on
        // v.getId() to tell the eight sources apart.
        target.onClick(v);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_downManager, "field 'ivDownManager' and method 'onClick'");
    target.ivDownManager = Utils.castView(view, R.id.iv_downManager, "field 'ivDownManager'", ImageView.class);
    downManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", SViewPager.class);
    target.gameDetailDownView = Utils.findRequiredViewAsType(source, R.id.gameDetailDownView, "field 'gameDetailDownView'", GameDetailDownView.class);
    target.loadview = Utils.findRequiredViewAsType(source, R.id.loadview, "field 'loadview'", LoadStatusView.class);
    target.tvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'tvNewsTitle'", TextView.class);
    target.tvVipTitle = Utils.findRequiredViewAsType(source, R.id.tv_vip_title, "field 'tvVipTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    shareIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    shareTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_news, "field 'llNews' and method 'onClick'");
    target.llNews = Utils.castView(view, R.id.ll_news, "field 'llNews'", LinearLayout.class);
    newsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vip, "field 'llVip' and method 'onClick'");
    target.llVip = Utils.castView(view, R.id.ll_vip, "field 'llVip'", LinearLayout.class);
    vipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound as a plain View with no cast, so any view class at this id is accepted.
    target.lineServerInfo = Utils.findRequiredView(source, R.id.line_server_info, "field 'lineServerInfo'");
    target.llServerInfo = Utils.findRequiredViewAsType(source, R.id.ll_server_info, "field 'llServerInfo'", LinearLayout.class);
    target.lineNews = Utils.findRequiredView(source, R.id.line_news, "field 'lineNews'");
    target.tvFirstDiscount = Utils.findRequiredViewAsType(source, R.id.tv_first_discount, "field 'tvFirstDiscount'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.llDiscount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'llDiscount'", LinearLayout.class);
    // tv_more_server and iv_more_server have no target field; the binding keeps them only to hold
    // their listener and remove it in unbind.
    view = Utils.findRequiredView(source, R.id.tv_more_server, "method 'onClick'");
    moreServerTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more_server, "method 'onClick'");
    moreServerIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails fast on a second unbind, because target is set to null only after all clearing below
    // has run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ivGameImg = null;
    target.tvGameName = null;
    target.tvGameSize = null;
    target.gameTagView = null;
    target.llSizeType = null;
    target.llServerLine = null;
    target.llHeadView = null;
    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.ivDownManager = null;
    target.toolbar = null;
    target.tablayout = null;
    target.appBarLayout = null;
    target.viewpager = null;
    target.gameDetailDownView = null;
    target.loadview = null;
    target.tvNewsTitle = null;
    target.tvVipTitle = null;
    target.ivShare = null;
    target.tvShare = null;
    target.llNews = null;
    target.llVip = null;
    target.lineServerInfo = null;
    target.llServerInfo = null;
    target.lineNews = null;
    target.tvFirstDiscount = null;
    target.tvDiscount = null;
    target.llDiscount = null;

    // Each listener object refers to target, so detaching it keeps a view that outlives the
    // activity from holding the activity through its listener. These calls assume the constructor
    // finished, since the view fields are not null-checked.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    downManagerView.setOnClickListener(null);
    downManagerView = null;
    shareIconView.setOnClickListener(null);
    shareIconView = null;
    shareTextView.setOnClickListener(null);
    shareTextView = null;
    newsView.setOnClickListener(null);
    newsView = null;
    vipView.setOnClickListener(null);
    vipView = null;
    moreServerTextView.setOnClickListener(null);
    moreServerTextView = null;
    moreServerIconView.setOnClickListener(null);
    moreServerIconView = null;

    // Cleared last, so the guard above reports "already cleared" only after a full pass has
    // completed.
    this.target = null;
  }
}
