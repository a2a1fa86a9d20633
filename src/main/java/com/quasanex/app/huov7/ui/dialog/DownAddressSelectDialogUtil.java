/*
 * Builds a dialog with one row per download address, labelled 下载地址1, 下载地址2 and so on, plus a
 * cancel button. Tapping a row closes the dialog and hands that entry's URL to the listener.
 * Cancel only closes the dialog.
 */
package com.quasanex.app.huov7.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.GameDownResult;

import java.util.List;

/**
 * 有多个下载地址时让用户选一个，选中的地址交给listener
 */
public class DownAddressSelectDialogUtil {

    public static void showAddressSelectDialog(Context context, List<GameDownResult.GameDown> gameDownList,
                                               final SelectAddressListener listener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_down_address_select, null);
        final Dialog dialog = new Dialog(context, R.style.dialog_bg_style);
        dialog.setContentView(contentView);
        LinearLayout llAddress = contentView.findViewById(R.id.ll_address);
        // Labels use i + 1, so of three entries the first reads 下载地址1 and the last 下载地址3. An empty
        // list shows only the cancel button.
        for (int i = 0; i < gameDownList.size(); i++) {
            final GameDownResult.GameDown gameDown = gameDownList.get(i);
            // The row is inflated with llAddress as parent and attachToRoot false so it gets that
            // parent's layout params. It is then added explicitly below.
            TextView tvAddress = (TextView) LayoutInflater.from(context).inflate(R.layout.item_down_address, llAddress, false);
            tvAddress.setText("下载地址" + (i + 1));
            tvAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the listener runs, so the listener can open
                    // another dialog or page without this one still showing.
                    dialog.dismiss();
                    listener.onSelect(gameDown.getUrl());
                }
            });
            llAddress.addView(tvAddress);
        }
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel does not call the listener, so the caller is not told when no address was
                // chosen.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public interface SelectAddressListener {
        void onSelect(String address);
    }
}
