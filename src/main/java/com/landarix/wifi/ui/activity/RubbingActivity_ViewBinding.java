/*
 * Looks up RubbingActivity's animation view, title and back icon by id, stores the first two in
 * its fields and sends back-icon clicks to onViewClicked; unbind reverses all of it. The fields
 * are only usable after the constructor runs, and unbind may be called only once.
 */
package com.landarix.wifi.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.landarix.wifi.R;

public class RubbingActivity_ViewBinding implements Unbinder {
    private RubbingActivity target;

    private View backView;

    /**
     * Searches the window's decor view, so the activity's content view must already be set.
     */
    public RubbingActivity_ViewBinding(RubbingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RubbingActivity_ViewBinding(final RubbingActivity target, View source) {

        this.target = target;

        // Throws if no view has this id or it is not of the given type; the quoted text names the
        // field in that error.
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
        RubbingActivity target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.lavAnimate = null;
        target.tvTitle = null;

        // Removing the listener drops the view's route back to the activity through the captured
        // target.
        backView.setOnClickListener(null);
        backView = null;

    }

}
