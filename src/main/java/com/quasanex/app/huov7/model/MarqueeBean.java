/*
 * Gson holder whose data is a single string.
 */
package com.quasanex.app.huov7.model;

public class MarqueeBean {
    private String data;

    public String getData() {
        return data;
    }
}
