package com.quasanex.app.huov7.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.util.AppLoginControl;
import com.liang530.log.T;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * WAP pay page: shows the server's order page for the account (url?id=...). The page's pay button
 * calls window.huoPay.pay(orderId); the billing stand-in answers that the order is unpaid.
 */
public class ChargeActivityForWap extends ImmerseActivity {
    /** Billing stand-in: every payment is unpaid; only a test's own call may set it otherwise. */
    private static boolean billingPaid = false;
    private WebView webView;

    /**
     * Static, so the value outlasts any one activity and applies to every later instance until it
     * is set again.
     */
    public static void setBillingPaidForTest(boolean paid) {
        billingPaid = paid;
    }

    /**
     * In onCreate, id is appended to url as a query parameter and title fills the title bar.
     */
    public static void start(Context context, String url, String title, int id) {
        Intent intent = new Intent(context, ChargeActivityForWap.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_wap);
        ((TextView) findViewById(R.id.tv_titleName)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.iv_titleLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        webView = (WebView) findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView rather than handing it
        // to a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.addJavascriptInterface(new PayBridge(), "huoPay");
        String url = getIntent().getStringExtra("url");
        // The separator is '&' when url already has a query and '?' otherwise: "p" with id 7 gives
        // "p?id=7", and "p?a=1" gives "p?a=1&id=7". A missing id extra gives id=0. A null url
        // throws here.
        url += (url.contains("?") ? "&" : "?") + "id=" + getIntent().getIntExtra("id", 0);
        Map<String, String> headers = new HashMap<>();
        // When logged out, the page is requested with no hs-token header.
        if (AppLoginControl.isLoggedIn()) {
            headers.put("hs-token", AppLoginControl.getToken());
        }
        webView.loadUrl(url, headers);
    }

    /**
     * Asks the billing stand-in about the order: paid refreshes the trade screen and closes,
     * unpaid stays on the page.
     */
    void onPay(String orderId) {
        // billingPaid is static and stays false unless setBillingPaidForTest has changed it.
        if (billingPaid) {
            T.show(mContext, "支付成功");
            // A bare String event, so only subscribers that take String receive it.
            EventBus.getDefault().post("deal_refresh");
            finish();
        } else {
            T.show(mContext, "支付未完成");
        }
    }

    class PayBridge {
        @JavascriptInterface
        public void pay(final String orderId) {
            // JavaScript interface methods run off the UI thread. Posting here lets onPay show
            // toasts and call finish().
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onPay(orderId);
                }
            });
        }
    }
}
