// Part of the FlycoTabLayout stand-in (com.flyco.tablayout, not served for android.support): a row of equal-width text tabs.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

abstract class TextTabStrip extends LinearLayout {
    int current;

    TextTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    void setTitles(List<String> titles) {
        removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            final int index = i;
            TextView tv = new TextView(getContext());
            tv.setText(titles.get(i));
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(15);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClick(index);
                }
            });
            addView(tv, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        select(current);
    }

    /**
     * No indicator is drawn, unlike FlycoTabLayout; the selected tab is only coloured blue and set
     * in bold.
     */
    void select(int position) {
        current = position;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tv = (TextView) getChildAt(i);
            tv.setTextColor(i == position ? 0xFF1E88E5 : 0xFF666666);
            tv.setTypeface(null, i == position ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    abstract void onTabClick(int position);
}
