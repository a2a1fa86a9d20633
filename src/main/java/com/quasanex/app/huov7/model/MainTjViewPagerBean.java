/*
 * Mutable holder grouping three GameBean lists: new, recommended and vip. Each list is set and
 * read separately, stored as given, and null until set.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

public class MainTjViewPagerBean {
    private List<GameBean> newGames;
    private List<GameBean> rmdGames;
    private List<GameBean> vipGames;

    public List<GameBean> getNewGames() {
        return newGames;
    }

    public void setNewGames(List<GameBean> newGames) {
        this.newGames = newGames;
    }

    public List<GameBean> getRmdGames() {
        return rmdGames;
    }

    public void setRmdGames(List<GameBean> rmdGames) {
        this.rmdGames = rmdGames;
    }

    public List<GameBean> getVipGames() {
        return vipGames;
    }

    public void setVipGames(List<GameBean> vipGames) {
        this.vipGames = vipGames;
    }
}
