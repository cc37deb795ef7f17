/*
 * ButterKnife binding for AccelerateActivity. The constructor finds the animation view, the title
 * and the back icon in the activity's view tree, stores them into the activity's fields and routes
 * back-icon clicks to onViewClicked. unbind undoes all of this and may run only once per instance.
 */
package com.landarix.wifi.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.landarix.wifi.R;

public class AccelerateActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind clears it and treats null as a sign of a second call.
     */
    private AccelerateActivity target;
    /**
     * Kept only so that unbind can detach the click listener from the back icon.
     */
    private View ivBackView;

    public AccelerateActivity_ViewBinding(AccelerateActivity accelerateActivity) {
        // The window's decor view is the search root, so every bound id must exist somewhere in
        // the activity's content.
        this(accelerateActivity, accelerateActivity.getWindow().getDecorView());
    }

    public AccelerateActivity_ViewBinding(AccelerateActivity accelerateActivity, View view) {
        this.target = accelerateActivity;
        // Throws with the quoted description if the id is missing or the view has another type, so
        // a layout change shows up at bind time.
        accelerateActivity.lavAnimate = Utils.findRequiredViewAsType(view, R.id.lavAnimate, "field 'lavAnimate'", LottieAnimationView.class);
        accelerateActivity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        View backView = Utils.findRequiredView(view, R.id.ivBack, "method 'onViewClicked'");
        this.ivBackView = backView;
        // The debouncing listener ignores clicks that arrive before its re-enable step runs on the
        // main thread, so a fast double tap reaches onViewClicked once.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                accelerateActivity.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AccelerateActivity accelerateActivity = this.target;
        if (accelerateActivity != null) {
            this.target = null;
            accelerateActivity.lavAnimate = null;
            accelerateActivity.tvTitle = null;
            this.ivBackView.setOnClickListener(null);
            this.ivBackView = null;
            return;
        }
        // Reached on a second unbind, after target has already been cleared.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
