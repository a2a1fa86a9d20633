/*
 * Acts as a flow layout. setTags replaces all children with one rounded TextView per tag, and
 * onMeasure and onLayout walk the children with the same wrapping rule, so layout matches the
 * measured height. A child starts a new line when the current line already holds something and the
 * child would pass the width. Tags on a line and successive lines are both spacing apart.
 */
package com.quasanex.app.huov8.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Tags laid out left to right and wrapped onto new lines. A tag of the form "name a268a id" shows
 * only its name; a tap reports the whole tag.
 */
public class TagGroup extends ViewGroup {
    private OnTagClickListener onTagClickListener;
    /**
     * Gap in pixels used both between tags on a line and between lines, set once from 8dp in the
     * constructor.
     */
    private int spacing;

    public TagGroup(Context context) {
        this(context, null);
    }

    public TagGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = dp(8);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    public void setTags(List<String> tags) {
        // Old tag views are dropped first, so each call shows exactly the given list; a null list
        // throws when iterated.
        removeAllViews();
        for (final String tag : tags) {
            TextView textView = new TextView(getContext());
            // The text before the first marker is shown, e.g. "abca268a12" shows "abc"; a tag
            // without the marker is shown whole.
            int mark = tag.indexOf("a268a");
            textView.setText(mark >= 0 ? tag.substring(0, mark) : tag);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            textView.setTextColor(0xFF333333);
            textView.setPadding(dp(12), dp(5), dp(12), dp(5));
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(dp(14));
            background.setColor(0xFFF2F2F2);
            textView.setBackgroundDrawable(background);
            // The listener field is read at click time, so setting it after setTags still takes
            // effect.
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(tag);
                    }
                }
            });
            addView(textView);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec's size is taken whatever its mode, so the view always claims the full offered
        // width.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int x = 0, y = 0, lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // The x > 0 test places a tag wider than the whole width alone on its line instead of
            // wrapping before it.
            if (x > 0 && x + child.getMeasuredWidth() > width) {
                x = 0;
                // The next line starts below the tallest child of the finished line, plus spacing.
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            // x includes the trailing gap, e.g. with width 300, 100px tags and 8px spacing, x is
            // 216 after two tags and the third (216 + 100 > 300) wraps.
            x += child.getMeasuredWidth() + spacing;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // Height is the last line's top plus its height; resolveSize caps it under AT_MOST and
        // uses the given size under EXACTLY.
        setMeasuredDimension(width, resolveSize(y + lineHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The same wrap rule as onMeasure, with the actual width, so children land where they were
        // measured; positions start at this view's corner with no padding applied.
        int width = r - l;
        int x = 0, y = 0, lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x > 0 && x + child.getMeasuredWidth() > width) {
                x = 0;
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + spacing;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }

    private int dp(int value) {
        // Rounds to the nearest pixel, e.g. 14dp at density 2.75 is 38.5, and adding 0.5 gives 39.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface OnTagClickListener {
        void onTagClick(String tag);
    }
}
