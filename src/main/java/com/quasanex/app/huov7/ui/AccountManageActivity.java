/*
 * Loads the user's nickname and bound mobile from "user/detail" on create and fills two labels
 * when the reply arrives. The logout button clears the saved token, posts the string
 * "deal_refresh" on the default EventBus and closes the screen without waiting for anything.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.UserInfoResultBean;
import com.quasanex.app.huov7.util.AppLoginControl;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;

import org.greenrobot.eventbus.EventBus;

/**
 * 账号管理：昵称、绑定手机，以及退出登录。
 */
public class AccountManageActivity extends ImmerseActivity {
    private TextView tvNickname;
    private TextView tvMobile;

    public static void start(Context context) {
        context.startActivity(new Intent(context, AccountManageActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_manage);
        ((TextView) findViewById(R.id.tv_titleName)).setText("账号管理");
        tvNickname = (TextView) findViewById(R.id.tv_nickname);
        tvMobile = (TextView) findViewById(R.id.tv_mobile);
        findViewById(R.id.iv_titleLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_logout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Overwrites the stored token with an empty string; the event after it lets String
                // subscribers react to the change.
                AppLoginControl.saveToken("");
                EventBus.getDefault().post("deal_refresh");
                finish();
            }
        });
        loadUserInfo();
    }

    private void loadUserInfo() {
        // The request body is the JSON of a bare BaseRequestBean, so only the base request fields
        // are sent.
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(new BaseRequestBean()));
        // The callback gets the auth key from this same builder, which pairs the reply handling
        // with the params it sent.
        HttpCallbackDecode<UserInfoResultBean> callback = new HttpCallbackDecode<UserInfoResultBean>(mContext, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(UserInfoResultBean data) {
                // Without data, the labels keep whatever the layout shows.
                if (data == null) return;
                tvNickname.setText("昵称：" + data.getNickname());
                // TextUtils.isEmpty covers both null and "", so either one shows the unbound text.
                tvMobile.setText(TextUtils.isEmpty(data.getMobile()) ? "未绑定手机" : "已绑定手机：" + data.getMobile());
            }
        };
        callback.setShowTs(true);
        RxVolley.post(AppApi.getUrl("user/detail"), httpParamsBuild.getHttpParams(), callback);
    }
}
