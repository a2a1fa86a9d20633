/*
 * Binds the login screen's views to fields of a LoginActivityV1 and routes their clicks back to
 * that activity, then can undo the binding. The constructor looks up each view by id under a root
 * view, casts it and assigns it to the activity's field. Nine clickable views also get a
 * debouncing click listener, and each of them is kept in a private field here. unbind() later
 * clears the activity's fields, detaches those listeners and marks the binding finished, so it may
 * run only once.
 */
package com.quasanex.app.huov7.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

/**
 * The type parameter lets a subclass of LoginActivityV1 reuse this binding, with target typed as
 * that subclass.
 */
public class LoginActivityV1_ViewBinding<T extends LoginActivityV1> implements Unbinder {
  /**
   * Holds the bound activity until unbind() sets it to null; unbind() uses null here to detect a
   * second call.
   */
  protected T target;

  /**
   * These private copies of the clickable views let unbind() detach their listeners without
   * reading the activity's fields, which unbind() has already cleared by then.
   */
  private View btnSubmitView;

  private View huoSdkIvSelectAccountView;

  private View huoSdkImgShowPwdView;

  private View tvTitleRightView;

  private View tvForgetPwdView;

  private View ivWeiboView;

  private View ivQqView;

  private View ivWeixinView;

  private View tvTitleLeftView;

  /**
   * source is the root searched for every id. Any missing id, or a view of the wrong class, stops
   * construction with an exception that carries the quoted description. No later bindings are made
   * once that happens.
   */
  @UiThread
  public LoginActivityV1_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, so a lookup failure points to
    // both uses of this id.
    view = Utils.findRequiredView(source, R.id.tv_titleLeft, "field 'tvTitleLeft' and method 'onViewClicked'");
    target.tvTitleLeft = Utils.castView(view, R.id.tv_titleLeft, "field 'tvTitleLeft'", TextView.class);
    tvTitleLeftView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap reaches
    // the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine listeners call the same onViewClicked, so that method must tell the views apart
        // by v.
        target.onViewClicked(v);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one call and keeps no private reference here.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    tvTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.huoSdkRlTitle = Utils.findRequiredViewAsType(source, R.id.huo_sdk_rl_title, "field 'huoSdkRlTitle'", RelativeLayout.class);
    target.huoSdkIvUser = Utils.findRequiredViewAsType(source, R.id.huo_sdk_iv_user, "field 'huoSdkIvUser'", ImageView.class);
    target.huoSdkEtAccount = Utils.findRequiredViewAsType(source, R.id.huo_sdk_et_account, "field 'huoSdkEtAccount'", EditText.class);
    target.huoSdkIvPwd = Utils.findRequiredViewAsType(source, R.id.huo_sdk_iv_pwd, "field 'huoSdkIvPwd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.huo_sdk_img_show_pwd, "field 'huoSdkImgShowPwd' and method 'onViewClicked'");
    target.huoSdkImgShowPwd = Utils.castView(view, R.id.huo_sdk_img_show_pwd, "field 'huoSdkImgShowPwd'", ImageView.class);
    huoSdkImgShowPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.huoSdkEtPwd = Utils.findRequiredViewAsType(source, R.id.huo_sdk_et_pwd, "field 'huoSdkEtPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgetPwd, "field 'tvForgetPwd' and method 'onViewClicked'");
    target.tvForgetPwd = Utils.castView(view, R.id.tv_forgetPwd, "field 'tvForgetPwd'", TextView.class);
    tvForgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.huoSdkCbRecord = Utils.findRequiredViewAsType(source, R.id.huo_sdk_cb_record, "field 'huoSdkCbRecord'", CheckBox.class);
    target.llThirdLogin = Utils.findRequiredViewAsType(source, R.id.ll_third_login, "field 'llThirdLogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_qq, "field 'ivQq' and method 'onViewClicked'");
    target.ivQq = Utils.castView(view, R.id.iv_qq, "field 'ivQq'", ImageView.class);
    ivQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_weixin, "field 'ivWeixin' and method 'onViewClicked'");
    target.ivWeixin = Utils.castView(view, R.id.iv_weixin, "field 'ivWeixin'", ImageView.class);
    ivWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_weibo, "field 'ivWeibo' and method 'onViewClicked'");
    target.ivWeibo = Utils.castView(view, R.id.iv_weibo, "field 'ivWeibo'", ImageView.class);
    ivWeiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.huo_sdk_iv_selectAccount, "field 'huoSdkIvSelectAccount' and method 'onViewClicked'");
    target.huoSdkIvSelectAccount = Utils.castView(view, R.id.huo_sdk_iv_selectAccount, "field 'huoSdkIvSelectAccount'", ImageView.class);
    huoSdkIvSelectAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llLoginAccount = Utils.findRequiredViewAsType(source, R.id.ll_login_account, "field 'llLoginAccount'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The check comes before any clearing, so a second call fails at once and changes nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the activity's fields stops it from using views after unbinding.
    target.tvTitleLeft = null;
    target.tvTitleName = null;
    target.tvTitleRight = null;
    target.huoSdkRlTitle = null;
    target.huoSdkIvUser = null;
    target.huoSdkEtAccount = null;
    target.huoSdkIvPwd = null;
    target.huoSdkImgShowPwd = null;
    target.huoSdkEtPwd = null;
    target.btnSubmit = null;
    target.tvForgetPwd = null;
    target.huoSdkCbRecord = null;
    target.llThirdLogin = null;
    target.ivQq = null;
    target.ivWeixin = null;
    target.ivWeibo = null;
    target.huoSdkIvSelectAccount = null;
    target.llLoginAccount = null;

    // Each listener holds the activity through target. Detaching it means a view that outlives the
    // activity no longer keeps the activity reachable or forwards clicks to it.
    tvTitleLeftView.setOnClickListener(null);
    tvTitleLeftView = null;
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
    huoSdkImgShowPwdView.setOnClickListener(null);
    huoSdkImgShowPwdView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    tvForgetPwdView.setOnClickListener(null);
    tvForgetPwdView = null;
    ivQqView.setOnClickListener(null);
    ivQqView = null;
    ivWeixinView.setOnClickListener(null);
    ivWeixinView = null;
    ivWeiboView.setOnClickListener(null);
    ivWeiboView = null;
    huoSdkIvSelectAccountView.setOnClickListener(null);
    huoSdkIvSelectAccountView = null;

    // Cleared last, so that a later call to unbind() hits the check above and throws.
    this.target = null;
  }
}
