/*
 * A Runnable that keeps its WebViewActivity but does nothing when run.
 */
package com.example.new_demo_car.ui;

class WebViewStopTask implements Runnable {
    final WebViewActivity activity;

    WebViewStopTask(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
    }
}
