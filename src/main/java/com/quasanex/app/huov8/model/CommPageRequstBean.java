/*
 * Paging parameters, a page number and an offset, filled through its only two setters.
 */
package com.quasanex.app.huov8.model;

public class CommPageRequstBean {
    private int page;
    private int offset;

    public void setPage(int page) {
        this.page = page;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
