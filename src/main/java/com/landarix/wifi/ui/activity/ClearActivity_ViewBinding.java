/*
 * ButterKnife binding for ClearActivity. It fills the animation field from the activity's view
 * tree and wires the back icon to onViewClicked. unbind clears both and throws if called a second
 * time.
 */
package com.landarix.wifi.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.landarix.wifi.R;

public class ClearActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; its null value marks the bindings as already cleared.
     */
    private ClearActivity target;
    /**
     * Stored so that unbind can remove the back icon's listener.
     */
    private View ivBackView;

    public ClearActivity_ViewBinding(ClearActivity clearActivity) {
        // Looks up views from the window's decor view, which holds the whole activity layout.
        this(clearActivity, clearActivity.getWindow().getDecorView());
    }

    public ClearActivity_ViewBinding(ClearActivity clearActivity, View view) {
        this.target = clearActivity;
        // A missing id or a view of another type fails here with an exception that quotes the
        // field name.
        clearActivity.lavAnimate = Utils.findRequiredViewAsType(view, R.id.lavAnimate, "field 'lavAnimate'", LottieAnimationView.class);
        View backView = Utils.findRequiredView(view, R.id.ivBack, "method 'onViewClicked'");
        this.ivBackView = backView;
        // Clicks pass through ButterKnife's debouncing listener, which lets one click through
        // until its re-enable step runs on the main thread.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                clearActivity.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ClearActivity clearActivity = this.target;
        if (clearActivity != null) {
            this.target = null;
            clearActivity.lavAnimate = null;
            this.ivBackView.setOnClickListener(null);
            this.ivBackView = null;
            return;
        }
        // A second call ends here because target was nulled by the first.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
