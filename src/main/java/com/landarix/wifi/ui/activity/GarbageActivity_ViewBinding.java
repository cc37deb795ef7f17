/*
 * ButterKnife binding for GarbageActivity. It looks up the animation view, the file-path line and
 * the title, assigns them to the activity and routes back-icon clicks to onViewClicked. unbind
 * nulls the three fields, removes the listener and throws on a repeat call.
 */
package com.landarix.wifi.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.landarix.wifi.R;

public class GarbageActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null afterwards, which makes a second unbind throw.
     */
    private GarbageActivity target;
    /**
     * Held only so that unbind can clear the back icon's click listener.
     */
    private View ivBackView;

    public GarbageActivity_ViewBinding(GarbageActivity garbageActivity) {
        // Uses the decor view as the root, so each id is searched for through the whole window.
        this(garbageActivity, garbageActivity.getWindow().getDecorView());
    }

    public GarbageActivity_ViewBinding(GarbageActivity garbageActivity, View view) {
        this.target = garbageActivity;
        // Each required lookup throws with the quoted field name if its id is missing or the view
        // is of another type, so GarbageActivity's views are all non-null once binding succeeds.
        garbageActivity.lavAnimate = Utils.findRequiredViewAsType(view, R.id.lavAnimate, "field 'lavAnimate'", LottieAnimationView.class);
        garbageActivity.tvFilePath = Utils.findRequiredViewAsType(view, R.id.tvFilePath, "field 'tvFilePath'", TextView.class);
        garbageActivity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        View backView = Utils.findRequiredView(view, R.id.ivBack, "method 'onViewClicked'");
        this.ivBackView = backView;
        // ButterKnife's debouncing listener drops clicks until its re-enable step runs on the main
        // thread, so a quick double tap reaches onViewClicked once.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                garbageActivity.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        GarbageActivity garbageActivity = this.target;
        if (garbageActivity != null) {
            this.target = null;
            garbageActivity.lavAnimate = null;
            garbageActivity.tvFilePath = null;
            garbageActivity.tvTitle = null;
            this.ivBackView.setOnClickListener(null);
            this.ivBackView = null;
            return;
        }
        // Signals that unbind was already called once on this instance.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
