/*
 * Request values for a paged coin record list: page, offset and type, set through setters only.
 */
package com.quasanex.app.huov7.rebate.model;

/** type 1 = income, 2 = spend. */
public class CoinRrcordListRequestBean {
    private int page;
    private int offset;
    private int type;

    public void setPage(int page) {
        this.page = page;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setType(int type) {
        this.type = type;
    }
}
