/*
 * Overlay with a centred spinner and a full-size retry text. showLoading, showFail and showSuccess
 * switch between these, and success hides the whole overlay. It starts hidden. A tap on the retry
 * text switches to loading before calling the listener, and does nothing when no listener is set.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载状态覆盖层：加载中 / 失败（点击重试）/ 成功（隐藏）
 */
public class LoadStatusView extends FrameLayout {
    private ProgressBar progressBar;
    private TextView tvFail;
    private OnLoadRefreshListener onLoadRefreshListener;

    public LoadStatusView(Context context) {
        this(context, null);
    }

    public LoadStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Clickable so touches stop here and do not reach the views underneath while it is
        // visible.
        setClickable(true);
        progressBar = new ProgressBar(context);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        tvFail = new TextView(context);
        tvFail.setText("加载失败，点击重试");
        tvFail.setGravity(Gravity.CENTER);
        addView(tvFail, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        tvFail.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the tap leaves the failure text in place, since nothing would
                // reload.
                if (onLoadRefreshListener != null) {
                    showLoading();
                    onLoadRefreshListener.onLoadRefresh();
                }
            }
        });
        showSuccess();
    }

    public void showLoading() {
        setVisibility(VISIBLE);
        progressBar.setVisibility(VISIBLE);
        tvFail.setVisibility(GONE);
    }

    public void showFail() {
        setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
        tvFail.setVisibility(VISIBLE);
    }

    public void showSuccess() {
        // Only the overlay is hidden; the inner views keep their last state until the next
        // showLoading or showFail sets them.
        setVisibility(GONE);
    }

    public void setOnLoadRefreshListener(OnLoadRefreshListener onLoadRefreshListener) {
        this.onLoadRefreshListener = onLoadRefreshListener;
    }

    public interface OnLoadRefreshListener {
        void onLoadRefresh();
    }
}
