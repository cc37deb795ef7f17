/*
 * Binds VelocityActivity's animation view and title into its fields and sends back-icon clicks to
 * onViewClicked; unbind undoes this. The fields must not be read before construction, and unbind
 * may run only once.
 */
package com.landarix.wifi.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.landarix.wifi.R;

public class VelocityActivity_ViewBinding implements Unbinder {
    private VelocityActivity target;

    private View backView;

    /**
     * Searches from the window's decor view, so setContentView must have happened already.
     */
    public VelocityActivity_ViewBinding(VelocityActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VelocityActivity_ViewBinding(final VelocityActivity target, View source) {

        this.target = target;

        // Throws if the view is missing or not a LottieAnimationView; the quoted text names the
        // field in the message.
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
        VelocityActivity target = this.target;
        // A repeat unbind sees target as null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.lavAnimate = null;
        target.tvTitle = null;

        // Clearing the listener breaks the link from the back view to the captured activity.
        backView.setOnClickListener(null);
        backView = null;

    }

}
