/*
 * Binds views from a fragment's layout to fields of the fragment, sends their clicks to it, and
 * later undoes that binding. The constructor finds each view by id in the source view and casts it
 * to the field's type. For clickable views it adds a debouncing listener that calls the target:
 * the settings row calls onClick, and every other clickable row calls onClickRequestLogin. Each
 * clickable view is also kept in a private field so that unbind can remove its listener. unbind
 * clears the target's fields and all the listeners, and can run only once per binding.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.view.LoadStatusView;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

/**
 * Typed on the fragment class so the constructor can assign its package-visible fields and call
 * its click methods directly.
 */
public class MainMineFragmentNew_ViewBinding<T extends MainMineFragmentNew> implements Unbinder {
    /**
     * The fragment being bound. It is set to null at the end of unbind, which is how a second
     * unbind call is detected.
     */
    protected T target;

    /**
     * These fields hold clickable views only so that unbind can remove their listeners. The sign
     * and message rows have no field on the target, so they are held only here.
     */
    private View viewIvGotoMsg;
    private View viewRlAccountManage;
    private View viewLlCouponBalance;
    private View viewLlMineGift;
    private View viewLlMineService;
    private View viewLlMineSave;
    private View viewLlMineCharge;
    private View viewLlChargeRecord;
    private View viewLlSpendRecord;
    private View viewLlMineCoinRecord;
    private View viewLlApplyRebate;
    private View viewLlShareFriends;
    private View viewLlShareRecord;
    private View viewLlSetting;
    private View viewLlMineSign;
    private View viewLlMsg;

