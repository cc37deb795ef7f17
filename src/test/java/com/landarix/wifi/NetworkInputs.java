/*
 * Test helpers that set up Robolectric's shadow WifiManager and ConnectivityManager: scan results,
 * the Wi-Fi connection, the active network, and ScanResult objects built by hand.
 */
package com.landarix.wifi;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.Arrays;

/**
 * Sets what the device's Wi-Fi and connectivity report, as a test's input. A device reports an
 * empty scan, not none, before its first scan.
 */
public class NetworkInputs {

    /**
     * Sets empty results only when there are none, so results that scan() already set survive
     * later calls.
     */
    public static WifiManager wifi() {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        if (wifi.getScanResults() == null) {
            shadowOf(wifi).setScanResults(Arrays.<ScanResult>asList());
        }
        return wifi;
    }

    public static ConnectivityManager connectivity() {
        return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static NetworkInfo network(int type, boolean connected) {
        // Subtype 0 and available; the detailed state and the state both follow connected.
        return ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED
                        : NetworkInfo.DetailedState.DISCONNECTED, type, 0, true,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
    }

    /** Wi-Fi on and connected to ssid, as the active network. */
    public static WifiInfo connectWifi(String ssid, int networkId) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setNetworkId(networkId);
        // Fixed signal and link speed, so a connected test sees the same values every run.
        shadowOf(info).setRssi(-40);
        shadowOf(info).setLinkSpeed(72);
        // Goes through wifi(), so scan results are non-null before the connection is set.
        shadowOf(wifi()).setConnectionInfo(info);
        // The active network is of type TYPE_WIFI, so code that reads connectivity sees a Wi-Fi
        // connection that agrees with the WifiManager.
        shadowOf(connectivity()).setActiveNetworkInfo(network(ConnectivityManager.TYPE_WIFI, true));
        return info;
    }

    /** Wi-Fi off and no network. */
    public static void wifiOff() {
        wifi().setWifiEnabled(false);
        // A null active network means the device reports no connection at all.
        shadowOf(connectivity()).setActiveNetworkInfo(null);
    }

    public static void scan(ScanResult... results) {
        shadowOf(wifi()).setScanResults(Arrays.asList(results));
    }

    /** Enough secured networks nearby to make home taller than the screen. */
    public static void scanMany() {
        // Twelve results, net0 to net11, all WPA2 with level -50.
        ScanResult[] nearby = new ScanResult[12];
        for (int i = 0; i < nearby.length; i++) {
            nearby[i] = scanResult("net" + i, "[WPA2-PSK-CCMP]", -50);
        }
        scan(nearby);
    }

    public static ScanResult scanResult(String ssid, String capabilities, int level) {
        // Fills the public fields directly; every other field keeps its default.
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        result.capabilities = capabilities;
        result.level = level;
        return result;
    }
}
