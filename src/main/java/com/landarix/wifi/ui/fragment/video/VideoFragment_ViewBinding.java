/*
 * Implements ButterKnife's Unbinder for VideoFragment. The constructor looks up the three
 * clickable rows in the inflated source view and gives each a debouncing listener that calls the
 * fragment's onViewClicked. It keeps references to the fragment and the rows until unbind, which
 * detaches the listeners and releases those references.
 */
package com.landarix.wifi.ui.fragment.video;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landarix.wifi.R;

public class VideoFragment_ViewBinding implements Unbinder {
    private VideoFragment target;

    /**
     * Each row is kept in a field so that unbind can detach exactly the listener that was set
     * here.
     */
    private View viewAgreement;

    private View viewPrivacy;

    private View viewAbout;

    public VideoFragment_ViewBinding(final VideoFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks the id, so a missing row fails at bind time
        // rather than on the first tap. The string names the method for that error message.
        view = Utils.findRequiredView(source, R.id.llAgreement, "method 'onViewClicked'");
        viewAgreement = view;
        // DebouncingOnClickListener filters out rapid repeated taps before doClick runs. The view
        // passed on is the tapped view, so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.llPrivacy, "method 'onViewClicked'");
        viewPrivacy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.llAbout, "method 'onViewClicked'");
        viewAbout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target field doubles as the bound flag, so a second unbind throws instead of
        // touching listeners that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewAgreement.setOnClickListener(null);
        viewAgreement = null;
        viewPrivacy.setOnClickListener(null);
        viewPrivacy = null;
        viewAbout.setOnClickListener(null);
        viewAbout = null;


    }
}
