/*
 * ButterKnife binding for RebateListGameItem_Apply. The constructor finds each annotated child of
 * the row inside the source view by id and assigns it to the row's field, and unbind sets those
 * fields back to null. Utils.findRequiredViewAsType throws, naming the field, if an id is missing
 * or the view has the wrong type.
 */
package com.quasanex.app.huov7.rebate.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

public class RebateListGameItem_Apply_ViewBinding<T extends RebateListGameItem_Apply> implements Unbinder {
    /**
     * The bound row. It is set to null after unbind and is used to detect a second unbind.
     */
    protected T target;

    @UiThread
    public RebateListGameItem_Apply_ViewBinding(T target, View source) {

        this.target = target;

        // The lookups search the given source view, which for this row is the frame itself after
        // inflation.
        target.ivGameImg = Utils.findRequiredViewAsType(source, R.id.iv_game_img, "field 'ivGameImg'", RoundedImageView.class);
        target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
        target.gameTagView = Utils.findRequiredViewAsType(source, R.id.gameTagView, "field 'gameTagView'", RebateGameTagView.class);
        target.tvRebateMoney = Utils.findRequiredViewAsType(source, R.id.tv_rebate_money, "field 'tvRebateMoney'", TextView.class);
        target.llRebateMoney = Utils.findRequiredViewAsType(source, R.id.ll_rebate_money, "field 'llRebateMoney'", LinearLayout.class);
        target.tvRebate = Utils.findRequiredViewAsType(source, R.id.tv_rebate, "field 'tvRebate'", TextView.class);
        target.tvEnter = Utils.findRequiredViewAsType(source, R.id.tv_enter, "field 'tvEnter'", TextView.class);
        target.tvTagMark = Utils.findRequiredViewAsType(source, R.id.tv_tag_mark, "field 'tvTagMark'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Unbinding twice throws, because the first call clears target at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivGameImg = null;
        target.tvGameName = null;
        target.gameTagView = null;
        target.tvRebateMoney = null;
        target.llRebateMoney = null;
        target.tvRebate = null;
        target.tvEnter = null;
        target.tvTagMark = null;

        // Clearing the reference lets unbind detect a repeat call and keeps this binding from
        // holding the row.
        this.target = null;
    }
}
