package com.example.new_demo_car.ui;

import android.os.Handler;
import android.os.Message;

/**
 * Runs on the thread whose looper it was created on; message 1 hides the content layout.
 */
class WebViewHandler extends Handler {
    final WebViewActivity activity;

    WebViewHandler(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                // 8 is View.GONE, so the layout also stops taking up space.
                activity.contentLayout.setVisibility(8);
                break;
            default:
                break;
        }
    }
}
