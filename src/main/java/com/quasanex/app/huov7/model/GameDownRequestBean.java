/*
 * Write-only request body carrying one game id.
 */
package com.quasanex.app.huov7.model;

public class GameDownRequestBean {
    private String gameid;

    public void setGameid(String gameid) {
        this.gameid = gameid;
    }
}
