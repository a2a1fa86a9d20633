/*
 * Receives a special-list reply for the MainBTFragment and page held in its fields, which must be
 * set before the reply arrives. Page 1 always ends in the fragment's refreshItems, and stores the
 * list first when the reply has data.
 */
package com.quasanex.app.huov8.ui.fragment;

import com.quasanex.app.huov7.model.SpecialListBean;
import com.game.sdk.log.L;
import com.liang530.rxvolley.HttpJsonCallBackDialog;

import java.util.ArrayList;

import me.drakeet.multitype.Items;

class MainBTSpecialCallback extends HttpJsonCallBackDialog<SpecialListBean>{
    MainBTFragment fragment;
    int page;

    @Override
    public void onDataSuccess(SpecialListBean data) {
        if (data == null || data.getData() == null || data.getData().getCount() <= 0 || data.getData().getList() == null) {
            if (page == 1) {
                fragment.refreshItems();
            } else {
                // An empty later page reports the previous page number: an empty page 3 reports
                // page 2.
                fragment.refreshHelper.resultLoadData(fragment.items, new ArrayList<>(), page - 1);
            }
            return;
        }
        if (page == 1) {
            fragment.specialList = data;
            fragment.refreshItems();
        } else {
            Items items = new Items();
            items.addAll(data.getData().getList());
            L.log("alex","1");
            fragment.refreshHelper.resultLoadData(fragment.items, items, Integer.MAX_VALUE);
        }

    }
}
