/*
 * Shows the dialog_deal_sale_tip layout in a styled Dialog. The OK button writes show_tip as false
 * to SP only when the checkbox is ticked, then dismisses. Leaving the box clear writes nothing, so
 * any earlier stored value stays as it was.
 */
package com.quasanex.app.huov8.view;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import com.quasanex.app.huov7.R;
import com.liang530.log.SP;

/**
 * Tip about selling accounts on the trade screen; ticking "不再提示" writes show_tip=false so the
 * trade screen stops showing it.
 */
public class DealSaleTipDialogFragment extends DialogFragment {

    public static DealSaleTipDialogFragment newInstance() {
        return new DealSaleTipDialogFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.dialog_bg_style);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_deal_sale_tip, null);
        final CheckBox noMore = (CheckBox) contentView.findViewById(R.id.cb_no_more);
        contentView.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box is read at tap time, not when it changes, so ticking and then unticking
                // before OK writes nothing.
                if (noMore.isChecked()) {
                    SP.putBoolean("show_tip", false);
                }
                dismiss();
            }
        });
        dialog.setContentView(contentView);
        return dialog;
    }
}
