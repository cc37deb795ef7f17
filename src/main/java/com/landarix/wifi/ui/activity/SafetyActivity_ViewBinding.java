/*
 * Binds SafetyActivity's animation view and title into its fields and routes back-icon clicks to
 * onViewClicked through a debouncing listener. unbind clears the fields and the listener and can
 * run only once per binding.
 */
package com.landarix.wifi.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.landarix.wifi.R;

public class SafetyActivity_ViewBinding implements Unbinder {
    private SafetyActivity target;

    private View backView;

    /**
     * Uses the decor view as the search root, which requires the layout to be in place already.
     */
    public SafetyActivity_ViewBinding(SafetyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SafetyActivity_ViewBinding(final SafetyActivity target, View source) {

        this.target = target;

        // Fails with an exception naming the field if the view is missing or has another type.
        target.lavAnimate = Utils.findRequiredViewAsType(source, R.id.lavAnimate, "field 'lavAnimate'", LottieAnimationView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);

        backView = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SafetyActivity target = this.target;
        // Guards against a second unbind; target is cleared before the fields so a repeat call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.lavAnimate = null;
        target.tvTitle = null;

        backView.setOnClickListener(null);
        backView = null;

    }

}
