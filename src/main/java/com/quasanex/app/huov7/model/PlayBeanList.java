/*
 * Gson wrapper for a list of games with server details: data holds a count and PlayBean items.
 * Each PlayBean combines game fields like those in GameBean with a server name, a start time and
 * contact fields, all kept as strings. Its tags reuse GameBean.TypeBean, so tag parsing matches
 * GameBean. Every field is read-only.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

public class PlayBeanList {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int count;
        private List<PlayBean> list;

        public int getCount() {
            return count;
        }

        public List<PlayBean> getList() {
            return list;
        }
    }

    public static class PlayBean {
        private String gameid;
        private String icon;
        private String gamename;
        private String sername;
        private String starttime;
        /**
         * Its JSON key is down_cnt here, not downcnt as in GameBean.
         */
        private String down_cnt;
        private List<GameBean.TypeBean> type;
        private String oneword;
        /**
         * qq_type, qq and and_key are plain strings kept as sent; nothing here checks or converts
         * them.
         */
        private String qq_type;
        private String qq;
        private String and_key;

        public String getGameid() {
            return gameid;
        }

        public String getIcon() {
            return icon;
        }

        public String getGamename() {
            return gamename;
        }

        public String getSername() {
            return sername;
        }

        public String getStarttime() {
            return starttime;
        }

        public String getDown_cnt() {
            return down_cnt;
        }

        public List<GameBean.TypeBean> getType() {
            return type;
        }

        public String getOneword() {
            return oneword;
        }

        public String getQq_type() {
            return qq_type;
        }

        public String getQq() {
            return qq;
        }

        public String getAnd_key() {
            return and_key;
        }
    }
}
