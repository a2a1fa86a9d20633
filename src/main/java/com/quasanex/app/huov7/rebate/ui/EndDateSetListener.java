/*
 * Handles the end-date pick for the rebate form. It rebuilds the date from the picker values and
 * rejects an end date earlier than the activity's start date by clearing both shown dates.
 * Otherwise it shows the end date, reloads servers and clears the activity's server and role
 * arrays.
 */
package com.quasanex.app.huov7.rebate.ui;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import com.liang530.log.T;

import java.text.SimpleDateFormat;
import java.util.Date;

class EndDateSetListener implements DatePickerDialog.OnDateSetListener{

    ApplyRebateActivity activity;

    @Override
    public void onDateSet(DatePicker datePicker, int year, int monthOfYear,int dayOfMonth) {

        activity.endDate = new Date(year - 1900, monthOfYear, dayOfMonth);
        // Dates compare by epoch milliseconds, so an end date equal to the start date is accepted;
        // startDate must already be set.
        if (activity.endDate.getTime() < activity.startDate.getTime()){

            T.showLong(activity.context,"结束时间不能在开始时间前");
            activity.tvTime.setText("");
            activity.tvTimeEnd.setText("");
            activity.tvTimeEnd.setVisibility(View.GONE);
            activity.tvTimeSplit.setVisibility(View.GONE);
        }else{
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String time = dateFormat.format(activity.endDate);
            activity.tvTimeEnd.setText(time);
            activity.tvTimeSplit.setVisibility(View.VISIBLE);
            activity.tvTimeEnd.setVisibility(View.VISIBLE);
            activity.loadServers(activity.tvTime.getText().toString(),activity.tvTimeEnd.getText().toString());
            activity.serverIds = null;
            activity.serverNames = null;
            activity.roleIds = null;
            activity.roleNames = null;

        }


    }


}
