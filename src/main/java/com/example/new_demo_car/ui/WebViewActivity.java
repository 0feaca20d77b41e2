/*
 * Shows the page from the LinkUrl intent extra in a JavaScript-enabled WebView with its own page
 * and progress clients, and starts a WebViewStopTask thread alongside it. The back bar and the
 * back key step back through the page history and close the activity only when no earlier page is
 * left; the home text closes it at once.
 */
package com.example.new_demo_car.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.new_demo_car.R;
import com.example.new_demo_car.util.ScreenUtil;

public class WebViewActivity extends Activity implements View.OnClickListener {
    private WebView webView;
    private LinearLayout backLayout;
    LinearLayout contentLayout;
    private TextView homeText;
    private RelativeLayout topBar;//顶部bar
    private LinearLayout.LayoutParams topParams;
    private String linkUrl;
    /**
     * Constructed with the activity, before onCreate runs and before the stop task thread is
     * started.
     */
    Handler handler = new WebViewHandler(this);

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_webview);
        Intent intent = getIntent();
        linkUrl = intent.getStringExtra("LinkUrl");
        initViews();
        bindListeners();
        startStopTask();
    }

    private void startStopTask() {
        Thread stopThread = new Thread(new WebViewStopTask(this));
        stopThread.start();
    }

    private void initViews() {//获取控件
        topBar = (RelativeLayout) this.findViewById(R.id.rl_top);
        topParams = (LinearLayout.LayoutParams) topBar.getLayoutParams();
        topParams.height = ScreenUtil.dpToPx(88);
        this.contentLayout = (LinearLayout) findViewById(R.id.ll_content);
        this.backLayout = (LinearLayout) findViewById(R.id.ll_back);
        this.homeText = (TextView) findViewById(R.id.tv_home);
        this.webView = (WebView) findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // The clients are set right after loadUrl, still inside onCreate on the main thread, so
        // they are in place before load callbacks can arrive.
        webView.loadUrl(linkUrl);
        webView.setWebViewClient(new WebLinkClient(this));
        webView.setWebChromeClient(new WebProgressClient(this));
    }

    private void bindListeners() {
        backLayout.setOnClickListener(this);
        homeText.setOnClickListener(this);
    }

//onclick事件
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                // Goes back one page when there is history, and finishes only when no earlier page
                // is left.
                if (webView.canGoBack() == false) {
                    finish();
                } else {
                    webView.goBack();
                }
                break;
            case R.id.tv_home:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {// 返回键
        // With history, the key goes back a page and is consumed by returning true.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();

            return true;
        }
        // Without history, the activity finishes but false is still returned; every other key also
        // returns false without reaching super.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && !webView.canGoBack()) {
            finish();
        }
        return false;
    }

}
