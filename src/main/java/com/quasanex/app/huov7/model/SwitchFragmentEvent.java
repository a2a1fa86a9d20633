package com.quasanex.app.huov7.model;

/** Sticky: positions[0] is the page of the activity, positions[1] the inner tab. */
public class SwitchFragmentEvent {
    public String activityClassName;
    public int[] positions;

    /**
     * Varargs: passing no positions gives an empty array, so check the length before reading
     * positions[1].
     */
    public SwitchFragmentEvent(String activityClassName, int... positions) {
        this.activityClassName = activityClassName;
        this.positions = positions;
    }
}
