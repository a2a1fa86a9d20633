/*
 * Paging request with a status filter besides page and offset; like CommPageRequstBean it exposes
 * setters only.
 */
package com.quasanex.app.huov8.model;

public class SaleOutPageBean {
    private int page;
    private int offset;
    private String status;

    public void setPage(int page) {
        this.page = page;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
