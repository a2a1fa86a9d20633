/*
 * Drives the invite-to-earn screen: a tip banner sized from the screen width, totals for income
 * and invited friends, and buttons to share an invite or open the income record. Layout and tip
 * text are set once when the lazy view is created, and both network loads run on every lazy
 * resume. loadShareDetail stores the reply in shareData and redraws the totals from it. The invite
 * button passes that same shareData to the share dialog, so it carries whatever the last
 * successful load left, or null before one.
 */
package com.quasanex.app.huov7.share.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.ShareResultBean;
import com.quasanex.app.huov7.model.UserInfoResultBean;
import com.quasanex.app.huov7.share.ui.CommRecordActivity;
import com.quasanex.app.huov7.share.ui.dialog.ShareToMakeMoneyDialogUtil;
import com.quasanex.app.huov7.ui.LoginActivityV1;
import com.quasanex.app.huov7.ui.MainActivity;
import com.game.sdk.SdkConstant;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;
import com.liang530.utils.BaseAppUtil;

public class MainMakeMoneyFragment extends AutoLazyFragment{
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_friends)
    TextView tvFriends;
    @BindView(R.id.tv_invite)
    TextView tvInvite;
    @BindView(R.id.tv_income_record)
    TextView tvIncomeRecord;
    @BindView(R.id.view_space)
    View view_space;
    /**
     * Last share detail from the server; it stays null until share/detail returns data and keeps
     * its old value when a reply carries none.
     */
    ShareResultBean.DateBean shareData;
    @BindView(R.id.tv_tips)
    TextView tvTips;

    public static MainMakeMoneyFragment newInstance() {
        return new MainMakeMoneyFragment();
    }


    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_main_make_money);
        setupTips();
    }


    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        // Both requests run again on each lazy resume, so the totals are reloaded every time the
        // screen comes back.
        loadShareDetail();
        loadUserDetail();
    }

    private void setupTips(){
        // The spacer height is 38% of the device width, truncated: a device 1080 pixels wide gets
        // 410.
        int height = (int) (BaseAppUtil.getDeviceWidth(mContext) * 0.38);
        ViewGroup.LayoutParams params = view_space.getLayoutParams();
        // A view without layout params gets new ones that fill the parent's width.
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            params.height = height;
        }
        view_space.setLayoutParams(params);
        // The app name is read from string resources at both places it appears in the tip.
        tvTips.setText("  您邀请的好友在" + getString(R.string.app_name) + "游戏或" + getString(R.string.app_name) + "APP内充值，您即可获得实际充值金额的20%金币奖励，上不封顶，心动了吗？点击立即邀请好友一起来玩吧。");
    }

    /**
     * 获取用户信息
     */
    public void loadUserDetail() {
        BaseRequestBean bean = new BaseRequestBean();
        // The empty base request is serialized to JSON, and its auth key is given to the callback
        // together with the activity.
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(
                GsonUtil.getGson().toJson(bean));


        HttpCallbackDecode<UserInfoResultBean> callback = new HttpCallbackDecode<UserInfoResultBean>(getActivity(), httpParamsBuild.getAuthkey()) {

            @Override
            public void onDataSuccess(UserInfoResultBean data) {
                onUserInfo(data);
            }

            public void onUserInfo(UserInfoResultBean data){

            }

            @Override
            public void onFailure(String errCode, String msg) {
                // Only error code 1002 gets a reaction, a short toast asking the user to log in
                // before sharing; other failures are not handled here.
                if(errCode.equals("1002")){
                    Toast.makeText(getContext(),"请先登录账号后再分享!",Toast.LENGTH_SHORT).show();
                }
            }

        };
        callback.setShowTs(false);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("user/detail"),
                httpParamsBuild.getHttpParams(), callback);
    }

    public void refreshShareStats(){
        // Until share data has loaded, both totals read 0.
        if(shareData != null){
            tvIncome.setText("累计收入(金币)：" + shareData.getSharetotal());
            tvFriends.setText("我的好友(人数)：" + shareData.getMemcnt());
        }else{
            tvIncome.setText("累计收入(金币)：0");
            tvFriends.setText("我的好友(人数)：0");
        }
    }

    private void loadShareDetail(){
        HttpParams httpParams = AppApi.getCommonHttpParams("share/detail");
        // Adds the SDK app id as gameid to the common parameters for share/detail.
        httpParams.put("gameid", SdkConstant.HS_APPID);

        NetRequest.request(this).setParams(httpParams)
                .execute(AppApi.getUrl("share/detail"),new HttpJsonCallBackDialog<ShareResultBean>(){

                    @Override
                    public void onDataSuccess(ShareResultBean data) {
                        // Replies without data are ignored, so the totals already on screen stay
                        // in place.
                        if (data == null || data.getData() == null) {
                            return;
                        }
                        shareData = data.getData();
                        refreshShareStats();
                    }

                    @Override
                    public void onJsonSuccess(int errCode,String msg,String json) {
                        // Error code 1002 sends the user to the main activity at index 0 and then
                        // opens the login screen; every other code gets the callback's default
                        // handling.
                        if (errCode == 1002) {
                            MainActivity.start(getContext(),0);
                            LoginActivityV1.start(getContext());
                        }else{
                            super.onJsonSuccess(errCode,msg,json);
                        }
                    }

                    @Override
                    public void onFailure(int errCode,String msg,String json) {
                        super.onFailure(errCode,msg,json);
                    }
                });
    }

    @OnClick({R.id.tv_invite, R.id.tv_income_record})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_invite:

                // shareData may still be null here if share/detail has not yet succeeded.
                new ShareToMakeMoneyDialogUtil().show(mContext,shareData);
                break;
            case R.id.tv_income_record:
                // Opens the record screen with argument 1.
                CommRecordActivity.start(mContext, 1);
                break;
        }
    }
}
