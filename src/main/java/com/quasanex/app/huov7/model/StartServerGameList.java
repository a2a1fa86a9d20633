/*
 * Gson wrapper for server lists: data can hold one flat list and three lists named formerly, today
 * and willbe. Any list is null when the reply lacks it, and count is the only number.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

public class StartServerGameList {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int count;
        private List<StartServerGameBean> list;
        private List<StartServerGameBean> formerly;
        private List<StartServerGameBean> today;
        private List<StartServerGameBean> willbe;

        public int getCount() {
            return count;
        }

        public List<StartServerGameBean> getList() {
            return list;
        }

        public List<StartServerGameBean> getFormerly() {
            return formerly;
        }

        public List<StartServerGameBean> getToday() {
            return today;
        }

        public List<StartServerGameBean> getWillbe() {
            return willbe;
        }
    }
}
