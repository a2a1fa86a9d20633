/*
 * Signs a user in against the server's user/login endpoint and prefills the fields from the last
 * account saved in UserLoginInfodao. On success the returned token goes to AppLoginControl and the
 * account is saved locally only when the remember box is checked. A "deal_refresh" string is then
 * posted on the default EventBus and the page closes. A dropdown lets the user pick any saved
 * account, which fills both fields. The forgot-password, QQ, WeChat and Weibo buttons only show a
 * toast.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.game.sdk.db.impl.UserLoginInfodao;
import com.game.sdk.domain.UserInfo;
import com.game.sdk.http.HttpNoLoginCallbackDecode;
import com.google.gson.JsonObject;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.log.T;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.util.AppLoginControl;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

/**
 * 登录：账号密码到服务器校验，记住密码时保存到UserLoginInfodao（下拉可选已保存账号，最后保存的在前）
 */
public class LoginActivityV1 extends ImmerseActivity {
    /**
     * These views are filled in by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.tv_titleLeft) TextView tvTitleLeft;
    @BindView(R.id.tv_titleName) TextView tvTitleName;
    @BindView(R.id.tv_title_right) TextView tvTitleRight;
    @BindView(R.id.huo_sdk_rl_title) RelativeLayout huoSdkRlTitle;
    @BindView(R.id.huo_sdk_iv_user) ImageView huoSdkIvUser;
    @BindView(R.id.huo_sdk_et_account) EditText huoSdkEtAccount;
    @BindView(R.id.huo_sdk_iv_pwd) ImageView huoSdkIvPwd;
    @BindView(R.id.huo_sdk_img_show_pwd) ImageView huoSdkImgShowPwd;
    @BindView(R.id.huo_sdk_et_pwd) EditText huoSdkEtPwd;
    @BindView(R.id.btn_submit) Button btnSubmit;
    @BindView(R.id.tv_forgetPwd) TextView tvForgetPwd;
    @BindView(R.id.huo_sdk_cb_record) CheckBox huoSdkCbRecord;
    @BindView(R.id.ll_third_login) LinearLayout llThirdLogin;
    @BindView(R.id.iv_qq) ImageView ivQq;
    @BindView(R.id.iv_weixin) ImageView ivWeixin;
    @BindView(R.id.iv_weibo) ImageView ivWeibo;
    @BindView(R.id.huo_sdk_iv_selectAccount) ImageView huoSdkIvSelectAccount;
    @BindView(R.id.ll_login_account) LinearLayout llLoginAccount;

    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivityV1.class);
        // Starting an activity from a non-Activity context, such as the application context,
        // requires FLAG_ACTIVITY_NEW_TASK. An Activity caller keeps the login page in its own
        // task.
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_v1);
        // Must run after setContentView so the bound ids exist in the inflated layout. The prefill
        // below uses the bound EditTexts.
        ButterKnife.bind(this);
        UserInfo last = UserLoginInfodao.getInstance(this).getLastUser();
        // The fields are filled only when the last saved user has a non-empty username. The
        // password is copied as stored.
        if (!TextUtils.isEmpty(last.username)) {
            huoSdkEtAccount.setText(last.username);
            huoSdkEtPwd.setText(last.password);
        }
    }

    @OnClick({R.id.tv_titleLeft, R.id.tv_title_right, R.id.huo_sdk_img_show_pwd, R.id.btn_submit, R.id.tv_forgetPwd,
            R.id.iv_qq, R.id.iv_weixin, R.id.iv_weibo, R.id.huo_sdk_iv_selectAccount})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_titleLeft:
                finish();
                break;
            case R.id.huo_sdk_img_show_pwd:
                // The eye icon's selected state is the visibility flag: selected shows the
                // password as plain text, and unselected masks it.
                huoSdkImgShowPwd.setSelected(!huoSdkImgShowPwd.isSelected());
                huoSdkEtPwd.setTransformationMethod(huoSdkImgShowPwd.isSelected()
                        ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                // Keeps the cursor at the end of the text after the transformation changes.
                huoSdkEtPwd.setSelection(huoSdkEtPwd.getText().length());
                break;
            case R.id.btn_submit:
                submitLogin();
                break;
            case R.id.tv_forgetPwd:
                T.show(mContext, getString(R.string.mine_forget_hint));
                break;
            case R.id.iv_qq:
                // The third-party buttons only show a message naming the platform, taken from the
                // ShareSDK NAME constant. No third-party sign-in is started.
                T.show(mContext, getString(R.string.mine_third_unavailable, QQ.NAME));
                break;
            case R.id.iv_weixin:
                T.show(mContext, getString(R.string.mine_third_unavailable, Wechat.NAME));
                break;
            case R.id.iv_weibo:
                T.show(mContext, getString(R.string.mine_third_unavailable, SinaWeibo.NAME));
                break;
            case R.id.huo_sdk_iv_selectAccount:
                showSavedAccounts();
                break;
        }
    }

    private void showSavedAccounts() {
        final List<UserInfo> users = UserLoginInfodao.getInstance(this).getAllUsers();
        // With nothing saved, a message is shown and no popup opens.
        if (users.isEmpty()) {
            T.show(mContext, getString(R.string.mine_no_saved));
            return;
        }
        PopupMenu menu = new PopupMenu(this, llLoginAccount);
        // Each menu item's id is its index in users, so the click handler maps back with
        // users.get(item.getItemId()). Items keep the order returned by getAllUsers.
        for (int i = 0; i < users.size(); i++) menu.getMenu().add(0, i, i, users.get(i).username);
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                UserInfo user = users.get(item.getItemId());
                huoSdkEtAccount.setText(user.username);
                huoSdkEtPwd.setText(user.password);
                return true;
            }
        });
        menu.show();
    }

    private void submitLogin() {
        // The account is trimmed but the password is sent exactly as typed, so leading or trailing
        // spaces stay part of it.
        final String account = huoSdkEtAccount.getText().toString().trim();
        final String pwd = huoSdkEtPwd.getText().toString();
        // The checks run in this order, so with both fields empty only the empty-account message
        // appears and no request is sent.
        if (TextUtils.isEmpty(account)) {
            T.show(mContext, getString(R.string.mine_empty_account));
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            T.show(mContext, getString(R.string.mine_empty_pwd));
            return;
        }
        // The common params are built for the same user/login path that the request below posts
        // to.
        HttpParams params = AppApi.getCommonHttpParams("user/login");
        params.put("username", account);
        params.put("password", pwd);
        HttpNoLoginCallbackDecode<JsonObject> callback = new HttpNoLoginCallbackDecode<JsonObject>(mContext, "") {
            @Override
            public void onDataSuccess(JsonObject data) {
                // The token is read without a null check, so a successful response is expected to
                // carry a string token field.
                AppLoginControl.saveToken(data.get("token").getAsString());
                // Saving happens only after a successful login and only when the remember box is
                // checked. It uses the values captured when submit was pressed, not the current
                // field text.
                if (huoSdkCbRecord.isChecked()) UserLoginInfodao.getInstance(mContext).saveUser(account, pwd);
                T.show(mContext, getString(R.string.mine_login_ok));
                // The event is posted as a plain String, so only subscribers that take a String
                // receive it.
                EventBus.getDefault().post("deal_refresh");
                finish();
            }
        };
        // Turns on the callback's toast and loading options. SplashActivity turns both off for its
        // request.
        callback.setShowTs(true);
        callback.setShowLoading(true);
        RxVolley.post(AppApi.getUrl("user/login"), params, callback);
    }
}
