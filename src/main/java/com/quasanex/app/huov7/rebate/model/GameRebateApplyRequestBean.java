/*
 * Request values for applying for a game rebate: the chosen ids, server name and id, role id and
 * name, and a remark. setIds keeps the caller's list itself, so later changes to that list show in
 * the request.
 */
package com.quasanex.app.huov7.rebate.model;

import java.util.List;

public class GameRebateApplyRequestBean {
    private List<String> ids;
    private String server;
    private String serverid;
    private String roleid;
    private String role;
    private String remark;

    public void setIds(List<String> ids) {
        this.ids = ids;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public void setServerid(String serverid) {
        this.serverid = serverid;
    }

    public void setRoleid(String roleid) {
        this.roleid = roleid;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
