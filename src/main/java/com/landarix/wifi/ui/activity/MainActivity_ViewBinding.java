/*
 * ButterKnife binding for MainActivity. The constructor finds the pager, the four tab containers,
 * and the icons and labels, assigns them to the activity and routes clicks on all four containers
 * to onViewClicked(View). unbind nulls every field, clears the four listeners and throws if called
 * again.
 */
package com.landarix.wifi.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landarix.wifi.R;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets it to null and checks it to reject a second call.
     */
    private MainActivity target;
    /**
     * Each stored container is kept only so that unbind can detach its click listener.
     */
    private View llHomeView;
    private View llInformationView;
    private View llLoseView;
    private View llVideoView;

    public MainActivity_ViewBinding(MainActivity mainActivity) {
        // The decor view is the root for every lookup, so all ids must be inside the activity's
        // window content.
        this(mainActivity, mainActivity.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(MainActivity mainActivity, View view) {
        this.target = mainActivity;
        mainActivity.vpLayout = Utils.findRequiredViewAsType(view, R.id.vpLayout, "field 'vpLayout'", ViewPager.class);
        // llHome is both a field and a click target, so it is found once as a plain View and then
        // cast, and the message names both uses for the error case.
        View homeView = Utils.findRequiredView(view, R.id.llHome, "field 'llHome' and method 'onViewClicked'");
        mainActivity.llHome = Utils.castView(homeView, R.id.llHome, "field 'llHome'", LinearLayout.class);
        this.llHomeView = homeView;
        // All four containers call the same onViewClicked, which tells them apart by view id.
        homeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                mainActivity.onViewClicked(view);
            }
        });
        // Each required lookup throws with its quoted field name if the id is missing or the view
        // type differs, so a bad layout fails at bind time rather than on first use.
        mainActivity.ivHome = Utils.findRequiredViewAsType(view, R.id.ivHome, "field 'ivHome'", ImageView.class);
        mainActivity.tvHome = Utils.findRequiredViewAsType(view, R.id.tvHome, "field 'tvHome'", TextView.class);
        mainActivity.ivInformation = Utils.findRequiredViewAsType(view, R.id.ivInformation, "field 'ivInformation'", ImageView.class);
        mainActivity.tvInformation = Utils.findRequiredViewAsType(view, R.id.tvInformation, "field 'tvInformation'", TextView.class);
        mainActivity.ivLose = Utils.findRequiredViewAsType(view, R.id.ivLose, "field 'ivLose'", ImageView.class);
        mainActivity.tvLose = Utils.findRequiredViewAsType(view, R.id.tvLose, "field 'tvLose'", TextView.class);
        mainActivity.ivVideo = Utils.findRequiredViewAsType(view, R.id.ivVideo, "field 'ivVideo'", ImageView.class);
        mainActivity.tvVideo = Utils.findRequiredViewAsType(view, R.id.tvVideo, "field 'tvVideo'", TextView.class);
        // llInformation, llLose and llVideo are click targets only, with no field on the activity,
        // so they are looked up as plain Views.
        View informationView = Utils.findRequiredView(view, R.id.llInformation, "method 'onViewClicked'");
        this.llInformationView = informationView;
        informationView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                mainActivity.onViewClicked(view);
            }
        });
        View loseView = Utils.findRequiredView(view, R.id.llLose, "method 'onViewClicked'");
        this.llLoseView = loseView;
        loseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                mainActivity.onViewClicked(view);
            }
        });
        View videoView = Utils.findRequiredView(view, R.id.llVideo, "method 'onViewClicked'");
        this.llVideoView = videoView;
        // The debouncing listeners drop clicks until their re-enable step runs on the main thread,
        // so a fast double tap on any tab yields one onViewClicked call.
        videoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                mainActivity.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        MainActivity mainActivity = this.target;
        if (mainActivity != null) {
            this.target = null;
            mainActivity.vpLayout = null;
            mainActivity.llHome = null;
            mainActivity.ivHome = null;
            mainActivity.tvHome = null;
            mainActivity.ivInformation = null;
            mainActivity.tvInformation = null;
            mainActivity.ivLose = null;
            mainActivity.tvLose = null;
            mainActivity.ivVideo = null;
            mainActivity.tvVideo = null;
            // setOnClickListener(null) removes whatever listener llHome has at that moment,
            // including one set on it after binding.
            this.llHomeView.setOnClickListener(null);
            this.llHomeView = null;
            this.llInformationView.setOnClickListener(null);
            this.llInformationView = null;
            this.llLoseView.setOnClickListener(null);
            this.llLoseView = null;
            this.llVideoView.setOnClickListener(null);
            this.llVideoView = null;
            return;
        }
        // Reached when unbind is called a second time on the same instance.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
