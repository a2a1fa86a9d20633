/*
 * Gson wrapper for a list of special topics: data holds a count and items that are AdImage with no
 * added fields.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

public class SpecialListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int count;
        private List<ListBeanX> list;

        public int getCount() {
            return count;
        }

        public List<ListBeanX> getList() {
            return list;
        }

        /** 专题: shown as an image ad. */
        public static class ListBeanX extends AdImage {
        }
    }
}
