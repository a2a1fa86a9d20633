/*
 * Mutable holder of one list of GameBean, stored as given rather than copied.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

public class GameTopBean {
    private List<GameBean> gameBeanList;

    public List<GameBean> getGameBeanList() {
        return gameBeanList;
    }

    public void setGameBeanList(List<GameBean> gameBeanList) {
        this.gameBeanList = gameBeanList;
    }
}
