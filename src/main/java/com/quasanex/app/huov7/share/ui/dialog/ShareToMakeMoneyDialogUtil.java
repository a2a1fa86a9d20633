/*
 * Shows a full-width share dialog with a code image, five platform buttons and a copy-link button,
 * and reports completed shares to the server. show stores the context and share info, inflates the
 * layout, binds views and button clicks to this object with ButterKnife, and displays the dialog.
 * A click reaches onClick, which either starts a share for the chosen platform or copies the link,
 * and then dismisses the dialog. When a platform reports completion, notifyShareOk posts that
 * share's id to "share/notify". The context, share info and dialog are shared fields, and each
 * later show replaces them.
 */
package com.quasanex.app.huov7.share.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.NotifyShareOkRequestBean;
import com.quasanex.app.huov7.model.ShareResultBean;
import com.quasanex.app.huov7.sharesdk.ShareDataEvent;
import com.quasanex.app.huov7.sharesdk.ShareUtil;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.liang530.log.L;
import com.liang530.log.T;
import com.liang530.utils.BaseAppUtil;
import com.liang530.utils.GlideDisplay;

import java.util.HashMap;

public class ShareToMakeMoneyDialogUtil {
    /**
     * Set by show and used later by share, copyLink and the request callback.
     */
    Context context;
    /**
     * May be null, because show stores it before its own null check; share and copyLink therefore
     * test it again.
     */
    ShareResultBean.DateBean shareInfo;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.ll_wx)
    LinearLayout llWx;
    @BindView(R.id.ll_wx_circle)
    LinearLayout llWxCircle;
    @BindView(R.id.ll_weibo)
    LinearLayout llWeibo;
    @BindView(R.id.ll_qq)
    LinearLayout llQq;
    @BindView(R.id.ll_qzone)
    LinearLayout llQzone;
    @BindView(R.id.ll_copy)
    LinearLayout llCopy;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    private Dialog dialog;
    private Handler handler = new Handler();

    public void show(Context context, ShareResultBean.DateBean shareInfo) {
        // Closes any dialog from an earlier show before the fields are replaced.
        dismiss();
        this.context = context;
        this.shareInfo = shareInfo;
        if (shareInfo == null) {
            T.show(context, "暂未获取到分享信息，请稍后再试");
            return;
        }
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_share_option_make_money, null);
        // Fills the @BindView fields from the new view and wires the six buttons to onClick
        // through ShareToMakeMoneyDialogUtil_ViewBinding.
        ButterKnife.bind(this,view);
        dialog = new Dialog(context, R.style.dialog_bg_style);
        dialog.setContentView(view);
        GlideDisplay.display(ivCode,shareInfo.getCodeurl(), R.mipmap.icon_load);
        // Without a share URL, the info text says the link is still being generated; with one, the
        // layout's own text stays.
        if (TextUtils.isEmpty(shareInfo.getUrl())){
            tvInfo.setText("正在生成分享链接，请稍后再试...");
        }
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = BaseAppUtil.getDeviceWidth(context);
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);
        // 显示自定义dialog
        dialog.show();

    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Builds the share content from shareInfo, with a fallback for each empty field, and then
     * starts the share through ShareUtil. For example, an empty title becomes the app name, and an
     * empty URL becomes a fixed default link for both titleUrl and url.
     */
    private void share(String platform) {
        if (shareInfo == null) {
            T.show(context, "暂未获取到分享信息，请稍后再试");
            return;
        }
        ShareDataEvent mShareData = new ShareDataEvent();
        mShareData.text = TextUtils.isEmpty(shareInfo.getSharetext())? "游戏分享":shareInfo.getSharetext();
        mShareData.title = TextUtils.isEmpty(shareInfo.getTitle())? context.getString(R.string.app_name):shareInfo.getTitle();
        mShareData.titleUrl = TextUtils.isEmpty(shareInfo.getUrl())? "http://api.share.example":shareInfo.getUrl();
        mShareData.url = TextUtils.isEmpty(shareInfo.getUrl())? "http://api.share.example":shareInfo.getUrl();
        // The platform name picked in onClick, such as Wechat.NAME, travels in extra.
        mShareData.extra = platform;
        mShareData.resourceId = R.mipmap.ic_launcher;
        ShareUtil.setShareTitle("邀请好友");
        // Kept now, as a later show() may replace shareInfo before the share completes.
        final String shareId = shareInfo.getShareid();
        new ShareUtil().share(context.getApplicationContext(), mShareData, new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                L.log(getClass().getSimpleName(), "分享成功！" + "：" + hashMap);
                // Only completion notifies the server; onError and onCancel just log.
                notifyShareOk(shareId);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                L.log(getClass().getSimpleName(), "失败！");

            }

            @Override
            public void onCancel(Platform platform, int i) {
                L.log(getClass().getSimpleName(), "取消！");

            }
        });

    }

    /**
     * Serializes the share id as JSON into HttpParamsBuild, whose auth key the callback is built
     * with, and posts the params to "share/notify". Toast, loading and loading-cancel are turned
     * off, so the request runs without visible feedback, and a successful result goes to an empty
     * handleResult.
     */
    private void notifyShareOk(String shareid) {
        NotifyShareOkRequestBean bean = new NotifyShareOkRequestBean();
        bean.setShareid(shareid);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));

        HttpCallbackDecode<ShareResultBean> httpCallback = new HttpCallbackDecode<ShareResultBean>(context, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(ShareResultBean data) {
                handleResult(data);
            }

            public void handleResult(ShareResultBean data) {

            }
        };
        httpCallback.setShowTs(false);
        httpCallback.setLoadingCancel(false);
        httpCallback.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("share/notify"), httpParamsBuild.getHttpParams(), httpCallback);

    }

    /**
     * Copies only when shareInfo and its URL both exist; otherwise it shows the same not-ready
     * toast as share.
     */
    private void copyLink() {
        if (shareInfo != null && !TextUtils.isEmpty(shareInfo.getUrl())){
            BaseAppUtil.copyToClipboard(context,shareInfo.getUrl());
            T.show(context, "链接已复制到剪贴板");
        }else{
            T.show(context, "暂未获取到分享信息，请稍后再试");
        }

    }

    /**
     * Reached for all six buttons. The five platform ids map to share with that platform's NAME,
     * and ll_copy maps to copyLink.
     */
    @OnClick({R.id.ll_qq, R.id.ll_weibo, R.id.ll_wx, R.id.ll_copy, R.id.ll_wx_circle, R.id.ll_qzone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_wx:
                share(Wechat.NAME);
                break;
            case R.id.ll_wx_circle:
                share(WechatMoments.NAME);
                break;
            case R.id.ll_weibo:
                share(SinaWeibo.NAME);
                break;
            case R.id.ll_qq:
                share(QQ.NAME);
                break;
            case R.id.ll_qzone:
                share(QZone.NAME);
                break;
            case R.id.ll_copy:
                copyLink();
                break;
        }
        // The dialog closes after every click, even when share or copyLink only showed the
        // not-ready toast.
        dismiss();
    }

}
