/*
 * Request body carrying a single game id, set through its only setter.
 */
package com.quasanex.app.huov8.model;

public class MyAccountListRequstBean {
    private String gameid;

    public void setGameid(String gameid) {
        this.gameid = gameid;
    }
}
