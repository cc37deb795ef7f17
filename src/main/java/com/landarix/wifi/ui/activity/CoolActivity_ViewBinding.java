/*
 * ButterKnife binding for CoolActivity. Its constructor assigns the animation view and the title
 * from the activity's view tree and connects the back icon to onViewClicked. unbind reverses these
 * steps and throws if the bindings were already cleared.
 */
package com.landarix.wifi.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.landarix.wifi.R;

public class CoolActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity, or null after unbind, which is how a repeated unbind is detected.
     */
    private CoolActivity target;
    /**
     * Kept so that unbind can take the click listener off the back icon.
     */
    private View ivBackView;

    public CoolActivity_ViewBinding(CoolActivity coolActivity) {
        // Binds against the window's decor view, so lookups cover the whole activity layout.
        this(coolActivity, coolActivity.getWindow().getDecorView());
    }

    public CoolActivity_ViewBinding(CoolActivity coolActivity, View view) {
        this.target = coolActivity;
        // Both field lookups throw, quoting the field, when the id is missing or the view type
        // does not match.
        coolActivity.lavAnimate = Utils.findRequiredViewAsType(view, R.id.lavAnimate, "field 'lavAnimate'", LottieAnimationView.class);
        coolActivity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        View backView = Utils.findRequiredView(view, R.id.ivBack, "method 'onViewClicked'");
        this.ivBackView = backView;
        // The debouncing listener blocks further clicks until its re-enable step runs on the main
        // thread, so one tap gives one onViewClicked call.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                coolActivity.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CoolActivity coolActivity = this.target;
        if (coolActivity != null) {
            this.target = null;
            coolActivity.lavAnimate = null;
            coolActivity.tvTitle = null;
            this.ivBackView.setOnClickListener(null);
            this.ivBackView = null;
            return;
        }
        // Only a second unbind reaches this point.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
