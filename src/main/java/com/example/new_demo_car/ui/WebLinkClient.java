/*
 * Keeps link navigation inside the same WebView: each requested URL is loaded there, and returning
 * true tells WebView the app has handled it.
 */
package com.example.new_demo_car.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebLinkClient extends WebViewClient {
    final WebViewActivity activity;

    WebLinkClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        webView.loadUrl(url);
        return true;
    }
}
