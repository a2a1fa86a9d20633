/*
 * Shows a title bar over a WebView that loads news/buyNotes from the API base. ButterKnife binds
 * the title-bar views after setContentView and routes the back arrow to finish.
 */
package com.quasanex.app.huov8.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;

/**
 * 交易须知: the buyer notes page of the server (news/buyNotes).
 */
public class DealNoticeActivity extends ImmerseActivity {
    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    /**
     * The layout must contain every bound id, or bind throws.
     */
    @BindView(R.id.tv_titleRight)
    TextView tvTitleRight;
    @BindView(R.id.iv_title_down)
    ImageView ivTitleDown;
    @BindView(R.id.huo_sdk_rl_title)
    RelativeLayout huoSdkRlTitle;
    @BindView(R.id.activity_about_us)
    LinearLayout activityAboutUs;

    public static void start(Context context) {
        context.startActivity(new Intent(context, DealNoticeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal_notice);
        // bind must follow setContentView, because it looks the ids up in the inflated layout and
        // throws when a required view is not found.
        ButterKnife.bind(this);
        tvTitleName.setText("交易须知");
        WebView webView = (WebView) findViewById(R.id.webView);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing URLs
        // to an external browser.
        webView.setWebViewClient(new WebViewClient());
        // The address is built by AppApi.getUrl, so it follows the same base as the app's API
        // calls.
        webView.loadUrl(AppApi.getUrl("news/buyNotes"));
    }

    @OnClick(R.id.iv_titleLeft)
    public void onClick() {
        finish();
    }
}
