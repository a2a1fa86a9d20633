/*
 * Read-only Gson holder for one game with one server: game fields plus sername and starttime, all
 * strings. TestGameBean extends it without adding fields.
 */
package com.quasanex.app.huov7.model;

public class StartServerGameBean {
    private String gameid;
    private String icon;
    private String gamename;
    private String size;
    private String oneword;
    private String sername;
    private String starttime;

    public String getGameid() {
        return gameid;
    }

    public String getIcon() {
        return icon;
    }

    public String getGamename() {
        return gamename;
    }

    public String getSize() {
        return size;
    }

    public String getOneword() {
        return oneword;
    }

    public String getSername() {
        return sername;
    }

    public String getStarttime() {
        return starttime;
    }
}
