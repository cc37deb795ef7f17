/*
 * Drives a home screen that shows the current connection, a list of nearby secured Wi-Fi networks,
 * and shortcuts that open tool screens. initViews sets up the list adapter and paints the
 * connection state first. It then registers a broadcast receiver and hooks up pull-to-refresh and
 * the host's double-click callback. After that, updateNetworkStatus and refreshWifiList repaint
 * the same views whenever the receiver reports a change or the user refreshes. connectionInfo and
 * connectedSsid are shared by the status painting, the list filter and the click and result
 * handlers. The host must be a MainActivity, since several calls cast it to that type.
 */
package com.landarix.wifi.ui.fragment.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.landarix.wifi.R;
import com.landarix.wifi.network.TimeUtil;
import com.landarix.wifi.network.SharedPrefs;
import com.landarix.wifi.network.PermissionHelper;
import com.landarix.wifi.network.ToastUtils;
import com.landarix.wifi.base.BaseFragment;
import com.landarix.wifi.base.BaseViewHolder;
import com.landarix.wifi.ui.activity.AccelerateActivity;
import com.landarix.wifi.ui.activity.CoolActivity;
import com.landarix.wifi.ui.activity.GarbageActivity;
import com.landarix.wifi.ui.activity.MainActivity;
import com.landarix.wifi.ui.activity.RubbingActivity;
import com.landarix.wifi.ui.activity.SafetyActivity;
import com.landarix.wifi.ui.activity.VelocityActivity;
import com.landarix.wifi.ui.activity.WiFiAccelerateActivity;
import com.landarix.wifi.ui.activity.WifiDetailActivity;
import com.landarix.wifi.ui.adapter.HomeWifiAdapter;
import com.landarix.wifi.ui.receive.NetStatusChangeReceive;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {
    public static final String TAG = "WIFI--->>>";

    @BindView(R.id.dlMenu)
    NestedScrollView dlMenu;
    @BindView(R.id.ivNetStatus)
    ImageView ivNetStatus;
    @BindView(R.id.tvWifiName)
    TextView tvWifiName;
    @BindView(R.id.tvWifiConnectStatus)
    TextView tvWifiConnectStatus;
    @BindView(R.id.rvWifi)
    RecyclerView rvWifi;
    @BindView(R.id.btnAccelerate)
    TextView btnAccelerate;
    @BindView(R.id.tvWifiAccelerateTip)
    TextView tvWifiAccelerateTip;
    @BindView(R.id.ivPower)
    ImageView ivPower;
    @BindView(R.id.ivSetting)
    ImageView ivSetting;
    @BindView(R.id.srlRefresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.tvOptimizeTip)
    TextView tvOptimizeTip;
    @BindView(R.id.llWifiDetail)
    LinearLayout llWifiDetail;
    @BindView(R.id.llDisconnect)
    LinearLayout llDisconnect;
    @BindView(R.id.llWifiList)
    LinearLayout llWifiList;
    @BindView(R.id.llWifiFunction)
    LinearLayout llWifiFunction;
    @BindView(R.id.llNoWifi)
    LinearLayout llNoWifi;

    /**
     * Comes from the application context in initViews, and onResume and every status method use it
     * without a null check, so those methods depend on initViews having run first.
     */
    private WifiManager wifiManager;
    /**
     * The adapter is built on this same list object, and refreshWifiList clears and refills it in
     * place before handing it to setData.
     */
    private List<ScanResult> scanResults = new ArrayList<>();
    private HomeWifiAdapter wifiAdapter;
    private NetStatusChangeReceive netStatusReceiver;
    private NetworkInfo activeNetworkInfo;
    /**
     * The SSID of the current Wi-Fi connection with its quotes stripped, or null when there is
     * none; refreshWifiList uses it to leave the joined network out of the list.
     */
    private String connectedSsid;
    @BindView(R.id.tvOpenWifi)
    TextView tvOpenWifi;
    private WifiInfo connectionInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The elapsed time is treated as milliseconds and cut to whole minutes; with no stored
        // completion time the default 0L makes minute very large, so the default tip shows.
        long currTime = TimeUtil.currentTime();
        long accelerateTime = (long) SharedPrefs.get(getActivity(), "ACCELERATE_COMPLETE_TIME", 0L);
        String tip = (String) SharedPrefs.get(getActivity(), "ACCELERATE_COMPLETE", "");
        long minute = (currTime - accelerateTime) / 1000 / 60;
        // The panel choice is redone on every resume, so a Wi-Fi toggle made while the screen was
        // hidden shows up on return.
        if (!wifiManager.isWifiEnabled()) {
            llWifiList.setVisibility(View.GONE);
            llDisconnect.setVisibility(View.VISIBLE);
        } else {
            llWifiList.setVisibility(View.VISIBLE);
            llDisconnect.setVisibility(View.GONE);
        }
        // The stored tip is shown only for a non-empty tip under 30 whole minutes old: a gap of
        // 1,799,999 ms gives 29 and keeps it, while 1,800,000 ms gives 30 and shows the default
        // text.
        if (minute < 30 && !tip.equals("")) {
            tvWifiAccelerateTip.setText("网络已加速" + tip);
        } else {
            tvWifiAccelerateTip.setText("当前网络可加速");
        }
    }

    @Override
    protected void initViews(View view) {
        wifiManager = (WifiManager) getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // The adapter is created before updateNetworkStatus, so the first refreshWifiList can push
        // its results into it instead of skipping setData while wifiAdapter is still null.
        initRecyclerView();
        updateNetworkStatus();
        registerNetReceiver();
        initRefreshLayout();
        bindDoubleClickCallback();
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvWifi.setLayoutManager(manager);
        // The adapter shares scanResults, so any refill of that list is what the rows display.
        wifiAdapter = new HomeWifiAdapter((MainActivity) getActivity(), R.layout.item_home_wifi, scanResults);
        rvWifi.setAdapter(wifiAdapter);
        wifiAdapter.setOnItemListener(new BaseViewHolder.OnItemListener<ScanResult>() {
            @Override
            public void onItemClick(BaseViewHolder holder, int position, ScanResult item,
                    Object itemExtra) {
                // Tapping a row opens the detail screen for that scan result; onActivityResult
                // reacts to the result code that screen returns and ignores the request code.
                Intent intent = new Intent(getActivity(), WifiDetailActivity.class);
                intent.putExtra("scanResult", item);
                startActivityForResult(intent, 7);
            }

            @Override
            public void onItemLongClick(BaseViewHolder holder, int position, ScanResult item,
                    Object itemExtra) {

            }
        });
        // Taps on child views inside a row are accepted but do nothing.
        wifiAdapter.setOnChildItemListener(
                new BaseViewHolder.OnChildItemListener<ScanResult>() {
                    @Override
                    public void onChildClick(BaseViewHolder holder, View view, int position,
                            ScanResult item,
                            Object itemExtra) {
                    }

                    @Override
                    public void onChildLongClick(BaseViewHolder holder, View view, int position,
                            ScanResult item,
                            Object itemExtra) {
                    }
                });
    }

    /**
     * Repaints the header and panels from the active network. A Wi-Fi connection shows its SSID,
     * another connected transport shows the not-connected state, and no connection splits on
     * whether the Wi-Fi radio is on. Both field values are reset first, so they describe only the
     * latest check.
     */
    private void updateNetworkStatus() {
        ConnectivityManager connectivity = (ConnectivityManager) getActivity()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        activeNetworkInfo = connectivity.getActiveNetworkInfo();
        // Only a current Wi-Fi connection sets these again below.
        connectionInfo = null;
        connectedSsid = null;
        if (activeNetworkInfo != null && NetworkInfo.State.CONNECTED == activeNetworkInfo
                .getState()
                && activeNetworkInfo.isAvailable()) {
            if (activeNetworkInfo.getType()
                    == ConnectivityManager.TYPE_WIFI) {
                connectionInfo = wifiManager.getConnectionInfo();
                connectedSsid = connectionInfo.getSSID();
                // The reported SSID is wrapped in double quotes, so "\"Home\"" becomes "Home";
                // this is the form ScanResult.SSID uses, and refreshWifiList compares the two.
                connectedSsid = connectedSsid.replace("\"", "");
                ivNetStatus.setImageResource(R.mipmap.ic_home_wifi);
                tvWifiConnectStatus.setVisibility(View.VISIBLE);
                tvWifiName.setText(connectedSsid);
            } else {
                ivNetStatus.setImageResource(R.mipmap.ic_home_wifi_connect_no);
                tvWifiName.setText("WiFi未连接");
                tvWifiConnectStatus.setVisibility(View.GONE);
                // With the Wi-Fi radio still on, the check below shows the list again and refills
                // it, for example on mobile data with Wi-Fi enabled but not joined.
                llWifiList.setVisibility(View.GONE);
            }
            // These tool views are shown for any usable connection, Wi-Fi or not.
            llWifiFunction.setVisibility(View.VISIBLE);
            btnAccelerate.setVisibility(View.VISIBLE);
            tvWifiAccelerateTip.setVisibility(View.VISIBLE);

            if (wifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED) {
                llWifiList.setVisibility(View.VISIBLE);
                refreshWifiList();
            }
        } else {
            // With the radio on but no connection, only the header changes and the panels keep
            // their current visibility.
            if (wifiManager.isWifiEnabled()) {
                ivNetStatus.setImageResource(R.mipmap.ic_home_wifi_connect_no);
                tvWifiName.setText("WiFi未连接");
                tvWifiConnectStatus.setVisibility(View.GONE);
            } else {
                // Once the radio is off, the disconnect panel is the only body section left
                // visible.
                ivNetStatus.setImageResource(R.mipmap.ic_home_wifi_connect_close);
                tvWifiName.setText("WiFi已关闭");
                tvWifiConnectStatus.setVisibility(View.GONE);
                llDisconnect.setVisibility(View.VISIBLE);
                llNoWifi.setVisibility(View.GONE);
                llWifiList.setVisibility(View.GONE);
                llWifiFunction.setVisibility(View.GONE);
                btnAccelerate.setVisibility(View.GONE);
                tvWifiAccelerateTip.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds a receiver for Wi-Fi state, network state, connectivity and scan-result broadcasts,
     * and routes its reported codes into the repaint methods.
     */
    private void registerNetReceiver() {
        // A pull to refresh registers anew: the earlier receiver goes first, so each broadcast is
        // handled once.
        if (netStatusReceiver != null) {
            getActivity().unregisterReceiver(netStatusReceiver);
        }
        netStatusReceiver = new NetStatusChangeReceive();
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        getActivity().registerReceiver(netStatusReceiver, filter);
        // The listener is attached after registration; codes not listed in the switch are ignored.
        netStatusReceiver.setListener(new NetStatusChangeReceive.StatusListener() {
            @Override
            public void onWifiStateChanged(int state) {
                // status codes as reported by NetStatusChangeReceive
                switch (state) {
                    case 257:
                    case 259:
                    case 261:
                        updateNetworkStatus();
                        break;
                    // This code also forces the disconnect panel visible before the full repaint.
                    case 258:
                        llDisconnect.setVisibility(View.VISIBLE);
                        updateNetworkStatus();
                        break;
                    // This code only rebuilds the network list and leaves the header alone.
                    case 262:
                        refreshWifiList();
                        break;
                }
            }
        });
        // Ends the pull-to-refresh animation, since the refresh listener calls this method; during
        // initViews no refresh is running.
        srlRefresh.finishRefresh();
    }

    /**
     * SSIDs already added in the current pass; several access points can share one SSID, and only
     * the first one in the results order is kept.
     */
    List<String> foundSsids = new ArrayList<>();

    /**
     * Rebuilds the network list from the scan results the system last cached; this method starts
     * no scan itself. It also sets which of the list, disconnect and no-network panels is visible.
     */
    private void refreshWifiList() {
        scanResults.clear();
        foundSsids.clear();
        List<ScanResult> results = wifiManager.getScanResults();
        if (!wifiManager.isWifiEnabled()) {
            llWifiList.setVisibility(View.GONE);
            llDisconnect.setVisibility(View.VISIBLE);
            llNoWifi.setVisibility(View.GONE);
        } else {
            // The panel choice uses the unfiltered result count, so the list panel shows even when
            // every result is dropped by the filter below.
            if (results.size() > 0) {
                llDisconnect.setVisibility(View.GONE);
                llNoWifi.setVisibility(View.GONE);
                llWifiList.setVisibility(View.VISIBLE);
            } else {
                llWifiList.setVisibility(View.GONE);
                llDisconnect.setVisibility(View.GONE);
                llNoWifi.setVisibility(View.VISIBLE);
            }
        }
        for (int i = 0; i < results.size(); i++) {
            ScanResult result = results.get(i);
            String capabilities;
            // Networks with a null or empty SSID are skipped, as is the one currently joined.
            if (result.SSID != null && !result.SSID
                    .equals("") && !result.SSID.equals(connectedSsid)) {
                if (foundSsids.contains(result.SSID)) {
                    continue;
                }
                capabilities = result.capabilities;
                if (!TextUtils.isEmpty(capabilities)) {
                    // Keeps only networks whose capabilities name WPA or WEP in either case:
                    // "[WPA2-PSK-CCMP][ESS]" is kept, while an open "[ESS]" is dropped, as is any
                    // empty capabilities string.
                    if (capabilities.contains("WPA2") || capabilities
                            .contains("wpa2") || capabilities
                            .contains("WPA") || capabilities
                            .contains("wpa") || capabilities
                            .contains("WEP") || capabilities.contains("wep")) {
                        scanResults.add(result);
                        foundSsids.add(result.SSID);
                    }
                }
            }
        }
        // The null check covers calls made before initRecyclerView has built the adapter.
        if (wifiAdapter != null) {
            wifiAdapter.setData(scanResults);
        }
    }

    /**
     * A pull first repaints the status, then registers the receiver again, and that registration
     * ends the refresh animation.
     */
    private void initRefreshLayout() {
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                updateNetworkStatus();
                registerNetReceiver();
            }
        });
    }

    @Override
    public void onDestroyView() {
        // No broadcast may reach the views once they are unbound.
        getActivity().unregisterReceiver(netStatusReceiver);
        // With the field cleared, a later registerNetReceiver skips the unregister step for a
        // receiver that is already gone.
        netStatusReceiver = null;
        super.onDestroyView();
    }

    /**
     * A double-click reported by MainActivity scrolls the page back to the top and starts the same
     * refresh a pull would, with a 100 ms delay.
     */
    public void bindDoubleClickCallback() {
        ((MainActivity) getActivity()).setDoubleClickCallback(() -> {
            dlMenu.scrollTo(0, 0);
            srlRefresh.autoRefresh(100);
        });
    }

    /**
     * Each tool screen is started for a result so a toast can follow on return. ivPower and
     * ivSetting are bound here but have no case, so taps on them do nothing.
     */
    @OnClick({R.id.btnAccelerate, R.id.llSafety, R.id.llVelocity, R.id.llWifiDetail,
            R.id.tvOpenWifi, R.id.llRubbing, R.id.llAccelerate,
            R.id.llCCleaner, R.id.llCooling, R.id.llVirusKilling, R.id.ivPower, R.id.ivSetting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llAccelerate:
                startActivityForResult(new Intent(getActivity(),
                        AccelerateActivity.class), 4);
                break;
            case R.id.llSafety:
                startActivityForResult(new Intent(getActivity(),
                        SafetyActivity.class), 1);
                break;
            case R.id.llVelocity:
                startActivityForResult(new Intent(getActivity(),
                        VelocityActivity.class), 2);
                break;
            case R.id.llRubbing:
                startActivityForResult(new Intent(getActivity(),
                        RubbingActivity.class), 3);
                break;
            case R.id.btnAccelerate:
                startActivityForResult(new Intent(getActivity(), WiFiAccelerateActivity.class),
                        0);
                break;
            // This screen is started without a result, so returning from it shows no toast; the
            // extra 0 or 1 is the only difference from the entry below.
            case R.id.llCCleaner:
                Intent intent = new Intent(getActivity(), GarbageActivity.class);
                intent.putExtra("index", 0);
                startActivity(intent);
                break;
            case R.id.llCooling:
                startActivityForResult(new Intent(getActivity(),
                        CoolActivity.class), 5);
                break;
            case R.id.llVirusKilling:
                Intent intent2 = new Intent(getActivity(), GarbageActivity.class);
                intent2.putExtra("index", 1);
                startActivityForResult(intent2, 6);
                break;
            case R.id.llWifiDetail:
                // The status text is never set in this class, so this compares against the
                // layout's text. If any check fails, including no connection seen yet, only the
                // permission request runs.
                if (!tvWifiConnectStatus.getText().toString().equals("已连接") || connectionInfo == null
                        || connectionInfo.getSSID() == null) {
                    PermissionHelper.request((MainActivity) getActivity());
                } else {
                    Intent toWifiDetail = new Intent(getActivity(), WifiDetailActivity.class);
                    toWifiDetail.putExtra("wifiInfo", connectionInfo);
                    startActivityForResult(toWifiDetail, 7);
                }
                break;
            // A permission request is made before Wi-Fi is turned on. When setWifiEnabled reports
            // success, the no-network panel shows until scan broadcasts repaint the list; when it
            // reports false, the panels stay as they are.
            case R.id.tvOpenWifi:
                PermissionHelper.request((MainActivity) getActivity());
                if (wifiManager.setWifiEnabled(true)) {
                    llNoWifi.setVisibility(View.VISIBLE);
                    llDisconnect.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Chooses the toast from the result code alone, so two screens returning the same code show
     * the same message whatever their request codes were. Activity.RESULT_OK is -1, and the
     * remaining cases are the positive codes 1 to 8.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each screen reports its outcome through its result code.
        switch (resultCode) {
            case Activity.RESULT_OK:
                ToastUtils.show(getActivity(), "WiFi加速完成");
                break;
            case 1:
                ToastUtils.show(getActivity(), "检测完毕");
                break;
            case 2:
                // connectionInfo is only set while updateNetworkStatus sees a Wi-Fi connection.
                if (connectionInfo != null) {
                    ToastUtils.show(getActivity(),
                            "当前网速为" + connectionInfo.getLinkSpeed() + "Mbps");
                } else {
                    ToastUtils.show(getActivity(), "未检测出当前网速");
                }
                break;
            case 3:
                ToastUtils.show(getActivity(), "当前已处于防蹭网状态");
                break;
            case 4:
                ToastUtils.show(getActivity(), "手机已加速");
                break;
            case 5:
                ToastUtils.show(getActivity(), "手机已降温");
                break;
            case 6:
                ToastUtils.show(getActivity(), "手机当前处于安全状态");
                break;
            case 7:
                ToastUtils.show(getActivity(), "连接失败");
                break;
            case 8:
                ToastUtils.show(getActivity(), "已断开连接");
        }
    }
}
