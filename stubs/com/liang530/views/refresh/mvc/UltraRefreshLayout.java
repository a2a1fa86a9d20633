// Replacement for com.liang530's refresh.mvc UltraRefreshLayout (library not served): drives a ultra-ptr
// PtrClassicFrameLayout; a pull asks the listener for page 1.
package com.liang530.views.refresh.mvc;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

public class UltraRefreshLayout<T> extends BaseRefreshLayout {
    private final PtrClassicFrameLayout ptr;

    public UltraRefreshLayout(PtrClassicFrameLayout ptr) {
        this.ptr = ptr;
        ptr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                if (advRefreshListener != null) advRefreshListener.getPageData(1);
                frame.refreshComplete();
            }
        });
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        RecyclerView rv = findRecyclerView(ptr);
        if (rv != null) rv.setAdapter(adapter);
    }

    private static RecyclerView findRecyclerView(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (!(v instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView rv = findRecyclerView(((ViewGroup) v).getChildAt(i));
            if (rv != null) return rv;
        }
        return null;
    }
}
