/*
 * List row view for one game. It inflates its own layout into itself, binds the child views with
 * ButterKnife, and fills them from a GameBean in setGameBean. Types whose gtype is 1 become
 * colored tags in the RebateGameTagView, and any other type sets the single text mark. The row
 * also shows discount, size, first type name and one-line text. It can switch to a ranked mode or
 * toggle between the enter and rebate labels. Getters expose some child views so callers can hide
 * or restyle them.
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

public class RebateListGameItem extends FrameLayout {
    private static final String logTag = RebateListGameItem.class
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
    @BindView(R.id.tv_rank)
    TextView tvRank;

    private GameBean gameBean;

    @BindView(R.id.tv_enter)
    TextView tvEnter;
    @BindView(R.id.tv_rebate)
    TextView tvRebate;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.tv_one_word)
    TextView tvOneWord;
    @BindView(R.id.ll_rank)
    LinearLayout llRank;

    public RebateListGameItem(Context context) {
        super(context);
        init();
    }

    public RebateListGameItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RebateListGameItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // When nothing has set layout params yet, the frame creates full-width, wrap-height
        // params. Otherwise it overwrites the existing params in place.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            setLayoutParams(layoutParams);
        }else{
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        // attachToRoot true adds the layout's views as children of this frame. The bind below must
        // follow so the ids can be found.
        LayoutInflater.from(getContext()).inflate(R.layout.item_rebate_game_list_item,this,true);
        ButterKnife.bind(this);
    }


    public void setGameBean(GameBean gameBean) {
        this.gameBean = gameBean;
        tvGameName.setText(gameBean.getGamename());
        GlideDisplay.display(ivGameImg,gameBean.getIcon(),R.mipmap.icon_load);
        // The tags and the mark are reset first because setGameBean can run again on the same row.
        gameTagView.clearTags();
        tvTagMark.setText("");
        tvTagMark.setVisibility(GONE);
        if(gameBean.getType() != null){

            for (GameBean.TypeBean typeBean:
                    gameBean.getType()) {
                if(typeBean.getGtype() == 1){
                    // Colors get a "#" prefix before parsing. A null or malformed value, such as
                    // "#null", makes the tag view use its fallback colors.
                    gameTagView.addTag(typeBean.getName(),
                                "#" + typeBean.getFont_color()
                            ,"#" + typeBean.getBg_color());
                }else {
                    // If several types are not tags, the last one's name wins.
                    tvTagMark.setText(typeBean.getName());
                    tvTagMark.setVisibility(VISIBLE);
                }
            }

        }
        gameTagView.refresh();
        // The amount is turned into a string so it is not taken as a resource id.
        tvRebateMoney.setText(gameBean.getAmount() + "");
        if(gameBean.getDiscounttype() == 1){
            // Type 1 shows tenths: 0.85 × 100 rounds to 85, and 85 / 10.0 gives "8.5折". Discount
            // types other than 1 or 2 leave the previous text in place.
            tvDiscount.setText((Math.round(gameBean.getFirst_discount() * 100)/10.0f) + "折");
        }else  if(gameBean.getDiscounttype() == 2){
            // Type 2 shows a percent: 0.05 × 100 rounds to 5, giving "返利5%".
            tvDiscount.setText("返利" + Math.round(gameBean.getFirst_discount() * 100) + "%");
        }
        tvSize.setText(gameBean.getSize() + "·");
        // When there are no types, tvType keeps whatever text it had before.
        if(gameBean.getType() != null && gameBean.getType().size() >0){
            tvType.setText(gameBean.getType().get(0).getName());
        }
        tvOneWord.setText(gameBean.getOneword() );
    }

    public void setRank(int position) {
        // Ranked mode hides both action labels. setEnterVisible below shows one of them again but
        // does not hide llRank.
        tvEnter.setVisibility(GONE);
        tvRebate.setVisibility(GONE);
        llRank.setVisibility(VISIBLE);
        tvRank.setText(position+"");
    }

    public LinearLayout getLlRank() {
        return llRank;
    }

    public void setEnterVisible(boolean visible) {
        // Exactly one of the two labels is visible after this call.
        tvEnter.setVisibility(visible? VISIBLE : GONE);
        tvRebate.setVisibility(!visible ? VISIBLE : GONE);
    }

    public TextView getTvDiscount() {
        return tvDiscount;
    }

    public LinearLayout getLlInfo() {
        return llInfo;
    }

    public TextView getTvOneWord() {
        return tvOneWord;
    }

    public RebateGameTagView getGameTagView() {
        return gameTagView;
    }

    public LinearLayout getLlRebateMoney() {
        return llRebateMoney;
    }
}
