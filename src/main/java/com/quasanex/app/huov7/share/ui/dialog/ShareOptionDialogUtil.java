package com.quasanex.app.huov7.share.ui.dialog;

import android.app.Dialog;

/**
 * Holds the share dialog that the option click listeners close after posting their event.
 */
public class ShareOptionDialogUtil {
    private Dialog dialog;

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
