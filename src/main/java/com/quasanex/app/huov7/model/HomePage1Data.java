/*
 * Gson model of the home page reply. data groups a search string with several ad lists and game
 * lists. Ad sections use AdListBean and game sections use GameListBean, each only wrapping a list,
 * while finegame reuses GameBeanList.RemdDataBean. All fields are read-only and stay null when the
 * reply leaves a section out.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

public class HomePage1Data {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String search_word;
        private AdListBean hometopper;
        private AdListBean texthome;
        private GameBeanList.RemdDataBean finegame;
        private GameListBean newgame;
        private GameListBean newrmd;
        private GameListBean levelgame;
        private AdListBean homenewgame;
        private GameListBean hotgame;
        private AdListBean homehotgame;

        public String getSearch_word() {
            return search_word;
        }

        public AdListBean getHometopper() {
            return hometopper;
        }

        public AdListBean getTexthome() {
            return texthome;
        }

        public GameBeanList.RemdDataBean getFinegame() {
            return finegame;
        }

        public GameListBean getNewgame() {
            return newgame;
        }

        public GameListBean getNewrmd() {
            return newrmd;
        }

        public GameListBean getLevelgame() {
            return levelgame;
        }

        public AdListBean getHomenewgame() {
            return homenewgame;
        }

        public GameListBean getHotgame() {
            return hotgame;
        }

        public AdListBean getHomehotgame() {
            return homehotgame;
        }
    }

    /**
     * A wrapper so each game section parses from an object with a list field.
     */
    public static class GameListBean {
        private List<GameBean> list;

        public List<GameBean> getList() {
            return list;
        }
    }

    /**
     * The same shape for ad sections, with AdImage elements.
     */
    public static class AdListBean {
        private List<AdImage> list;

        public List<AdImage> getList() {
            return list;
        }
    }
}
