/*
 * ButterKnife binding for RebateListGameItem, the class that ButterKnife.bind(this) in the row's
 * init locates by name. The constructor assigns all fifteen child views by id from the source
 * view, and unbind nulls the same fields and then drops the row. A missing id or a wrong view type
 * makes the lookup throw with the field's name.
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

public class RebateListGameItem_ViewBinding<T extends RebateListGameItem> implements Unbinder {
    /**
     * Null once unbind has run, which is how a second unbind is rejected.
     */
    protected T target;

    @UiThread
    public RebateListGameItem_ViewBinding(T target, View source) {

        this.target = target;

        // The first eight lookups match the fields the apply row also uses. The rest belong only
        // to this row's layout.
        target.ivGameImg = Utils.findRequiredViewAsType(source, R.id.iv_game_img, "field 'ivGameImg'", RoundedImageView.class);
        target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
        target.gameTagView = Utils.findRequiredViewAsType(source, R.id.gameTagView, "field 'gameTagView'", RebateGameTagView.class);
        target.tvRebateMoney = Utils.findRequiredViewAsType(source, R.id.tv_rebate_money, "field 'tvRebateMoney'", TextView.class);
        target.llRebateMoney = Utils.findRequiredViewAsType(source, R.id.ll_rebate_money, "field 'llRebateMoney'", LinearLayout.class);
        target.tvRebate = Utils.findRequiredViewAsType(source, R.id.tv_rebate, "field 'tvRebate'", TextView.class);
        target.tvEnter = Utils.findRequiredViewAsType(source, R.id.tv_enter, "field 'tvEnter'", TextView.class);
        target.tvTagMark = Utils.findRequiredViewAsType(source, R.id.tv_tag_mark, "field 'tvTagMark'", TextView.class);
        // These are the fields read by setGameBean for discount, size, type and one-line text.
        // They must exist in the layout or binding throws.
        target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
        target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
        target.tvOneWord = Utils.findRequiredViewAsType(source, R.id.tv_one_word, "field 'tvOneWord'", TextView.class);
        // The rank views are bound here for setRank and getLlRank.
        target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
        target.llRank = Utils.findRequiredViewAsType(source, R.id.ll_rank, "field 'llRank'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A binding can be unbound once. Calling unbind again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivGameImg = null;
        target.tvGameName = null;
        target.gameTagView = null;
        target.tvRebateMoney = null;
        target.llRebateMoney = null;
        target.tvRebate = null;
        target.tvEnter = null;
        target.tvTagMark = null;
        target.tvDiscount = null;
        target.tvSize = null;
        target.tvType = null;
        target.llInfo = null;
        target.tvOneWord = null;
        target.tvRank = null;
        target.llRank = null;

        // Dropping the target ends this binding's hold on the row and marks it as unbound.
        this.target = null;
    }
}
