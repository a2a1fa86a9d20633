/*
 * Immutable event carrying newMsg as a string; this class interprets no value.
 */
package com.quasanex.app.huov7.model;

/** newMsg "2" = unread messages. */
public class MessageEvent {
    private String newMsg;

    public MessageEvent(String newMsg) {
        this.newMsg = newMsg;
    }

    public String getNewMsg() {
        return newMsg;
    }
}
