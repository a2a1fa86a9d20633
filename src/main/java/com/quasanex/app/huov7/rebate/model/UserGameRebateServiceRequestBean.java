/*
 * Request values for looking up a game's rebate servers, by game id, service id and date.
 */
package com.quasanex.app.huov7.rebate.model;

public class UserGameRebateServiceRequestBean {
    private String game_id;
    private String service_id;
    private String date;

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public void setService_id(String service_id) {
        this.service_id = service_id;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
