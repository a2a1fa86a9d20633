/*
 * Shows one update prompt at a time. Each showDialog first closes any open dialog, then builds a
 * new one from the layout with the given text or a default line. mustUpdate hides the cancel
 * button, stops back-key cancelling and keeps the dialog open after confirm. The listener receives
 * whichever action was chosen.
 */
package com.quasanex.app.huov7.update;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.quasanex.app.huov7.R;

/**
 * 版本更新提示框。强制更新时没有取消按钮、不可取消，确认后也不关闭
 */
public class UpdateVersionDialog {
    /**
     * Only the most recent dialog is held, and dismiss acts on that one.
     */
    private Dialog dialog;

    public void showDialog(Context context, final boolean mustUpdate, String content, final ConfirmDialogListener listener) {
        // Closes a dialog still showing from an earlier call before its reference is replaced.
        dismiss();
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_update_version, null);
        dialog = new Dialog(context, R.style.dialog_bg_style);
        dialog.setContentView(contentView);
        // With setCancelable(false), neither the back key nor a tap outside closes a forced-update
        // dialog.
        dialog.setCancelable(!mustUpdate);
        ((TextView) contentView.findViewById(R.id.tv_content)).setText(TextUtils.isEmpty(content) ? "有新版本可以更新" : content);
        View cancelView = contentView.findViewById(R.id.tv_cancel);
        cancelView.setVisibility(mustUpdate ? View.GONE : View.VISIBLE);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        contentView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A forced update stays on screen after confirm; an optional one closes before the
                // listener runs.
                if (!mustUpdate) {
                    dismiss();
                }
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
        dialog.show();
    }

    public void dismiss() {
        // Does nothing when no dialog exists or it is already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public interface ConfirmDialogListener {
        void onConfirm();

        void onCancel();
    }
}
