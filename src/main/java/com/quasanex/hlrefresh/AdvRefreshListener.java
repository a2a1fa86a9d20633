/*
 * Callback through which a paging helper asks the caller for one page.
 */
package com.quasanex.hlrefresh;

/**
 * 分页加载回调：page从1开始，1为刷新
 */
public interface AdvRefreshListener {
    void getPageData(int page);
}
