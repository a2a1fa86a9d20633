/*
 * Gson wrapper whose data is a single GameBean.
 */
package com.quasanex.app.huov7.model;

public class GameDetail {
    private GameBean data;

    public GameBean getData() {
        return data;
    }
}
