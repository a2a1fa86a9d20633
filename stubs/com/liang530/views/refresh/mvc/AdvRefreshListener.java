// Replacement for com.liang530's refresh.mvc AdvRefreshListener (library not served).
package com.liang530.views.refresh.mvc;

public interface AdvRefreshListener {
    void getPageData(int page);
}
