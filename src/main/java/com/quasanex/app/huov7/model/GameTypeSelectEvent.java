/*
 * Immutable event object carrying a single typeid string.
 */
package com.quasanex.app.huov7.model;

public class GameTypeSelectEvent {
    private String typeid;

    public GameTypeSelectEvent(String typeid) {
        this.typeid = typeid;
    }

    public String getTypeid() {
        return typeid;
    }
}
