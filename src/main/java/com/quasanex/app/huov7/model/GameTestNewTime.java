package com.quasanex.app.huov7.model;

/** Group header of the test/start lists: key "1"/"2"/"3". */
public class GameTestNewTime {
    private String key;

    /**
     * Only a key is kept. equals is not overridden, so two headers with the same key are not
     * equal.
     */
    public GameTestNewTime(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
