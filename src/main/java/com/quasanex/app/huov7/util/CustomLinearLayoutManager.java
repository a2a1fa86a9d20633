/*
 * Linear layout manager whose vertical scrolling is always off; its constructor passes the
 * arguments on to LinearLayoutManager unchanged.
 */
package com.quasanex.app.huov7.util;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 嵌在可滚动列表里的内部列表用：自身不纵向滚动
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {
    public CustomLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
