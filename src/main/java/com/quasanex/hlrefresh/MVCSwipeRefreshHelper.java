/*
 * Connects a SwipeRefreshLayout to the paging state of BaseRefreshLayout. The constructor finds
 * the first RecyclerView inside the layout, routes pull-to-refresh to refresh, and routes a
 * downward scroll that reaches the bottom to loadMore. The swipe spinner follows the loading
 * state. When an empty text is given, a centered TextView is added beside the layout and shown
 * only while the list has no rows.
 */
package com.quasanex.hlrefresh;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 基于SwipeRefreshLayout的刷新辅助：找到其中的RecyclerView并设置adapter，下拉刷新请求第1页，
 * 滑到底部时请求下一页（未到总页数时）。
 */
public class MVCSwipeRefreshHelper extends BaseRefreshLayout {
    private final SwipeRefreshLayout swipeRefreshLayout;
    private final RecyclerView recyclerView;
    private final String emptyText;
    private TextView emptyView;

    public MVCSwipeRefreshHelper(SwipeRefreshLayout swipeRefreshLayout) {
        this(swipeRefreshLayout, null);
    }

    public MVCSwipeRefreshHelper(SwipeRefreshLayout swipeRefreshLayout, String emptyText) {
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.emptyText = emptyText;
        this.recyclerView = findRecyclerView(swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView rv, int dx, int dy) {
                    // A positive dy ignores upward scrolls, and canScrollVertically(1) being false
                    // means the list cannot move further down. Repeated callbacks at the bottom
                    // are absorbed by the loading flag in loadMore.
                    if (dy > 0 && !rv.canScrollVertically(1)) {
                        loadMore();
                    }
                }
            });
        }
    }

    /**
     * Searches depth-first and returns the first RecyclerView in child order, or null when there
     * is none; with null, no scroll listener is added and no adapter is attached.
     */
    private static RecyclerView findRecyclerView(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecyclerView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    protected void attachAdapter(RecyclerView.Adapter adapter) {
        // Skips setAdapter when this adapter is already attached.
        if (recyclerView != null && recyclerView.getAdapter() != adapter) {
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    protected void showRefreshing(final boolean refreshing) {
        swipeRefreshLayout.setRefreshing(refreshing);
    }

    @Override
    protected void showEmpty(boolean empty) {
        if (emptyText == null) {
            return;
        }
        if (emptyView == null) {
            ViewGroup parent = (ViewGroup) swipeRefreshLayout.getParent();
            // The empty view is added only to a parent that stacks its children (FrameLayout or
            // RelativeLayout). In any other parent nothing is made and the call returns, so the
            // next call checks again.
            if (!(parent instanceof FrameLayout) && !(parent instanceof RelativeLayout)) {
                return;
            }
            emptyView = new TextView(swipeRefreshLayout.getContext());
            emptyView.setText(emptyText);
            emptyView.setGravity(Gravity.CENTER);
            parent.addView(emptyView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
    }
}
