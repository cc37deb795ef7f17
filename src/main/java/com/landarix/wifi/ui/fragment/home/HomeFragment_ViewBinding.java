/*
 * Connects HomeFragment's view fields and its click handler to the inflated layout. The
 * constructor looks up each required view by id and stores it in the fragment field. For each
 * clickable id it also sets a debouncing listener that forwards to onViewClicked, and keeps that
 * view in its own field. unbind reverses both steps and may run only once.
 */
package com.landarix.wifi.ui.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.landarix.wifi.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * These view references are kept only so unbind can detach the click listeners; several of them,
   * such as the one for llSafety, have no field in the fragment.
   */
  private View ivPowerView;

  private View ivSettingView;

  private View btnAccelerateView;

  private View llWifiDetailView;

  private View tvOpenWifiView;

  private View llSafetyView;

  private View llVelocityView;

  private View llRubbingView;

  private View llAccelerateView;

  private View llCCleanerView;

  private View llCoolingView;

  private View llVirusKillingView;

  /**
   * Every lookup is required: an id missing from the layout, or a view of another type, makes
   * Butter Knife's Utils throw, and the description string names the field or method in that
   * error.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivPower, "field 'ivPower' and method 'onViewClicked'");
    target.ivPower = Utils.castView(view, R.id.ivPower, "field 'ivPower'", ImageView.class);
    ivPowerView = view;
    // Butter Knife's debouncing listener drops a second tap that arrives right after one it has
    // handled, so a quick double tap on a shortcut starts only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSetting, "field 'ivSetting' and method 'onViewClicked'");
    target.ivSetting = Utils.castView(view, R.id.ivSetting, "field 'ivSetting'", ImageView.class);
    ivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are stored for display only and get no listener.
    target.tvOptimizeTip = Utils.findRequiredViewAsType(source, R.id.tvOptimizeTip, "field 'tvOptimizeTip'", TextView.class);
    target.ivNetStatus = Utils.findRequiredViewAsType(source, R.id.ivNetStatus, "field 'ivNetStatus'", ImageView.class);
    target.tvWifiName = Utils.findRequiredViewAsType(source, R.id.tvWifiName, "field 'tvWifiName'", TextView.class);
    target.tvWifiConnectStatus = Utils.findRequiredViewAsType(source, R.id.tvWifiConnectStatus, "field 'tvWifiConnectStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnAccelerate, "field 'btnAccelerate' and method 'onViewClicked'");
    target.btnAccelerate = Utils.castView(view, R.id.btnAccelerate, "field 'btnAccelerate'", TextView.class);
    btnAccelerateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWifiAccelerateTip = Utils.findRequiredViewAsType(source, R.id.tvWifiAccelerateTip, "field 'tvWifiAccelerateTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llWifiDetail, "field 'llWifiDetail' and method 'onViewClicked'");
    target.llWifiDetail = Utils.castView(view, R.id.llWifiDetail, "field 'llWifiDetail'", LinearLayout.class);
    llWifiDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOpenWifi, "field 'tvOpenWifi' and method 'onViewClicked'");
    target.tvOpenWifi = Utils.castView(view, R.id.tvOpenWifi, "field 'tvOpenWifi'", TextView.class);
    tvOpenWifiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llDisconnect = Utils.findRequiredViewAsType(source, R.id.llDisconnect, "field 'llDisconnect'", LinearLayout.class);
    target.llNoWifi = Utils.findRequiredViewAsType(source, R.id.llNoWifi, "field 'llNoWifi'", LinearLayout.class);
    target.llWifiList = Utils.findRequiredViewAsType(source, R.id.llWifiList, "field 'llWifiList'", LinearLayout.class);
    target.llWifiFunction = Utils.findRequiredViewAsType(source, R.id.llWifiFunction, "field 'llWifiFunction'", LinearLayout.class);
    target.rvWifi = Utils.findRequiredViewAsType(source, R.id.rvWifi, "field 'rvWifi'", RecyclerView.class);
    target.dlMenu = Utils.findRequiredViewAsType(source, R.id.dlMenu, "field 'dlMenu'", NestedScrollView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srlRefresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    // From here on the views exist only for clicks, so each is kept in a local field and never
    // assigned to the fragment.
    view = Utils.findRequiredView(source, R.id.llSafety, "method 'onViewClicked'");
    llSafetyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llVelocity, "method 'onViewClicked'");
    llVelocityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llRubbing, "method 'onViewClicked'");
    llRubbingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAccelerate, "method 'onViewClicked'");
    llAccelerateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCCleaner, "method 'onViewClicked'");
    llCCleanerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCooling, "method 'onViewClicked'");
    llCoolingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llVirusKilling, "method 'onViewClicked'");
    llVirusKillingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears everything the constructor set, so the fragment holds no views and the views hold no
   * listeners that point back at it.
   */
  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second call finds target already null and throws, so unbind must be called exactly once
    // for each binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so any repeat call fails at the check above
    // instead of running again.
    this.target = null;

    target.ivPower = null;
    target.ivSetting = null;
    target.tvOptimizeTip = null;
    target.ivNetStatus = null;
    target.tvWifiName = null;
    target.tvWifiConnectStatus = null;
    target.btnAccelerate = null;
    target.tvWifiAccelerateTip = null;
    target.llWifiDetail = null;
    target.tvOpenWifi = null;
    target.llDisconnect = null;
    target.llNoWifi = null;
    target.llWifiList = null;
    target.llWifiFunction = null;
    target.rvWifi = null;
    target.dlMenu = null;
    target.srlRefresh = null;

    // Listeners are removed through the kept references, because views such as llSafety are
    // reachable from nowhere else here.
    ivPowerView.setOnClickListener(null);
    ivPowerView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    btnAccelerateView.setOnClickListener(null);
    btnAccelerateView = null;
    llWifiDetailView.setOnClickListener(null);
    llWifiDetailView = null;
    tvOpenWifiView.setOnClickListener(null);
    tvOpenWifiView = null;
    llSafetyView.setOnClickListener(null);
    llSafetyView = null;
    llVelocityView.setOnClickListener(null);
    llVelocityView = null;
    llRubbingView.setOnClickListener(null);
    llRubbingView = null;
    llAccelerateView.setOnClickListener(null);
    llAccelerateView = null;
    llCCleanerView.setOnClickListener(null);
    llCCleanerView = null;
    llCoolingView.setOnClickListener(null);
    llCoolingView = null;
    llVirusKillingView.setOnClickListener(null);
    llVirusKillingView = null;
  }
}
