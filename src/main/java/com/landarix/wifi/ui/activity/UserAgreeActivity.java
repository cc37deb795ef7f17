/*
 * Shows the user agreement page inside a WebView with JavaScript, DOM storage and automatic image
 * loading turned on; the back icon closes the screen.
 */
package com.landarix.wifi.ui.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landarix.wifi.R;
import com.landarix.wifi.base.BaseActivity;

public class UserAgreeActivity extends BaseActivity {
    @BindView(R.id.mWebView)
    WebView mWebView;
    @Override public int getLayoutId() {
        return R.layout.activity_user_agree;
    }

    @Override protected void initViews() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);//解决图片不显示
        // Lets the page's scripts open windows without a user gesture.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        // Installs a default WebChromeClient on the WebView before the page loads.
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.loadUrl("https://docs.example/article?id=64");

    }

    @OnClick(R.id.ivBack)
    public void onViewClicked() {
        finish();
    }
}
