/*
 * Read-only pair of a server name and a start time, both strings; GameBean.serlist holds these.
 */
package com.quasanex.app.huov7.model;

public class StartServerInfo {
    private String sername;
    private String starttime;

    public String getSername() {
        return sername;
    }

    public String getStarttime() {
        return starttime;
    }
}
