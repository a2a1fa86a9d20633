/*
 * Gson wrappers for game list replies. data holds a count and one list of GameBean.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

public class GameBeanList {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int count;
        private List<GameBean> list;

        public int getCount() {
            return count;
        }

        public List<GameBean> getList() {
            return list;
        }
    }

    /** 推荐游戏 */
    public static class RemdDataBean {
        /**
         * Unlike DataBean it has no count; HomePage1Data uses it for finegame.
         */
        private List<GameBean> list;

        public List<GameBean> getList() {
            return list;
        }
    }
}
