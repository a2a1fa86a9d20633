/*
 * Event carrying one goods id, posted to EventBus by the sale item provider.
 */
package com.quasanex.app.huov8.event;

public class GoodsDetailEvent {

    private int id;

    public GoodsDetailEvent(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
