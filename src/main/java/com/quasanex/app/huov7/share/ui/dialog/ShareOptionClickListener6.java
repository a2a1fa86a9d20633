/*
 * Posts ShareOptionEvent(6) on the default EventBus, then dismisses owner; ShareOptionDialogUtil
 * sets owner and attaches this listener to ll_copy.
 */
package com.quasanex.app.huov7.share.ui.dialog;

import android.view.View;

import com.quasanex.app.huov7.share.model.ShareOptionEvent;

import org.greenrobot.eventbus.EventBus;

class ShareOptionClickListener6 implements View.OnClickListener {
    ShareOptionDialogUtil owner;

    @Override
    public void onClick(View view) {
        EventBus.getDefault().post(new ShareOptionEvent(6));
        owner.dismiss();
    }

}
