/*
 * Result listing the servers for a rebate, each with a server_id and a server_name.
 */
package com.quasanex.app.huov7.rebate.model;

import java.util.List;

public class UserGameRebateServiceResultBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String server_id;
        private String server_name;

        public String getServer_id() {
            return server_id;
        }

        public String getServer_name() {
            return server_name;
        }
    }
}