    @UiThread
    public MainMineFragmentNew_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the exception message when the view is not found.
        view = Utils.findRequiredView(source, R.id.iv_gotoMsg, "field 'ivGotoMsg' and method 'onClickRequestLogin'");
        target.ivGotoMsg = Utils.castView(view, R.id.iv_gotoMsg, "field 'ivGotoMsg'", ImageView.class);
        // Kept apart from the target's typed field because unbind nulls the target's fields first
        // and still needs this view to clear its listener.
        viewIvGotoMsg = view;
        // The debounced listener stops a burst of repeated taps from calling the handler several
        // times. The tapped view is passed on, and it is the only thing that tells apart the many
        // rows sharing this handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickRequestLogin(v);
            }
        });
        // Display-only views are bound to fields with no listener, so no private holder is kept
        // for unbind.
        target.ivMineHead = Utils.findRequiredViewAsType(source, R.id.iv_mineHead, "field 'ivMineHead'", RoundedImageView.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tvNickName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_account_manage, "field 'rlAccountManage' and method 'onClickRequestLogin'");
        target.rlAccountManage = Utils.castView(view, R.id.rl_account_manage, "field 'rlAccountManage'", RelativeLayout.class);
        viewRlAccountManage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickRequestLogin(v);
            }
        });
        target.tvCoinBalance = Utils.findRequiredViewAsType(source, R.id.tv_coin_balance, "field 'tvCoinBalance'", TextView.class);
        target.tvCouponBalance = Utils.findRequiredViewAsType(source, R.id.tv_coupon_balance, "field 'tvCouponBalance'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_coupon_balance, "field 'llCouponBalance' and method 'onClickRequestLogin'");
        target.llCouponBalance = Utils.castView(view, R.id.ll_coupon_balance, "field 'llCouponBalance'", LinearLayout.class);
        viewLlCouponBalance = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickRequestLogin(v);
            }
        });
        target.llShowPlatformMoney = Utils.findRequiredViewAsType(source, R.id.ll_show_platform_money, "field 'llShowPlatformMoney'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_mine_gift, "field 'llMineGift' and method 'onClickRequestLogin'");
        target.llMineGift = Utils.castView(view, R.id.ll_mine_gift, "field 'llMineGift'", LinearLayout.class);
        viewLlMineGift = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickRequestLogin(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mine_service, "field 'llMineService' and method 'onClickRequestLogin'");
        target.llMineService = Utils.castView(view, R.id.ll_mine_service, "field 'llMineService'", LinearLayout.class);
        viewLlMineService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickRequestLogin(v);
            }
        });
        // Bound as a plain View with no cast, so any view type at this id is accepted.
        target.vMineSaveLine = Utils.findRequiredView(source, R.id.v_mine_save_line, "field 'vMineSaveLine'");
        view = Utils.findRequiredView(source, R.id.ll_mine_save, "field 'llMineSave' and method 'onClickRequestLogin'");
        target.llMineSave = Utils.castView(view, R.id.ll_mine_save, "field 'llMineSave'", LinearLayout.class);
        viewLlMineSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickRequestLogin(v);
            }
        });
        target.vMineChargeLine = Utils.findRequiredView(source, R.id.v_mine_charge_line, "field 'vMineChargeLine'");
        view = Utils.findRequiredView(source, R.id.ll_mine_charge, "field 'llMineCharge' and method 'onClickRequestLogin'");
        target.llMineCharge = Utils.castView(view, R.id.ll_mine_charge, "field 'llMineCharge'", LinearLayout.class);
        viewLlMineCharge = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickRequestLogin(v);
            }
        });
        // The id ll_charge_record maps to the field llMineChargeRecord and to the holder
        // viewLlChargeRecord. The names differ, so search by id when changing this row.
        view = Utils.findRequiredView(source, R.id.ll_charge_record, "field 'llMineChargeRecord' and method 'onClickRequestLogin'");
        target.llMineChargeRecord = Utils.castView(view, R.id.ll_charge_record, "field 'llMineChargeRecord'", LinearLayout.class);
        viewLlChargeRecord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickRequestLogin(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_spend_record, "field 'llMineSpendRecord' and method 'onClickRequestLogin'");
        target.llMineSpendRecord = Utils.castView(view, R.id.ll_spend_record, "field 'llMineSpendRecord'", LinearLayout.class);
        viewLlSpendRecord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickRequestLogin(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mine_coin_record, "field 'llMineCoinRecord' and method 'onClickRequestLogin'");
        target.llMineCoinRecord = Utils.castView(view, R.id.ll_mine_coin_record, "field 'llMineCoinRecord'", LinearLayout.class);
        viewLlMineCoinRecord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickRequestLogin(v);
            }
        });
        target.llAccountSaveOption = Utils.findRequiredViewAsType(source, R.id.ll_account_save_option, "field 'llAccountSaveOption'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_apply_rebate, "field 'llApplyRebate' and method 'onClickRequestLogin'");
        target.llApplyRebate = Utils.castView(view, R.id.ll_apply_rebate, "field 'llApplyRebate'", LinearLayout.class);
        viewLlApplyRebate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickRequestLogin(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_share_friends, "field 'llShareFriends' and method 'onClickRequestLogin'");
        target.llShareFriends = Utils.castView(view, R.id.ll_share_friends, "field 'llShareFriends'", LinearLayout.class);
        viewLlShareFriends = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickRequestLogin(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_share_record, "field 'llShareRecord' and method 'onClickRequestLogin'");
        target.llShareRecord = Utils.castView(view, R.id.ll_share_record, "field 'llShareRecord'", LinearLayout.class);
        viewLlShareRecord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickRequestLogin(v);
            }
        });
        // The only row whose clicks go to onClick instead of onClickRequestLogin.
        view = Utils.findRequiredView(source, R.id.ll_setting, "field 'llSetting' and method 'onClick'");
        target.llSetting = Utils.castView(view, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
        viewLlSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.loadview = Utils.findRequiredViewAsType(source, R.id.loadview, "field 'loadview'", LoadStatusView.class);
        // The sign and message rows get a listener but no target field, so the fragment cannot
        // reach these views through the binding.
        view = Utils.findRequiredView(source, R.id.ll_mine_sign, "method 'onClickRequestLogin'");
        viewLlMineSign = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickRequestLogin(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_msg, "method 'onClickRequestLogin'");
        viewLlMsg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickRequestLogin(v);
            }
        });
    }

    /**
     * Throws IllegalStateException on a second call, because target is nulled at the end. Nulling
     * the fragment's fields drops its references to the views. Removing each listener drops the
     * views' references back to the fragment, which the anonymous listeners hold through the
     * captured target.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivGotoMsg = null;
        target.ivMineHead = null;
        target.tvNickName = null;
        target.rlAccountManage = null;
        target.tvCoinBalance = null;
        target.tvCouponBalance = null;
        target.llCouponBalance = null;
        target.llShowPlatformMoney = null;
        target.llMineGift = null;
        target.llMineService = null;
        target.vMineSaveLine = null;
        target.llMineSave = null;
        target.vMineChargeLine = null;
        target.llMineCharge = null;
        target.llMineChargeRecord = null;
        target.llMineSpendRecord = null;
        target.llMineCoinRecord = null;
        target.llAccountSaveOption = null;
        target.llApplyRebate = null;
        target.llShareFriends = null;
        target.llShareRecord = null;
        target.llSetting = null;
        target.loadview = null;

        // All 16 listeners set in the constructor are removed here. A new clickable binding needs
        // its own holder field and a matching pair of lines here, or its listener keeps the
        // fragment reachable from the view.
        viewIvGotoMsg.setOnClickListener(null);
        viewIvGotoMsg = null;
        viewRlAccountManage.setOnClickListener(null);
        viewRlAccountManage = null;
        viewLlCouponBalance.setOnClickListener(null);
        viewLlCouponBalance = null;
        viewLlMineGift.setOnClickListener(null);
        viewLlMineGift = null;
        viewLlMineService.setOnClickListener(null);
        viewLlMineService = null;
        viewLlMineSave.setOnClickListener(null);
        viewLlMineSave = null;
        viewLlMineCharge.setOnClickListener(null);
        viewLlMineCharge = null;
        viewLlChargeRecord.setOnClickListener(null);
        viewLlChargeRecord = null;
        viewLlSpendRecord.setOnClickListener(null);
        viewLlSpendRecord = null;
        viewLlMineCoinRecord.setOnClickListener(null);
        viewLlMineCoinRecord = null;
        viewLlApplyRebate.setOnClickListener(null);
        viewLlApplyRebate = null;
        viewLlShareFriends.setOnClickListener(null);
        viewLlShareFriends = null;
        viewLlShareRecord.setOnClickListener(null);
        viewLlShareRecord = null;
        viewLlSetting.setOnClickListener(null);
        viewLlSetting = null;
        viewLlMineSign.setOnClickListener(null);
        viewLlMineSign = null;
        viewLlMsg.setOnClickListener(null);
        viewLlMsg = null;

        // Cleared last so the null check above rejects any later call.
        this.target = null;
    }
}
