/*
 * Date picker dialog that passes its arguments straight to DatePickerDialog, but overrides onStop
 * with an empty body so the superclass stop handling never runs.
 */
package com.quasanex.app.huov7.rebate.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class MDatePikerDialog extends DatePickerDialog {
    public MDatePikerDialog(@NonNull Context context, @Nullable OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
        super(context, listener, year, monthOfYear, dayOfMonth);
    }

    @Override
    protected void onStop() {
        // Default onStop handling is skipped
    }
}
