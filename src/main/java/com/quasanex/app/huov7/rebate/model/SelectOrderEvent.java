/*
 * Carries a list of selected rebate order entries in a public field that the constructor sets.
 */
package com.quasanex.app.huov7.rebate.model;

import java.util.List;

public class SelectOrderEvent {
    public List<GameRebateOrderListResualtBean.ListBean> listBeen;

    public SelectOrderEvent(List<GameRebateOrderListResualtBean.ListBean> listBeen) {
        this.listBeen = listBeen;
    }


}
