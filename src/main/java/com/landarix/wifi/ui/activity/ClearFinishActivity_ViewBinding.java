/*
 * ButterKnife binding for ClearFinishActivity. It looks up the message text view, assigns it to
 * the activity and sends back-icon clicks to onViewClicked. unbind nulls the field, detaches the
 * listener and refuses a repeat call.
 */
package com.landarix.wifi.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landarix.wifi.R;

public class ClearFinishActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value here means unbind has already
     * run.
     */
    private ClearFinishActivity target;
    /**
     * The back icon is retained only so that its listener can be removed during unbind.
     */
    private View ivBackView;

    public ClearFinishActivity_ViewBinding(ClearFinishActivity clearFinishActivity) {
        // The decor view is used as the lookup root, so the ids are searched across the entire
        // window content.
        this(clearFinishActivity, clearFinishActivity.getWindow().getDecorView());
    }

    public ClearFinishActivity_ViewBinding(ClearFinishActivity clearFinishActivity, View view) {
        this.target = clearFinishActivity;
        // Fails immediately with the quoted field name if tvContent is absent from the layout or
        // is not a TextView.
        clearFinishActivity.tvContent = Utils.findRequiredViewAsType(view, R.id.tvContent, "field 'tvContent'", TextView.class);
        View backView = Utils.findRequiredView(view, R.id.ivBack, "method 'onViewClicked'");
        this.ivBackView = backView;
        // Because the debouncing listener suppresses clicks until its re-enable task runs, rapid
        // taps on the back icon call onViewClicked once.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                clearFinishActivity.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ClearFinishActivity clearFinishActivity = this.target;
        if (clearFinishActivity != null) {
            this.target = null;
            clearFinishActivity.tvContent = null;
            this.ivBackView.setOnClickListener(null);
            this.ivBackView = null;
            return;
        }
        // Thrown when unbind runs again after the bindings were cleared.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
