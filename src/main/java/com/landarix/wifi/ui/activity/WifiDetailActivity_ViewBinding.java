/*
 * Binds the views of a WifiDetailActivity layout into the activity's fields through ButterKnife,
 * and routes clicks on the connect text and the back icon to the activity's onViewClicked. The
 * constructor looks up each required view and attaches debounced click listeners. unbind later
 * clears the activity's fields and detaches both listeners, and it may run only once.
 */
package com.landarix.wifi.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landarix.wifi.R;

public class WifiDetailActivity_ViewBinding implements Unbinder {
  private WifiDetailActivity target;

  private View tvConnectView;

  private View ivBackView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * when this runs.
   */
  public WifiDetailActivity_ViewBinding(WifiDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WifiDetailActivity_ViewBinding(final WifiDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvWifiName = Utils.findRequiredViewAsType(source, R.id.tvWifiName, "field 'tvWifiName'", TextView.class);
    target.tvWifiRSSI = Utils.findRequiredViewAsType(source, R.id.tvWifiRSSI, "field 'tvWifiRSSI'", TextView.class);
    target.tvWifiEncryption = Utils.findRequiredViewAsType(source, R.id.tvWifiEncryption, "field 'tvWifiEncryption'", TextView.class);
    // The connect view is stored on the activity and also kept here, so unbind can remove its
    // listener. A missing id makes the lookup throw, with this description in the message.
    view = Utils.findRequiredView(source, R.id.tvConnect, "field 'tvConnect' and method 'onViewClicked'");
    target.tvConnect = Utils.castView(view, R.id.tvConnect, "field 'tvConnect'", TextView.class);
    tvConnectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMaxConnectSpeed = Utils.findRequiredViewAsType(source, R.id.tvMaxConnectSpeed, "field 'tvMaxConnectSpeed'", TextView.class);
    target.llMaxConnectSpeed = Utils.findRequiredViewAsType(source, R.id.llMaxConnectSpeed, "field 'llMaxConnectSpeed'", LinearLayout.class);
    target.tvWIiFiIP = Utils.findRequiredViewAsType(source, R.id.tvWIiFiIP, "field 'tvWIiFiIP'", TextView.class);
    target.llWIiFiIP = Utils.findRequiredViewAsType(source, R.id.llWIiFiIP, "field 'llWIiFiIP'", LinearLayout.class);
    // The back icon has no field on the activity; only its listener is attached, so onViewClicked
    // receives either of the two views.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    WifiDetailActivity target = this.target;
    // Clearing the target first makes a second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWifiName = null;
    target.tvWifiRSSI = null;
    target.tvWifiEncryption = null;
    target.tvConnect = null;
    target.tvMaxConnectSpeed = null;
    target.llMaxConnectSpeed = null;
    target.tvWIiFiIP = null;
    target.llWIiFiIP = null;

    tvConnectView.setOnClickListener(null);
    tvConnectView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
