/*
 * Shows a title bar and a WebView that loads the url passed in the Intent, adding an hs-token
 * header with the login token when signed in. Links whose URL starts with http load inside the
 * same WebView. Both the title-bar back icon and the system back button step back through the
 * WebView history before closing the page. Subclasses such as MessageActivity reuse it by filling
 * the TITLE and URL extras.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.util.AppLoginControl;

import java.util.HashMap;
import java.util.Map;

/**
 * 标题栏 + WebView 打开一个网页
 */
public class WebViewActivity extends ImmerseActivity {
    public static final String TITLE = "title";
    public static final String URL = "url";
    public static final String GAME_ID = "gameId";
    private WebView webView;

    public static void start(Context context, String title, String url) {
        start(context, title, url, null);
    }

    public static void start(Context context, String title, String url, String gameId) {
        Intent starter = new Intent(context, WebViewActivity.class);
        starter.putExtra(TITLE, title);
        starter.putExtra(URL, url);
        starter.putExtra(GAME_ID, gameId);
        if (!(context instanceof android.app.Activity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ((TextView) findViewById(R.id.tv_titleName)).setText(getIntent().getStringExtra(TITLE));
        findViewById(R.id.iv_titleLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through onBackPressed so the icon also steps back in page history first.
                onBackPressed();
            }
        });
        webView = (WebView) findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Any URL starting with "http", https included, loads in this WebView. Other
                // schemes return false and are left to WebView's default handling.
                if (url.startsWith("http")) {
                    view.loadUrl(url);
                    return true;
                }
                return false;
            }
        });
        String url = getIntent().getStringExtra(URL);
        // With no url extra, the WebView stays empty.
        if (url != null) {
            Map<String, String> headers = new HashMap<>();
            // The header is added only to this first load. Pages reached later through links load
            // in shouldOverrideUrlLoading without it.
            if (AppLoginControl.isLoggedIn()) {
                headers.put("hs-token", AppLoginControl.getToken());
            }
            webView.loadUrl(url, headers);
        }
    }

    @Override
    public void onBackPressed() {
        // The null check covers a back press that arrives before onCreate has set webView.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Destroys the WebView before the activity's own teardown so its resources are released
        // with the page.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
