/*
 * Event carrying the sort type code chosen in the sale header's dialog.
 */
package com.quasanex.app.huov8.event;

public class SortEvent {

    public int sortType;

    public SortEvent(int sortType) {
        this.sortType = sortType;
    }
}
