/*
 * Write-only request fields for a paged charge record list: page and offset.
 */
package com.quasanex.app.huov7.model;

public class ChargeRrcordListRequestBean {
    private int page;
    private int offset;

    public void setPage(int page) {
        this.page = page;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
