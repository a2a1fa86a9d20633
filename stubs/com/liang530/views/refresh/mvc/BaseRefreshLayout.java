// Replacement for com.liang530's refresh.mvc BaseRefreshLayout (library not served).
package com.liang530.views.refresh.mvc;

import android.support.v7.widget.RecyclerView;

public abstract class BaseRefreshLayout {
    protected AdvRefreshListener advRefreshListener;

    public abstract void setAdapter(RecyclerView.Adapter adapter);

    public void setAdvRefreshListener(AdvRefreshListener listener) {
        advRefreshListener = listener;
    }
}
