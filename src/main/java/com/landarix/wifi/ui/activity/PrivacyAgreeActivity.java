/*
 * Shows a remote web page in a WebView with JavaScript and DOM storage turned on; the back icon
 * closes the screen.
 */
package com.landarix.wifi.ui.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landarix.wifi.R;
import com.landarix.wifi.base.BaseActivity;

public class PrivacyAgreeActivity extends BaseActivity {
    @BindView(R.id.mWebView)
    WebView mWebView;

    @Override
    protected void initViews() {
        WebSettings settings = mWebView.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        // Network images are allowed and loaded automatically, so the page renders with its
        // pictures.
        settings.setBlockNetworkImage(false);
        // Lets the page's JavaScript open new windows without a user gesture.
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        // A default WebChromeClient gives the WebView a chrome client for page events such as
        // JavaScript dialogs.
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.loadUrl("https://policy.example/article?id=65");
    }

    @OnClick(R.id.ivBack)
    public void onViewClicked() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_privacy;
    }
}
