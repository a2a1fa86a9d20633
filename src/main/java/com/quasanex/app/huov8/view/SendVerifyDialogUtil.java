/*
 * Shows a dialog that asks for the SMS verification code sent to a given mobile number and hands
 * the entered code to a listener. show stores the context and number in fields that
 * requestVerifyCode reads later, so show must run before any code request. Tapping the code button
 * starts a 60-second countdown at once and posts a send request. A "200" reply restarts the
 * countdown; other replies and failures show the server message. The countDownTimer and codeButton
 * fields are shared by the click handlers, the network callback and the timer callbacks.
 */
package com.quasanex.app.huov8.view;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov8.model.ResultBean;
import com.quasanex.app.huov8.model.VerifyCodeRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.liang530.log.T;
import com.liang530.utils.BaseAppUtil;

public class SendVerifyDialogUtil {

    private Dialog dialog;
    private Context context;
    private EditText contentEdit;
    private String mobile;
    private CountDownTimer countDownTimer;
    private TextView codeButton;

    public void show(final Context context, final String mobile, final UpdateTextDialogListener listener) {
        // Any dialog from an earlier call is dismissed before the fields are replaced.
        dismiss();
        this.mobile=mobile;
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.dialog_send_verify_text, null);
        dialog = new Dialog(context, R.style.dialog_bg_style);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);

        TextView cancel =  (TextView) contentView.findViewById(R.id.dialog_cancel);
        TextView okView =(TextView) contentView.findViewById(R.id.dialog_ok);
        codeButton=(TextView) contentView.findViewById(R.id.tv_verify);
        TextView titleView= (TextView) contentView.findViewById(R.id.tv_title);
        contentEdit=(EditText) contentView.findViewById(R.id.et_content);

        // An 11-character number keeps its first three and last four characters with four
        // asterisks between, so "13812345678" becomes "138****5678". Any other length is shown as
        // given.
        String shortnumber=mobile.length()==11?mobile.substring(0,3)+"****"+mobile.substring(7):mobile;

        titleView.setText(String.format("已向你手机号：%s发送验证码",shortnumber));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel also stops the countdown, so its callbacks stop updating the button.
                dismiss();
                if(countDownTimer!=null){
                    countDownTimer.cancel();
                }
            }
        });
        okView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Empty input keeps the dialog open and shows a toast. With non-empty input and a
                // null listener, the OK button does nothing.
                if(TextUtils.isEmpty(contentEdit.getText().toString())){
                    T.show(context,"请输入验证码");
                }else if(listener != null ){
                    // The code is passed on exactly as typed, with no trimming; checking it is
                    // left to the listener.
                    listener.onConfirm(contentEdit.getText().toString());
                    dismiss();
                }
            }
        });

        codeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The countdown starts before any reply arrives, and its ticks make the button
                // unclickable, so repeated taps cannot send a request each.
                startCountDown(60);
                requestVerifyCode();
            }
        });

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is the device width minus 70dp.
        params.width = BaseAppUtil.getDeviceWidth(context) - BaseAppUtil.dip2px(context, 70f);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    //请求验证码
    private void requestVerifyCode() {
        // The request carries the mobile number stored by show and a fixed smstype of "4". The
        // bean is serialized to JSON for HttpParamsBuild, and its auth key is also passed to the
        // callback.
        VerifyCodeRequestBean requestBean=new VerifyCodeRequestBean();
        requestBean.setMobile(mobile);
        requestBean.setSmstype("4");
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<ResultBean> httpCallback=new HttpCallbackDecode<ResultBean>
                (context,httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(ResultBean data) {
                onVerifySuccess(data);
            }

            @Override
            public void onDataSuccess(ResultBean data, String code, String msg) {
                onVerifyResponse(data,code,msg);
            }

            public void onVerifySuccess(ResultBean data){}

            public void onVerifyResponse(ResultBean data, String code, String msg) {
                // A "200" code restarts the countdown; startCountDown cancels the running timer
                // first, so only one timer writes to the button.
                if("200".equals(code)){
                    startCountDown(60);
                }else{
                    // On a non-200 code the countdown started by the click keeps running.
                    T.show(context,msg);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                // On failure the countdown also keeps running, so the button stays disabled until
                // it ends.
                T.show(context,msg);
            }
        };
        // A loading indicator with the sending message is shown, with cancelling turned off.
        httpCallback.setShowTs(true);
        httpCallback.setLoadingCancel(false);
        httpCallback.setShowLoading(true);
        httpCallback.setLoadMsg("正在发送...");

        // Posts to the URL that AppApi builds for "sms/send"; the reply is delivered to the
        // callback above.
        RxVolley.post(AppApi.getUrl("sms/send"),httpParamsBuild.getHttpParams(), httpCallback);
    }

    /**
     * 点击获取验证码后的倒计时监听
     * @param secondLeft
     */
     private void startCountDown(int secondLeft){
         if (countDownTimer != null) countDownTimer.cancel();
         // With 60 the timer runs 60000 ms and ticks every 1000 ms. Each tick shows whole seconds
         // by integer division, so 59500 ms shows "59秒". onFinish restores the label and makes the
         // button clickable again.
         countDownTimer = new CountDownTimer(secondLeft * 1000, 1000) {
             @Override
             public void onTick(long millisUntilFinished) {
                 codeButton.setClickable(false);
                 codeButton.setText((millisUntilFinished / 1000) + "秒");
             }

             @Override
             public void onFinish() {
                 codeButton.setText("获取验证码");
                 codeButton.setClickable(true);
             }
         }.start();
     }

    /**
     * Does nothing if show was never called.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Receives the entered code, which is never empty when OK is pressed.
     */
    public interface UpdateTextDialogListener {
        void onConfirm(String text);
    }
}
