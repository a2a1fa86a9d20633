/*
 * Shape of the invited-users reply: data holds a count and the page's list, and each entry has
 * username, nickname, integral and create_time, which ShareRecordRcyAadapter formats as seconds.
 * The fields have no setters, so only reflection, as Gson uses, can fill them.
 */
package com.quasanex.app.huov7.share.model;

import java.util.List;

public class ShareUserListBean {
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
            private String username;
            private String nickname;
            private int integral;
            private long create_time;

            public String getUsername() {
                return username;
            }

            public String getNickname() {
                return nickname;
            }

            public int getIntegral() {
                return integral;
            }

            public long getCreate_time() {
                return create_time;
            }
        }
    }
}
