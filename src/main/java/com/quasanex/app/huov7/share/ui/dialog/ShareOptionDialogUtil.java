/*
 * Shows a full-width dialog with six share option buttons and turns each click into a numbered
 * ShareOptionEvent posted on EventBus. show first dismisses any dialog it created earlier. It then
 * inflates the layout, hides the code image, attaches one listener class per button with this
 * object as owner, and keeps the new dialog in a field. Each listener posts its code and then
 * calls back into dismiss, so the dialog closes after any choice.
 */
package com.quasanex.app.huov7.share.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.quasanex.app.huov7.R;
import com.liang530.utils.BaseAppUtil;

public class ShareOptionDialogUtil {
    private Dialog dialog;

    /**
     * Shows the six options (Weibo, WeChat, Moments, QQ, QZone, copy link), posting events 1 to 6;
     * whoever shares subscribes to ShareOptionEvent.
     */
    public void show(Context context) {
        dismiss();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share_option_make_money, null);
        // The layout is shared with ShareToMakeMoneyDialogUtil, which shows this image; here it is
        // hidden.
        view.findViewById(R.id.iv_code).setVisibility(View.GONE);
        ShareOptionClickListener1 weiboListener = new ShareOptionClickListener1();
        ShareOptionClickListener2 wxListener = new ShareOptionClickListener2();
        ShareOptionClickListener3 wxCircleListener = new ShareOptionClickListener3();
        ShareOptionClickListener4 qqListener = new ShareOptionClickListener4();
        ShareOptionClickListener5 qzoneListener = new ShareOptionClickListener5();
        ShareOptionClickListener6 copyListener = new ShareOptionClickListener6();
        // Every listener needs owner set, or its click throws after the event has been posted.
        weiboListener.owner = wxListener.owner = wxCircleListener.owner = qqListener.owner
                = qzoneListener.owner = copyListener.owner = this;
        view.findViewById(R.id.ll_weibo).setOnClickListener(weiboListener);
        view.findViewById(R.id.ll_wx).setOnClickListener(wxListener);
        view.findViewById(R.id.ll_wx_circle).setOnClickListener(wxCircleListener);
        view.findViewById(R.id.ll_qq).setOnClickListener(qqListener);
        view.findViewById(R.id.ll_qzone).setOnClickListener(qzoneListener);
        view.findViewById(R.id.ll_copy).setOnClickListener(copyListener);
        dialog = new Dialog(context, R.style.dialog_bg_style);
        dialog.setContentView(view);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = BaseAppUtil.getDeviceWidth(context);
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Does nothing before the first show; after that it targets the latest dialog, even one
     * already closed.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
