/*
 * Simpler list row for one game, inflated from its own layout and bound with ButterKnife.
 * setGameBean shows the name, icon, tags, tag mark and amount. Types with gtype 1 become colored
 * tags, and any other type becomes the single text mark. setEnterVisible switches between the
 * enter and rebate labels, and the getters expose the tag view and the money block.
 */
package com.quasanex.app.huov7.rebate.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.GameBean;
import com.liang530.utils.GlideDisplay;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

public class RebateListGameItem_Apply extends FrameLayout {
    private static final String logTag = RebateListGameItem_Apply.class
            .getSimpleName();

    @BindView(R.id.tv_tag_mark)
    TextView tvTagMark;
    @BindView(R.id.iv_game_img)
    RoundedImageView ivGameImg;
    @BindView(R.id.tv_game_name)
    TextView tvGameName;
    @BindView(R.id.gameTagView)
    RebateGameTagView gameTagView;
    @BindView(R.id.tv_rebate_money)
    TextView tvRebateMoney;
    @BindView(R.id.ll_rebate_money)
    LinearLayout llRebateMoney;

    private GameBean gameBean;

    @BindView(R.id.tv_enter)
    TextView tvEnter;
    @BindView(R.id.tv_rebate)
    TextView tvRebate;

    public RebateListGameItem_Apply(Context context) {
        super(context);
        init();
    }

    public RebateListGameItem_Apply(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RebateListGameItem_Apply(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // A newly built frame gets full-width, wrap-height params. Existing params are changed in
        // place instead.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            setLayoutParams(layoutParams);
        }else{
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        // The layout's children are attached to this frame before binding, because ButterKnife
        // looks them up by id under it.
        LayoutInflater.from(getContext()).inflate(R.layout.item_rebate_game_list_apply_item,this,true);
        ButterKnife.bind(this);
    }


    public void setGameBean(GameBean gameBean) {
        this.gameBean = gameBean;
        tvGameName.setText(gameBean.getGamename());
        GlideDisplay.display(ivGameImg,gameBean.getIcon(),R.mipmap.icon_load);
        // Clearing first keeps tags and the mark from a previously bound bean from carrying over.
        gameTagView.clearTags();
        tvTagMark.setText("");
        tvTagMark.setVisibility(GONE);
        if(gameBean.getType() != null){

            for (GameBean.TypeBean typeBean:
                    gameBean.getType()) {
                if(typeBean.getGtype() == 1){
                    // Color strings are prefixed with "#" for parsing in the tag view. Failures
                    // there fall back to default colors.
                    gameTagView.addTag(typeBean.getName(),
                                "#" + typeBean.getFont_color()
                            ,"#" + typeBean.getBg_color());
                }else {
                    // Only one mark is shown, so the last type that is not a tag decides its text.
                    tvTagMark.setText(typeBean.getName());
                    tvTagMark.setVisibility(VISIBLE);
                }
            }

        }
        // The tag view does not redraw on addTag, so this refresh is what shows the new tags.
        gameTagView.refresh();
        // Adding "" makes the amount a string, so setText does not treat a number as a resource
        // id.
        tvRebateMoney.setText(gameBean.getAmount() + "");
    }

    public void setEnterVisible(boolean visible) {
        // The two labels are exclusive: true shows enter, false shows rebate.
        tvEnter.setVisibility(visible? VISIBLE : GONE);
        tvRebate.setVisibility(!visible ? VISIBLE : GONE);
    }

    public RebateGameTagView getGameTagView() {
        return gameTagView;
    }

    public LinearLayout getLlRebateMoney() {
        return llRebateMoney;
    }
}
