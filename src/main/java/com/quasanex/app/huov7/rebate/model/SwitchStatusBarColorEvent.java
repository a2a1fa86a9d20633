/*
 * Carries a single boolean flag that is fixed at construction and read back through isRun().
 */
package com.quasanex.app.huov7.rebate.model;

/**
 * 切换状态栏颜色
 */
public class SwitchStatusBarColorEvent {
    private boolean isRun = false;

    public SwitchStatusBarColorEvent(boolean isRun) {
        this.isRun = isRun;
    }

    public boolean isRun() {
        return isRun;
    }
}
