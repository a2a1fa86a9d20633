/*
 * Gson wrapper for a news list: data holds a count and items with an id and a title.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

public class NewsListBean {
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

        /**
         * Only id and title are mapped, so Gson skips any other keys an item has.
         */
        public static class ListBean {
            private String id;
            private String title;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
