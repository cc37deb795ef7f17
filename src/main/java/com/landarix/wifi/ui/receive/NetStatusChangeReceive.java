/*
 * Turns three system broadcasts into integer codes for one StatusListener: Wi-Fi radio on/off,
 * connectivity changes and new scan results. Each action is checked in its own if block, and an
 * intent carries one action, so at most one code is sent per broadcast. Which actions actually
 * arrive depends on the intent filter used when registering the receiver.
 */
package com.landarix.wifi.ui.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Parcelable;
import android.util.Log;

/**
 * 监听WiFi开关、连接与扫描结果的变化并通知监听者
 */
public class NetStatusChangeReceive extends BroadcastReceiver {
    public static final String TAG = "WIFI--->>>";

    /**
     * Dereferenced in onReceive without a null check, so setListener must be called before the
     * receiver is registered.
     */
    private StatusListener listener;

    @Override
    public void onReceive(Context context, Intent intent) {
        // 这个监听wifi的打开与关闭，与wifi的连接无关
        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            // Only the fully enabled and fully disabled states produce a callback. The
            // transitional enabling and disabling states fall to default and are ignored.
            int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
            switch (wifiState) {
                case WifiManager.WIFI_STATE_DISABLED:
                    Log.e(TAG, "关闭");
                    listener.onWifiStateChanged(258);
                    break;
                case WifiManager.WIFI_STATE_ENABLED:
                    Log.e(TAG, "打开");
                    listener.onWifiStateChanged(257);
                    break;
                default:
                    break;
            }
        }
        // 这个监听wifi的连接状态
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            // A connectivity intent without this extra produces no callback at all.
            Parcelable parcelableExtra = intent
                    .getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            if (parcelableExtra != null) {
                NetworkInfo networkInfo = (NetworkInfo) parcelableExtra;
                NetworkInfo.State state = networkInfo.getState();
                boolean isConnected = state == NetworkInfo.State.CONNECTED;
                // Reports connected only when all three conditions hold. For example, a connected,
                // available mobile network fails the TYPE_WIFI test and is reported with the
                // not-connected code.
                if (isConnected && networkInfo.isAvailable() && networkInfo
                        .getType() == ConnectivityManager.TYPE_WIFI) {
                    Log.e(TAG, "已连接");
                    listener.onWifiStateChanged(259);
                } else {
                    Log.e(TAG, "未连接");
                    // 未连接
                    listener.onWifiStateChanged(261);
                }
            }
        }
        // 这个监听wifi的扫描状态
        if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(intent.getAction())) {
            // The code only says fresh results exist. The listener must read them from WifiManager
            // itself.
            Log.e(TAG, "列表刷新");
            listener.onWifiStateChanged(262);
        }
    }

    public void setListener(StatusListener listener) {
        this.listener = listener;
    }

    public interface StatusListener {
        void onWifiStateChanged(int state);
    }
}
