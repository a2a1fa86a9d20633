// Replacement for com.liang530's refresh.mvc IDataAdapter (library not served).
package com.liang530.views.refresh.mvc;

public interface IDataAdapter<DATA> {
    DATA getData();

    void notifyDataChanged(DATA data, boolean isRefresh);

    boolean isEmpty();
}
