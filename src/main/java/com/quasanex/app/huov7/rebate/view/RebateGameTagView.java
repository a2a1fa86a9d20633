/*
 * Frame that hosts a TagFlowLayout of rounded, colored labels. The tags are kept as three parallel
 * lists of text, font color and background color that share one index. Callers clear or add tags
 * and then call refresh, which makes the adapter inflate one TextView per text. A font color that
 * cannot be applied falls back to white. A background that cannot be built gets a random color
 * from a fixed resource set. dispatchTouchEvent returns false, so neither the frame nor its tags
 * handle touches.
 */
package com.quasanex.app.huov7.rebate.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brioal.adtextviewlib.util.SizeUtil;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov8.util.ImageUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class RebateGameTagView extends FrameLayout {
    private LayoutInflater inflater;
    private TagFlowLayout tagFlowLayout;
    private TagAdapter<String> adapter;
    private List<String> tagTexts;
    private List<String> fontColors;
    private List<String> bgColors;
    /**
     * Natural height of one tag child, measured once in init and used only by setLines.
     */
    private int childHeight;
    //标签颜色
    private int[] tagColors = new int[]{
        R.color.class_color1,
        R.color.class_color2,
        R.color.class_color3,
        R.color.class_color4,
        R.color.class_color5,
    };
    //圆角半径
    private int cornerRadius = 3;

    public RebateGameTagView(Context context) {
        super(context);
        init();
    }

    public RebateGameTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RebateGameTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    protected void init(){
        inflater = LayoutInflater.from(getContext());
        tagFlowLayout = (TagFlowLayout) inflater.inflate(R.layout.item_game_tag_view,this,false);
        View tagView = inflater.inflate(R.layout.item_game_tag_child,tagFlowLayout,false);
        // A measure spec of 0 is UNSPECIFIED, so the child reports its natural height without a
        // real parent size.
        tagView.measure(0,0);
        childHeight = tagView.getMeasuredHeight();
        addView(tagFlowLayout);
        ButterKnife.bind(this);
        initAdapter();
    }
    protected void  initAdapter(){
        tagTexts = new ArrayList<>();
        fontColors = new ArrayList<>();
        bgColors = new ArrayList<>();
        // The adapter keeps the tagTexts list itself, so later add and clear calls on that list
        // show up after refresh. getView reads the two color lists at the same position.
        adapter = new TagAdapter<String>( tagTexts) {
            @Override
            public View getView(FlowLayout parent, int position, String text) {
                TextView tv = (TextView) inflater.inflate(R.layout.item_game_tag_child,tagFlowLayout,false);
                tv.setText(text);
                try {

                    // Any failure falls back to white text, including a bad color string or a
                    // position missing from fontColors. For example, "#null" fails to parse.
                    tv.setTextColor(Color.parseColor(fontColors.get(position)));

                }catch (Exception e){
                    //默认白色
                    tv.setTextColor(Color.WHITE);
                }
                try {

                    tv.setBackgroundDrawable(ImageUtil.createCornerDrawable(SizeUtil.dp2px(getContext(), cornerRadius),bgColors.get(position)));

                }catch (Exception e){
                    //默认背景颜色
                    tv.setBackgroundDrawable(ImageUtil.createCornerDrawableFromRes(getContext(),SizeUtil.dp2px(getContext(), cornerRadius),tagColors[new Random().nextInt(tagColors.length)]));
                }

                return tv;
            }
        };
        tagFlowLayout.setAdapter(adapter);
    }

    /**
     * 设置最多可显示的行数
     * @param lines
     */
    @Deprecated
    public void setLines(int lines){
        //行间隔
        int line_margin = 5;
        // This changes only the flow layout's height, not how many rows it actually lays out.
        ViewGroup.LayoutParams layoutParams = tagFlowLayout.getLayoutParams();
        // N rows plus N+1 gaps. Example: height 30, 2 lines gives 30*2 + 3*5 = 75. The params are
        // set again so a laid-out view takes the new height.
        layoutParams.height = childHeight * lines + (lines + 1) * line_margin;
        tagFlowLayout.setLayoutParams(layoutParams);
    }

    /**
    添加标签，调用后需要调用refresh刷新UI
    */
    public void addTag(String text, String fontColor, String bgColor){

        // All three lists grow together so that index i describes the same tag in each. Nothing is
        // drawn until refresh.
        tagTexts.add(text);
        fontColors.add(fontColor);
        bgColors.add(bgColor);
    }
    //设置圆角
    public void setRadios(int cornerRadius){
        this.cornerRadius = cornerRadius;
        // This builds new empty lists and a new adapter, so tags added earlier are dropped. Call
        // it before addTag.
        initAdapter();
    }
    //刷新UI
    public void refresh(){
        // Makes the flow layout rebuild every tag view from the current lists.
        adapter.notifyDataChanged();
    }
    public void clearTags(){
        // The old tags stay on screen until refresh is called.
        tagTexts.clear();
        fontColors.clear();
        bgColors.clear();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false means the event is not handled here and is not passed to the children.
        return false;
    }
}
