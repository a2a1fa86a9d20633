/*
 * Reserves a strip of the given pixel height under each row and paints the drawable into it,
 * spanning the list's width between its left and right padding. getItemOffsets makes the room, and
 * onDraw loads the drawable on its first call and reuses it afterwards.
 */
package com.quasanex.app.huov8.view.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider of the given height below every row of a vertical list, drawn with the given drawable.
 */
public class RecyDecoration extends RecyclerView.ItemDecoration {
    private int dividerRes;
    private int height;
    private Drawable divider;

    public RecyDecoration(int dividerRes, int height) {
        this.dividerRes = dividerRes;
        this.height = height;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom offset is set, so the first row has no strip above it and the last row
        // still has one below it.
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            divider = ContextCompat.getDrawable(parent.getContext(), dividerRes);
        }
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            divider.setBounds(left, top, right, top + height);
            divider.draw(c);
        }
    }
}
