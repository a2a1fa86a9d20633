/*
 * Connects MainTjFragment to an inflated layout and routes four clicks to its onClick. The
 * constructor looks up each required view by id and casts it into the fragment's fields. For the
 * clickable views it installs a DebouncingOnClickListener that forwards to target.onClick, and
 * keeps each of those views in a private field. unbind clears the fields and listeners, and a
 * second call throws IllegalStateException.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.rebate.view.MarqueeText;

public class MainTjFragment_ViewBinding<T extends MainTjFragment> implements Unbinder {
  /**
   * The fragment being bound; set to null by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * The clickable views are kept so unbind can remove their listeners; two of them have no field
   * in the fragment.
   */
  private View viewMainGameSearch;

  private View viewBtnToTop;

  private View viewRlGotoMsg;

  private View viewIvTjDownManager;

  @UiThread
  public MainTjFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view has the wrong type; the
    // quoted text names the field in that error.
    target.recyMainTj = Utils.findRequiredViewAsType(source, R.id.recy_main_tj, "field 'recyMainTj'", RecyclerView.class);
    target.srfMainTj = Utils.findRequiredViewAsType(source, R.id.srf_main_tj, "field 'srfMainTj'", SwipeRefreshLayout.class);
    target.ivGotoMsg = Utils.findRequiredViewAsType(source, R.id.iv_gotoMsg, "field 'ivGotoMsg'", ImageView.class);
    // This view is both a field and a click target, so it is found once, cast into the field, then
    // given a listener.
    view = Utils.findRequiredView(source, R.id.main_gameSearch, "field 'mainGameSearch' and method 'onClick'");
    target.mainGameSearch = Utils.castView(view, R.id.main_gameSearch, "field 'mainGameSearch'", TextView.class);
    viewMainGameSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_to_top, "field 'btnToTop' and method 'onClick'");
    target.btnToTop = Utils.castView(view, R.id.btn_to_top, "field 'btnToTop'", Button.class);
    viewBtnToTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.marqueeText = Utils.findRequiredViewAsType(source, R.id.marquee_text, "field 'marqueeText'", MarqueeText.class);
    target.rl_marquee_text = Utils.findRequiredViewAsType(source, R.id.rl_marquee_text, "field 'rl_marquee_text'", RelativeLayout.class);
    // rl_goto_msg and iv_tj_downManager are bound only for clicks, so no fragment field is
    // assigned.
    view = Utils.findRequiredView(source, R.id.rl_goto_msg, "method 'onClick'");
    viewRlGotoMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tj_downManager, "method 'onClick'");
    viewIvTjDownManager = view;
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
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyMainTj = null;
    target.srfMainTj = null;
    target.ivGotoMsg = null;
    target.mainGameSearch = null;
    target.btnToTop = null;
    target.marqueeText = null;
    target.rl_marquee_text = null;

    // Listeners are removed before the references are dropped, so these views stop calling into
    // the fragment.
    viewMainGameSearch.setOnClickListener(null);
    viewMainGameSearch = null;
    viewBtnToTop.setOnClickListener(null);
    viewBtnToTop = null;
    viewRlGotoMsg.setOnClickListener(null);
    viewRlGotoMsg = null;
    viewIvTjDownManager.setOnClickListener(null);
    viewIvTjDownManager = null;

    this.target = null;
  }
}
