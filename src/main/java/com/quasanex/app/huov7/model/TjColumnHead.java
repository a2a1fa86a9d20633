/*
 * Immutable holder of a single int type.
 */
package com.quasanex.app.huov7.model;

public class TjColumnHead {
    private int type;

    public TjColumnHead(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
