/*
 * Shows a fixed hint that downloads over mobile data are turned off. Its confirm and cancel
 * buttons close the dialog and then call the listener, which may be null. Unlike
 * MessageHintDialogUtil, it does not dismiss an earlier dialog when shown again.
 */
package com.quasanex.app.huov7.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.quasanex.app.huov7.R;

/**
 * 移动网络下未开启4G下载时的提示，确认后由调用方打开设置页
 */
public class Open4gDownHintDialog {
    private Dialog dialog;

    public void showDialog(Context context, final ConfirmDialogListener listener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_open_4g_down_hint, null);
        dialog = new Dialog(context, R.style.dialog_bg_style);
        dialog.setContentView(contentView);
        ((TextView) contentView.findViewById(R.id.tv_hint)).setText("当前为移动网络，已关闭4G下载。如需使用移动数据下载，请到设置中开启“允许4G下载”。");
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        contentView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
        dialog.show();
    }

    public interface ConfirmDialogListener {
        void onConfirm();

        void onCancel();
    }
}
