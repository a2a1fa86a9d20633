/*
 * Write-only request body with is_real, a field also named in Goods.
 */
package com.quasanex.app.huov7.model;

public class MineGoodsRequestBean {
    private String is_real;

    public void setIs_real(String is_real) {
        this.is_real = is_real;
    }
}
