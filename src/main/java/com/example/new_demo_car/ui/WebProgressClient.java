/*
 * When a page reports full progress, sends code 1 to activity.handler; WebViewHandler's case 1
 * hides contentLayout. It fires each time progress reaches 100, and the base method still runs.
 */
package com.example.new_demo_car.ui;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebProgressClient extends WebChromeClient {
    final WebViewActivity activity;

    WebProgressClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView webView, int newProgress) {
        if (newProgress == 100) {
            activity.handler.sendEmptyMessage(1);
        }
        super.onProgressChanged(webView, newProgress);
    }
}
