/*
 * Connects an ApplyRebateActivity to its layout. The constructor looks up each view by id in
 * source, casts it and stores it in the activity's field. For ten clickable views it also installs
 * a debouncing listener that forwards the click to target.onClick. unbind() reverses this: it
 * nulls every field on the activity, detaches those ten listeners through the saved view
 * references, and finally drops the target, so a second unbind throws.
 */
package com.quasanex.app.huov7.rebate.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class ApplyRebateActivity_ViewBinding<T extends ApplyRebateActivity> implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is what marks the bindings as
   * cleared.
   */
  protected T target;

  /**
   * The clickable views are kept separately from the activity's fields so that unbind can still
   * reach them to remove listeners after those fields are nulled.
   */
  private View viewTitleLeft;

  private View viewTime;

  private View viewServer;

  private View viewRoleName;

  private View viewRoleId;

  private View viewOrder;

  private View viewCommit;

  private View viewServerArray;

  private View viewRolenameArray;

  private View viewIdExplain;

  /**
   * Must run after the activity's layout is inflated into source. Each lookup throws if its id is
   * absent, and the description string is what appears in that error.
   */
  @UiThread
  public ApplyRebateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    // castView checks that the found view is an ImageView and throws, naming the field, if it is
    // not.
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    viewTitleLeft = view;
    // The debouncing listener swallows rapid repeat clicks, so one tap does not run onClick twice.
    // Every clickable view here funnels into the same target.onClick, which must tell them apart
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Views without a click handler are found and type-checked in one call and get no listener.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_titleRight, "field 'tvTitleRight'", TextView.class);
    target.ivTitleDown = Utils.findRequiredViewAsType(source, R.id.iv_title_down, "field 'ivTitleDown'", ImageView.class);
    target.huoSdkRlTitle = Utils.findRequiredViewAsType(source, R.id.huo_sdk_rl_title, "field 'huoSdkRlTitle'", RelativeLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onClick'");
    target.llTime = Utils.castView(view, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    viewTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Only the surrounding ll_server row gets a click listener. The EditText itself is bound
    // without one.
    target.etServer = Utils.findRequiredViewAsType(source, R.id.et_server, "field 'etServer'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_server, "field 'llServer' and method 'onClick'");
    target.llServer = Utils.castView(view, R.id.ll_server, "field 'llServer'", LinearLayout.class);
    viewServer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.etRoleName = Utils.findRequiredViewAsType(source, R.id.et_role_name, "field 'etRoleName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_role_name, "field 'llRoleName' and method 'onClick'");
    target.llRoleName = Utils.castView(view, R.id.ll_role_name, "field 'llRoleName'", LinearLayout.class);
    viewRoleName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.etRoleId = Utils.findRequiredViewAsType(source, R.id.et_role_id, "field 'etRoleId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_role_id, "field 'llRoleId' and method 'onClick'");
    target.llRoleId = Utils.castView(view, R.id.ll_role_id, "field 'llRoleId'", LinearLayout.class);
    viewRoleId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_order, "field 'llOrder' and method 'onClick'");
    target.llOrder = Utils.castView(view, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
    viewOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // tvMoney is bound for display only and gets no click handling here.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.activityGameList = Utils.findRequiredViewAsType(source, R.id.activity_game_list, "field 'activityGameList'", LinearLayout.class);
    // Bound as a TextView, so castView throws unless the layout element is a TextView or a
    // subclass of it.
    view = Utils.findRequiredView(source, R.id.iv_server_array, "field 'ivServerArray' and method 'onClick'");
    target.ivServerArray = Utils.castView(view, R.id.iv_server_array, "field 'ivServerArray'", TextView.class);
    viewServerArray = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rolename_array, "field 'ivRolenameArray' and method 'onClick'");
    target.ivRolenameArray = Utils.castView(view, R.id.iv_rolename_array, "field 'ivRolenameArray'", TextView.class);
    viewRolenameArray = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // et_mark keeps its underscore name because it must match the activity's field exactly.
    target.et_mark = Utils.findRequiredViewAsType(source, R.id.et_mark, "field 'et_mark'", EditText.class);
    target.tvTimeSplit = Utils.findRequiredViewAsType(source, R.id.tv_time_split, "field 'tvTimeSplit'", TextView.class);
    target.tvTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
    // The last clickable view; tvIdExplain is both stored on the activity and routed to onClick.
    view = Utils.findRequiredView(source, R.id.tv_id_explain, "field 'tvIdExplain' and method 'onClick'");
    target.tvIdExplain = Utils.castView(view, R.id.tv_id_explain, "field 'tvIdExplain'", TextView.class);
    viewIdExplain = view;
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
    // A second call finds target already null and fails here instead of dereferencing cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field lets the activity drop its view references. Any later access to
    // them on the activity sees null.
    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.tvTitleRight = null;
    target.ivTitleDown = null;
    target.huoSdkRlTitle = null;
    target.tvTime = null;
    target.llTime = null;
    target.etServer = null;
    target.llServer = null;
    target.etRoleName = null;
    target.llRoleName = null;
    target.etRoleId = null;
    target.llRoleId = null;
    target.tvOrder = null;
    target.llOrder = null;
    target.tvMoney = null;
    target.btnCommit = null;
    target.tvHint = null;
    target.activityGameList = null;
    target.ivServerArray = null;
    target.ivRolenameArray = null;
    target.et_mark = null;
    target.tvTimeSplit = null;
    target.tvTimeEnd = null;
    target.tvIdExplain = null;

    // Listeners are removed through the saved views because the activity's fields were just
    // nulled. Each anonymous listener holds target, so leaving it attached would keep the activity
    // reachable from the view.
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    viewTime.setOnClickListener(null);
    viewTime = null;
    viewServer.setOnClickListener(null);
    viewServer = null;
    viewRoleName.setOnClickListener(null);
    viewRoleName = null;
    viewRoleId.setOnClickListener(null);
    viewRoleId = null;
    viewOrder.setOnClickListener(null);
    viewOrder = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
    viewServerArray.setOnClickListener(null);
    viewServerArray = null;
    viewRolenameArray.setOnClickListener(null);
    viewRolenameArray = null;
    viewIdExplain.setOnClickListener(null);
    viewIdExplain = null;

    // Cleared last, so the null check above catches any later unbind call.
    this.target = null;
  }
}
