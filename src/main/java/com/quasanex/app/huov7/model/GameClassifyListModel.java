/*
 * Gson wrapper for a list of game categories, each an id and a name, together with a count.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

public class GameClassifyListModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int count;
        private List<GameClassify> list;

        public int getCount() {
            return count;
        }

        public List<GameClassify> getList() {
            return list;
        }
    }

    public static class GameClassify {
        private String typeid;
        private String typename;

        /**
         * Gson also uses this when parsing entries.
         */
        public GameClassify() {
        }

        /**
         * Builds an entry with only a name; its typeid stays null.
         */
        public GameClassify(String typename) {
            this.typename = typename;
        }

        public String getTypeid() {
            return typeid;
        }

        public String getTypename() {
            return typename;
        }
    }
}
