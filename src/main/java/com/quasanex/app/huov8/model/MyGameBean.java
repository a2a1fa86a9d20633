/*
 * Response model for a game list. data holds a count and a list of ListBean rows, and each row has
 * a numeric id, an icon, a game name and a count. All access is through getters.
 */
package com.quasanex.app.huov8.model;

import java.util.List;

public class MyGameBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int count;
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int id;
            private String icon;
            private String gamename;
            /**
             * Unlike DataBean.count this count is a String, so callers must parse it before any
             * arithmetic.
             */
            private String count;

            public int getId() {
                return id;
            }

            public String getIcon() {
                return icon;
            }

            public String getGamename() {
                return gamename;
            }

            public String getCount() {
                return count;
            }
        }
    }
}
