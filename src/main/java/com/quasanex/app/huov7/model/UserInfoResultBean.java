/*
 * Holds a user's profile values as strings (nickname, mobile, newmsg, selling, collect, solt,
 * bought, gold), with getters but no setters or constructor, so each value stays null unless
 * something outside the class fills the fields.
 */
package com.quasanex.app.huov7.model;

public class UserInfoResultBean {
    private String nickname;
    private String mobile;
    private String newmsg;
    private String selling;
    private String collect;
    private String solt;
    private String bought;
    private String gold;

    public String getNickname() {
        return nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNewmsg() {
        return newmsg;
    }

    public String getSelling() {
        return selling;
    }

    public String getCollect() {
        return collect;
    }

    public String getSolt() {
        return solt;
    }

    public String getBought() {
        return bought;
    }

    public String getGold() {
        return gold;
    }
}
