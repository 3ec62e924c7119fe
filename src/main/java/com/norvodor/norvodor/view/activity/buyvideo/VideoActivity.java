/*
 * Shows the page whose address comes in the "url" intent extra, inside a WebView with JavaScript
 * on and a toolbar whose back action closes the screen. The WebView is destroyed along with the
 * activity.
 */
package com.norvodor.norvodor.view.activity.buyvideo;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvodor.norvodor.R;
import com.norvodor.norvodor.base.BaseActivity;

/**
 * 视频播放: loads the "url" extra in a web view.
 */
public class VideoActivity extends BaseActivity {

    @BindView(R.id.webview)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        initTitleBar();
        setTitle(getString(R.string.video_title_name));
        setBackListener(new BackAction() {
            @Override
            public void onBack() {
                finish();
            }
        });
        // webView stays null until this runs, so no use of webView may move above this line.
        ButterKnife.bind(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // Pages open inside this view rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onDestroy() {
        // destroy runs before super.onDestroy so the WebView is released while the activity still
        // exists; webView must not be used after this.
        webView.destroy();
        super.onDestroy();
    }
}
