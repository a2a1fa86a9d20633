/*
 * Shows one web page whose address comes from the arguments that newInstance stores; the view is
 * built only when AutoLazyFragment calls onCreateViewLazy.
 */
package com.quasanex.app.huov7.rebate.ui.fragment;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;

/**
 * 网页页签（返利指南）
 */
public class WebFragment extends AutoLazyFragment {

    public static WebFragment newInstance(String url) {
        WebFragment fragment = new WebFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_web);
        WebView webView = (WebView) getContentView().findViewById(R.id.web_rebate);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps links loading inside this view instead of handing them to an
        // outside browser.
        webView.setWebViewClient(new WebViewClient());
        // Needs the "url" argument set by newInstance; a fragment made another way has no
        // arguments here.
        webView.loadUrl(getArguments().getString("url"));
    }
}
