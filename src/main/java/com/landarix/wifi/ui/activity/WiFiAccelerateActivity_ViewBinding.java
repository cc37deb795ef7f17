/*
 * Binds WiFiAccelerateActivity's animation view and title by id into its fields and routes
 * back-icon clicks to onViewClicked through a debouncing listener. unbind clears the fields and
 * the listener; calling it twice throws.
 */
package com.landarix.wifi.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.landarix.wifi.R;

public class WiFiAccelerateActivity_ViewBinding implements Unbinder {
    private WiFiAccelerateActivity target;

    private View backView;

    /**
     * Uses the decor view as the root, which needs the layout already inflated.
     */
    public WiFiAccelerateActivity_ViewBinding(WiFiAccelerateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WiFiAccelerateActivity_ViewBinding(final WiFiAccelerateActivity target, View source) {

        this.target = target;

        // Throws with the field named in the message if the view is absent or of another type.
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
        WiFiAccelerateActivity target = this.target;
        // target is nulled right after this check, making unbind one-shot.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.lavAnimate = null;
        target.tvTitle = null;

        // Dropping the listener releases the activity captured in the click callback.
        backView.setOnClickListener(null);
        backView = null;

    }

}
