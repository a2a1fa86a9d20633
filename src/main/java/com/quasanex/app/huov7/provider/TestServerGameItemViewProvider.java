package com.quasanex.app.huov7.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.game.sdk.util.GsonUtil;
import com.quasanex.app.huov7.model.StartServerGameBean;

/**
 * A test-server game row: the same fields and row as a server-opening game.
 */
public class TestServerGameItemViewProvider extends StartServerGameListProvider {
    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        // Converted through JSON into a StartServerGameBean by matching field names before the
        // parent binds it. Fields with no match are dropped.
        super.onBindViewHolder(holder, GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(item), StartServerGameBean.class));
    }
}
