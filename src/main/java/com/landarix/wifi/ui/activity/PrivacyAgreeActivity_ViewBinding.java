/*
 * ButterKnife binding for PrivacyAgreeActivity. It finds the WebView, assigns it to the activity
 * and routes back-icon clicks to onViewClicked. unbind clears the field and the listener and
 * throws if the bindings are already gone.
 */
package com.landarix.wifi.ui.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landarix.wifi.R;

public class PrivacyAgreeActivity_ViewBinding implements Unbinder {
    /**
     * Stays non-null until unbind; its null value is what makes a repeated unbind throw.
     */
    private PrivacyAgreeActivity target;
    /**
     * Saved so that unbind can remove the back icon's click listener.
     */
    private View ivBackView;

    public PrivacyAgreeActivity_ViewBinding(PrivacyAgreeActivity privacyAgreeActivity) {
        // Passes the window's decor view as the root, so the WebView and back icon are searched
        // across the whole layout.
        this(privacyAgreeActivity, privacyAgreeActivity.getWindow().getDecorView());
    }

    public PrivacyAgreeActivity_ViewBinding(PrivacyAgreeActivity privacyAgreeActivity, View view) {
        this.target = privacyAgreeActivity;
        // Throws, quoting the field, if mWebView is missing from the layout or is not a WebView.
        privacyAgreeActivity.mWebView = Utils.findRequiredViewAsType(view, R.id.mWebView, "field 'mWebView'", WebView.class);
        View backView = Utils.findRequiredView(view, R.id.ivBack, "method 'onViewClicked'");
        this.ivBackView = backView;
        // The debouncing listener ignores clicks until its re-enable step runs on the main thread,
        // so repeated quick taps call onViewClicked once.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                privacyAgreeActivity.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PrivacyAgreeActivity privacyAgreeActivity = this.target;
        if (privacyAgreeActivity != null) {
            this.target = null;
            privacyAgreeActivity.mWebView = null;
            this.ivBackView.setOnClickListener(null);
            this.ivBackView = null;
            return;
        }
        // A second unbind lands here because the first one already cleared target.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
