/*
 * Shows a confirm/cancel dialog from a layout that holds tv_confirm and tv_cancel, and reports the
 * tapped button to a Listener. showDialog first dismisses the previous dialog, so one instance
 * keeps at most one of its own dialogs showing. The no-arg constructor uses dialog_message_hint,
 * and subclasses pass their own layout.
 */
package com.quasanex.app.huov7.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.quasanex.app.huov7.R;

/**
 * 新消息提示框：查看 → onConfirm，取消 → onCancel
 */
public class MessageHintDialogUtil {
    private final int layout;
    private Dialog dialog;

    public MessageHintDialogUtil() {
        this(R.layout.dialog_message_hint);
    }

    /** A confirm/cancel dialog of the given layout (ids tv_confirm and tv_cancel). */
    protected MessageHintDialogUtil(int layout) {
        this.layout = layout;
    }

    public void showDialog(Context context, final Listener listener) {
        // Closes a still-showing earlier dialog from this instance before the field is replaced,
        // so that dialog is not left open without a reference.
        dismiss();
        View contentView = LayoutInflater.from(context).inflate(layout, null);
        dialog = new Dialog(context, R.style.dialog_bg_style);
        dialog.setContentView(contentView);
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback. A null listener only closes the
                // dialog.
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        contentView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
        dialog.show();
    }

    public void dismiss() {
        // Does nothing before the first showDialog or when the dialog is already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public interface Listener {
        void onConfirm();

        void onCancel();
    }
}
