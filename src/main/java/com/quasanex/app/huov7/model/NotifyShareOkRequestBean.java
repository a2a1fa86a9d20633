/*
 * Write-only request body carrying one shareid, a field also named in ShareResultBean's data.
 */
package com.quasanex.app.huov7.model;

public class NotifyShareOkRequestBean {
    private String shareid;

    public void setShareid(String shareid) {
        this.shareid = shareid;
    }
}
