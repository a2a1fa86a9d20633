/*
 * Reuses MessageHintDialogUtil's confirm/cancel dialog with the dialog_bind_phone layout, which
 * must contain tv_confirm and tv_cancel views.
 */
package com.quasanex.app.huov7.ui.dialog;

import com.quasanex.app.huov7.R;

/**
 * 绑定手机提示框：去绑定 → onConfirm，取消 → onCancel
 */
public class BindPhoneDialogUtil extends MessageHintDialogUtil {
    public BindPhoneDialogUtil() {
        super(R.layout.dialog_bind_phone);
    }
}
