/*
 * Gson holder for the msg string of a reply; other keys are skipped.
 */
package com.quasanex.app.huov7.model;

public class ResultBean {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
