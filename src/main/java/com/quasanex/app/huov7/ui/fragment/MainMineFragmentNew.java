/*
 * Shows the user's own page. Lazy creation sets the layout and lets the load overlay's retry call
 * refresh, and loadUserInfo calls refresh as well. refresh shows a logged-out state when there is
 * no login, or else posts a user/detail request whose callback fills the nickname and coin balance
 * or falls back to the failure overlay. Taps on the listed entries open the login screen first
 * when logged out, and otherwise route to that entry's page; settings opens without that check.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.game.sdk.http.HttpNoLoginCallbackDecode;
import com.kymjs.rxvolley.RxVolley;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.UserInfoResultBean;
import com.quasanex.app.huov7.rebate.ui.RebateActivity;
import com.quasanex.app.huov7.share.ui.CommRecordActivity;
import com.quasanex.app.huov7.share.ui.MakeMoneyActivity;
import com.quasanex.app.huov7.share.ui.ShareUserListActivity;
import com.quasanex.app.huov7.ui.AccountManageActivity;
import com.quasanex.app.huov7.ui.LoginActivityV1;
import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov7.ui.MessageActivity;
import com.quasanex.app.huov7.ui.SettingActivity;
import com.quasanex.app.huov7.util.AppLoginControl;
import com.quasanex.app.huov7.view.LoadStatusView;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 我的：头像、昵称、金币余额，各入口需要先登录（设置除外）
 */
public class MainMineFragmentNew extends AutoLazyFragment {
    @BindView(R.id.iv_gotoMsg) ImageView ivGotoMsg;
    @BindView(R.id.iv_mineHead) RoundedImageView ivMineHead;
    @BindView(R.id.tv_nickName) TextView tvNickName;
    @BindView(R.id.rl_account_manage) RelativeLayout rlAccountManage;
    @BindView(R.id.tv_coin_balance) TextView tvCoinBalance;
    @BindView(R.id.tv_coupon_balance) TextView tvCouponBalance;
    @BindView(R.id.ll_coupon_balance) LinearLayout llCouponBalance;
    @BindView(R.id.ll_show_platform_money) LinearLayout llShowPlatformMoney;
    @BindView(R.id.ll_mine_gift) LinearLayout llMineGift;
    @BindView(R.id.ll_mine_service) LinearLayout llMineService;
    @BindView(R.id.v_mine_save_line) View vMineSaveLine;
    @BindView(R.id.ll_mine_save) LinearLayout llMineSave;
    @BindView(R.id.v_mine_charge_line) View vMineChargeLine;
    @BindView(R.id.ll_mine_charge) LinearLayout llMineCharge;
    @BindView(R.id.ll_charge_record) LinearLayout llMineChargeRecord;
    @BindView(R.id.ll_spend_record) LinearLayout llMineSpendRecord;
    @BindView(R.id.ll_mine_coin_record) LinearLayout llMineCoinRecord;
    @BindView(R.id.ll_account_save_option) LinearLayout llAccountSaveOption;
    @BindView(R.id.ll_apply_rebate) LinearLayout llApplyRebate;
    @BindView(R.id.ll_share_friends) LinearLayout llShareFriends;
    @BindView(R.id.ll_share_record) LinearLayout llShareRecord;
    @BindView(R.id.ll_setting) LinearLayout llSetting;
    @BindView(R.id.loadview) LoadStatusView loadview;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_main_mine_new);
        // The overlay switches itself to loading before calling this, so refresh only needs to end
        // in showSuccess or showFail.
        loadview.setOnLoadRefreshListener(new LoadStatusView.OnLoadRefreshListener() {
            @Override
            public void onLoadRefresh() {
                refresh();
            }
        });
    }

    @Override
    protected void loadUserInfo() {
        refresh();
    }

    /** 登录后取用户信息填充，未登录显示登录提示 */
    public void refresh() {
        // A null tvNickName is taken to mean the views are not bound, either not yet or no longer,
        // so refresh does nothing then.
        if (tvNickName == null) return;
        if (!AppLoginControl.isLoggedIn()) {
            showLogout();
            return;
        }
        // Results arrive after the request, when the views may already be released, so each
        // handler checks tvNickName again before touching them.
        HttpNoLoginCallbackDecode<UserInfoResultBean> callback = new HttpNoLoginCallbackDecode<UserInfoResultBean>(mContext, "") {
            @Override
            public void onDataSuccess(UserInfoResultBean data) {
                if (tvNickName == null) return;
                loadview.showSuccess();
                tvNickName.setText(data.getNickname());
                // A missing gold value shows "0" instead of an empty text.
                tvCoinBalance.setText(data.getGold() == null ? "0" : data.getGold());
            }

            @Override
            public void onFailure(String code, String msg) {
                // super.onFailure runs first so the base callback's own failure handling still
                // takes place.
                super.onFailure(code, msg);
                if (tvNickName == null) return;
                // Code "1002" empties the saved token and shows the logged-out state; any other
                // failure shows the retry overlay.
                if ("1002".equals(code)) {
                    AppLoginControl.saveToken("");
                    showLogout();
                } else {
                    loadview.showFail();
                }
            }
        };
        // The request carries only AppApi's common parameters for the user/detail path.
        RxVolley.post(AppApi.getUrl("user/detail"), AppApi.getCommonHttpParams("user/detail"), callback);
    }

    /**
     * Hides the overlay and shows the login prompt in place of the nickname, together with a zero
     * balance.
     */
    private void showLogout() {
        loadview.showSuccess();
        tvNickName.setText(R.string.mine_click_login);
        tvCoinBalance.setText("0");
    }

    @OnClick({R.id.iv_gotoMsg, R.id.ll_msg, R.id.rl_account_manage, R.id.ll_coupon_balance, R.id.ll_mine_gift,
            R.id.ll_mine_service, R.id.ll_mine_save, R.id.ll_mine_charge, R.id.ll_charge_record, R.id.ll_spend_record,
            R.id.ll_mine_coin_record, R.id.ll_apply_rebate, R.id.ll_share_friends, R.id.ll_share_record, R.id.ll_mine_sign})
    public void onClickRequestLogin(View view) {
        // Any bound entry tapped while logged out opens the login screen and does nothing else.
        if (!AppLoginControl.isLoggedIn()) {
            LoginActivityV1.start(mContext);
            return;
        }
        // The message icon and the message row lead to the same screen; the gift and coin record
        // entries share CommRecordActivity with different arguments.
        switch (view.getId()) {
            case R.id.iv_gotoMsg:
            case R.id.ll_msg:
                MessageActivity.start(mContext);
                break;
            case R.id.rl_account_manage:
                AccountManageActivity.start(mContext);
                break;
            case R.id.ll_mine_gift:
                CommRecordActivity.start(mContext, 2);
                break;
            case R.id.ll_mine_service:
                MainActivity.start(mContext, 3);
                break;
            case R.id.ll_mine_coin_record:
                CommRecordActivity.start(mContext, 1);
                break;
            case R.id.ll_apply_rebate:
                RebateActivity.start(mContext);
                break;
            case R.id.ll_share_friends:
                MakeMoneyActivity.start(mContext);
                break;
            case R.id.ll_share_record:
                ShareUserListActivity.start(mContext);
                break;
        }
    }

    /**
     * Bound apart from the other entries, so settings opens without a login check.
     */
    @OnClick(R.id.ll_setting)
    public void onClick(View view) {
        SettingActivity.start(mContext);
    }
}
