/*
 * Binds a mobile number to the account in two steps. onClick checks the typed number and opens the
 * verify dialog with it. When the user confirms a code, bind posts the number and code to
 * "user/phone/bind" and closes the screen only on a "200" reply. The same listener serves the back
 * icon and the bind button.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.liang530.log.T;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.ResultBean;
import com.quasanex.app.huov8.view.SendVerifyDialogUtil;

/**
 * 绑定手机：输入手机号 → 验证码框（sms/send 发送验证码）→ user/phone/bind 提交手机号和验证码
 */
public class BindPhoneActivity extends ImmerseActivity implements View.OnClickListener {
    private EditText etMobile;
    /**
     * One dialog helper per activity, reused for every tap on the bind button.
     */
    private final SendVerifyDialogUtil verifyDialog = new SendVerifyDialogUtil();

    public static void start(Context context) {
        context.startActivity(new Intent(context, BindPhoneActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        ((TextView) findViewById(R.id.tv_titleName)).setText("绑定手机");
        etMobile = (EditText) findViewById(R.id.et_mobile);
        findViewById(R.id.iv_titleLeft).setOnClickListener(this);
        findViewById(R.id.btn_bind).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any view other than the back icon is treated as the bind button.
        if (v.getId() == R.id.iv_titleLeft) {
            finish();
            return;
        }
        final String mobile = etMobile.getText().toString().trim();
        // The trimmed text must be 1 followed by ten digits: "13800000000" passes, while
        // "1380000000" (ten digits) and "23800000000" fail.
        if (!mobile.matches("1\\d{10}")) {
            T.showShort(mContext, "请输入正确的手机号");
            return;
        }
        verifyDialog.show(mContext, mobile, new SendVerifyDialogUtil.UpdateTextDialogListener() {
            @Override
            public void onConfirm(String code) {
                bind(mobile, code);
            }
        });
    }

    private void bind(String mobile, String code) {
        BindMobileRequestBean bean = new BindMobileRequestBean();
        bean.mobile = mobile;
        bean.smscode = code;
        HttpParamsBuild builder = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpCallbackDecode<ResultBean> callback = new HttpCallbackDecode<ResultBean>(mContext, builder.getAuthkey()) {
            @Override
            public void onDataSuccess(ResultBean data) {
            }

            @Override
            public void onDataSuccess(ResultBean data, String code, String msg) {
                T.showShort(mContext, msg);
                if ("200".equals(code)) {
                    finish();
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                T.showShort(mContext, msg);
            }
        };
        callback.setShowTs(true);
        callback.setShowLoading(true);
        callback.setLoadMsg("正在绑定...");
        RxVolley.post(AppApi.getUrl("user/phone/bind"), builder.getHttpParams(), callback);
    }

    /**
     * Gson names the JSON keys after the fields, so mobile and smscode are sent under those names
     * along with the fields inherited from BaseRequestBean.
     */
    static class BindMobileRequestBean extends BaseRequestBean {
        String mobile;
        String smscode;
    }
}
