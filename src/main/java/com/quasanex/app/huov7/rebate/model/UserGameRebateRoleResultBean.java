/*
 * Result listing a player's roles for a rebate, each with a role_id and a role_name.
 */
package com.quasanex.app.huov7.rebate.model;

import java.util.List;

public class UserGameRebateRoleResultBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String role_id;
        private String role_name;

        public String getRole_id() {
            return role_id;
        }

        public String getRole_name() {
            return role_name;
        }
    }
}
