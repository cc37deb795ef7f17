/*
 * Binds UserAgreeActivity's WebView by id and routes back-icon clicks to onViewClicked through a
 * debouncing listener. unbind clears the field and the listener and throws if called again.
 */
package com.landarix.wifi.ui.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landarix.wifi.R;

public class UserAgreeActivity_ViewBinding implements Unbinder {
    private UserAgreeActivity target;

    private View backView;

    /**
     * Takes the decor view as the root, so the content view must be set first.
     */
    public UserAgreeActivity_ViewBinding(UserAgreeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UserAgreeActivity_ViewBinding(final UserAgreeActivity target, View source) {

        this.target = target;

        // Throws if the layout has no view with this id or it is not a WebView.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);

        backView = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        UserAgreeActivity target = this.target;
        // target doubles as the bound flag: null means already unbound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mWebView = null;

        backView.setOnClickListener(null);
        backView = null;

    }
}
