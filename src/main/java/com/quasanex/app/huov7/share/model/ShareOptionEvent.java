/*
 * Event carrying one int type, given to the constructor and publicly writable.
 */
package com.quasanex.app.huov7.share.model;

public class ShareOptionEvent {
    public int type;

    public ShareOptionEvent(int type) {
        this.type = type;
    }
}
