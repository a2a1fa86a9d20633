/*
 * Request values for a rebate order list, filtered by game, server, role, date and id. All are
 * strings and are set through setters only.
 */
package com.quasanex.app.huov7.rebate.model;

public class GameRebateOrderListRequestBean {
    private String game_id;
    private String server_id;
    private String role_id;
    private String date;
    private String id;

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public void setServer_id(String server_id) {
        this.server_id = server_id;
    }

    public void setRole_id(String role_id) {
        this.role_id = role_id;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setId(String id) {
        this.id = id;
    }
}
