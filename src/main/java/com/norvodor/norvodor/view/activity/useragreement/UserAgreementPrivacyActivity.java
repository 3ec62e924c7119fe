/*
 * Shows either the user agreement or the privacy agreement as a bundled HTML asset in a WebView,
 * picking the asset from the "flagFrom" intent extra and the language tag. onCreate sets the
 * content view before ButterKnife binds the WebView and before the progress bar is looked up. It
 * then loads the page and installs a client that keeps links inside the view and a chrome client
 * that drives the progress bar. onDestroy releases the WebView.
 */
package com.norvodor.norvodor.view.activity.useragreement;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvodor.norvodor.R;
import com.norvodor.norvodor.base.BaseActivity;

public class UserAgreementPrivacyActivity extends BaseActivity {

    @BindView(R.id.webview)
    WebView webView;
    ProgressBar progressBar;

    /**
     * Starting URL; the branches below replace it only for the tags zh-CN, zh-TW and en-US.
     */
    String url = "file:///android_asset/user_agreement_zh_cn.html";
    /**
     * 1 selects the user agreement and any other value the privacy agreement; it is also the value
     * used when the extra is absent.
     */
    int from = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_agreement_privacy);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        initTitleBar();
        setBackListener(new BackAction() {
            @Override
            public void onBack() {
                finish();
            }
        });
        // Must follow setContentView, because the bound WebView is looked up in the inflated
        // layout; webView stays null until this runs.
        ButterKnife.bind(this);
        String languageTag = getLanguageTag();
        from = getIntent().getIntExtra("flagFrom", from);
        if (from == 1) {
            setTitle(getString(R.string.user_agreement));
            if (languageTag.equals("zh-CN")) {
                url = "file:///android_asset/user_agreement_zh_cn.html";
            } else if(languageTag.equals("zh-TW")) {
                url = "file:///android_asset/user_agreement_zh_tw.html";
            } else if(languageTag.equals("en-US")) {
                url = "file:///android_asset/user_agreement_en_us.html";
            }
        } else {
            setTitle(getString(R.string.privacy_agreement));
            if (languageTag.equals("zh-CN")) {
                url = "file:///android_asset/privacy_agreement_zh_cn.html";
            } else if(languageTag.equals("zh-TW")) {
                url = "file:///android_asset/privacy_agreement_zh_tw.html";
            } else if(languageTag.equals("en-US")) {
                url = "file:///android_asset/privacy_agreement_en_us.html";
            }
        }

        // Not annotated for ButterKnife, so it is looked up by hand; the chrome client below needs
        // it non-null.
        progressBar =  (ProgressBar)findViewById(R.id.progressBar1);
        WebSettings settings = webView.getSettings();

        //是否支持JavaScript
        settings.setJavaScriptEnabled(true);

        //是否支持屏幕缩放
        settings.setBuiltInZoomControls(false);

        //这里load的assets目录下的html文件
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);

        // Loading the link in the same view and returning true keeps navigation inside this
        // WebView.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //重写此方法表明点击网页里面的链接还是在当前的webview里跳转，不跳到浏览器那边
                view.loadUrl(url);
                return true;
            }
        });

        // At 100 the bar is hidden; below that, e.g. 40, it is shown and set to 40, so a later
        // load shows it again.
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                //加载完毕
                if (newProgress==100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    //加载中
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);

                }
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView; nothing may call webView after this point.
        webView.destroy();
        super.onDestroy();
    }
}
