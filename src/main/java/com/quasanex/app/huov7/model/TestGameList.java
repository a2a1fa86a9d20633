/*
 * Gson wrapper for test lists: data has formerly, today and willbe lists of TestGameBean, each
 * null when the reply omits it. Unlike StartServerGameList, it has no count or flat list.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

public class TestGameList {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<TestGameBean> formerly;
        private List<TestGameBean> today;
        private List<TestGameBean> willbe;

        public List<TestGameBean> getFormerly() {
            return formerly;
        }

        public List<TestGameBean> getToday() {
            return today;
        }

        public List<TestGameBean> getWillbe() {
            return willbe;
        }
    }
}
