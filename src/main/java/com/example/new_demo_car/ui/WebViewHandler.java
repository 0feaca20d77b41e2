package com.example.new_demo_car.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Runs on the thread whose looper it was created on; message 1 hides the content layout.
 */
class WebViewHandler extends Handler {
    final WebViewActivity activity;

    WebViewHandler(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // GONE rather than INVISIBLE, so the layout also stops taking up space.
                activity.contentLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
}
