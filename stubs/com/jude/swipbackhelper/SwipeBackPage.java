// Stand-in for SwipeBackHelper's SwipeBackPage (com.jude.swipbackhelper, not served by any registry): keeps the enable flag.
package com.jude.swipbackhelper;

public class SwipeBackPage {
    boolean enable = true;

    public SwipeBackPage setSwipeBackEnable(boolean enable) {
        this.enable = enable;
        return this;
    }
}
