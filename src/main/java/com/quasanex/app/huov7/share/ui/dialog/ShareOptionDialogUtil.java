package com.quasanex.app.huov7.share.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.quasanex.app.huov7.R;
import com.liang530.utils.BaseAppUtil;

/**
 * Holds the share dialog that the option click listeners close after posting their event.
 */
public class ShareOptionDialogUtil {
    private Dialog dialog;

    /**
     * Shows the six options (Weibo, WeChat, Moments, QQ, QZone, copy link), posting events 1 to 6;
     * whoever shares subscribes to ShareOptionEvent.
     */
    public void show(Context context) {
        dismiss();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share_option_make_money, null);
        view.findViewById(R.id.iv_code).setVisibility(View.GONE);
        ShareOptionClickListener1 l1 = new ShareOptionClickListener1();
        ShareOptionClickListener2 l2 = new ShareOptionClickListener2();
        ShareOptionClickListener3 l3 = new ShareOptionClickListener3();
        ShareOptionClickListener4 l4 = new ShareOptionClickListener4();
        ShareOptionClickListener5 l5 = new ShareOptionClickListener5();
        ShareOptionClickListener6 l6 = new ShareOptionClickListener6();
        l1.owner = l2.owner = l3.owner = l4.owner = l5.owner = l6.owner = this;
        view.findViewById(R.id.ll_weibo).setOnClickListener(l1);
        view.findViewById(R.id.ll_wx).setOnClickListener(l2);
        view.findViewById(R.id.ll_wx_circle).setOnClickListener(l3);
        view.findViewById(R.id.ll_qq).setOnClickListener(l4);
        view.findViewById(R.id.ll_qzone).setOnClickListener(l5);
        view.findViewById(R.id.ll_copy).setOnClickListener(l6);
        dialog = new Dialog(context, R.style.dialog_bg_style);
        dialog.setContentView(view);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = BaseAppUtil.getDeviceWidth(context);
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
