/*
 * Default item animator with change animations switched off in its constructor; add, remove and
 * move animations stay as they are.
 */
package com.quasanex.app.huov7.util;

import android.support.v7.widget.DefaultItemAnimator;

/**
 * 关闭item变化动画，防止刷新时闪烁
 */
public class RecyclerViewNoAnimator extends DefaultItemAnimator {
    public RecyclerViewNoAnimator() {
        setSupportsChangeAnimations(false);
    }
}
