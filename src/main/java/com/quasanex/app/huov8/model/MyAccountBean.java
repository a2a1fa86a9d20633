/*
 * Response model for a user's accounts. DataBean holds a list of ListBean entries, each with an
 * id, a mg_mem_id, a charge string and a nested RoleInfoBean that carries the server name.
 * MyAccountBean itself only groups these nested types and has no fields of its own. All access is
 * through getters.
 */
package com.quasanex.app.huov8.model;

import java.util.List;

public class MyAccountBean {

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            private String mg_mem_id;
            private String charge;
            private RoleInfoBean roleInfo;

            public String getId() {
                return id;
            }

            public String getMg_mem_id() {
                return mg_mem_id;
            }

            public String getCharge() {
                return charge;
            }

            public RoleInfoBean getRoleInfo() {
                return roleInfo;
            }

            public static class RoleInfoBean {
                private String servername;

                public String getServername() {
                    return servername;
                }
            }
        }
    }
}
