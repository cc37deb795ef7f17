/*
 * Wi-Fi actions over one WifiManager, which each instance fetches once from the application
 * context. connect builds a WifiConfiguration from the cipher type, adds it and enables it, and
 * enableNetwork picks a saved network by its list index.
 */
package com.landarix.wifi.network;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Scans, lists the saved networks and connects, over the application's WifiManager.
 */
public class WifiHelper {
    private static WifiHelper instance;
    private final Context appContext;
    private final WifiManager wifiManager;

    public enum CipherType {
        WIFI_CIPHER_NOPASS, WIFI_CIPHER_WEP, WIFI_CIPHER_WPA, WIFI_CIPHER_WPA2
    }

    private WifiHelper(Context appContext) {
        this.appContext = appContext;
        this.wifiManager = (WifiManager) appContext.getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * The application context is compared by identity: a different one replaces the shared
     * instance, so a stale manager is not reused.
     */
    public static synchronized WifiHelper getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.appContext != appContext) {
            instance = new WifiHelper(appContext);
        }
        return instance;
    }

    public void scan() {
        // Only asks for a scan; the results are read later from WifiManager.
        wifiManager.startScan();
    }

    public List<WifiConfiguration> getConfiguredNetworks() {
        List<WifiConfiguration> networks = wifiManager.getConfiguredNetworks();
        // A null list from the manager becomes an empty list, so callers can loop over the result
        // without a null check.
        return networks != null ? networks : new ArrayList<WifiConfiguration>();
    }

    public void enableNetwork(int index) {
        // index is a position in a freshly fetched list, and an index outside it throws
        // IndexOutOfBoundsException.
        wifiManager.enableNetwork(getConfiguredNetworks().get(index).networkId, true);
    }

    /**
     * Adds a network for the SSID with the password and key management of its cipher, then
     * enables it, which connects to it.
     */
    public void connect(String ssid, String password, CipherType type) {
        WifiConfiguration config = new WifiConfiguration();
        // WifiConfiguration expects a text SSID in double quotes: Home becomes "Home" with the
        // quotes included.
        config.SSID = "\"" + ssid + "\"";
        switch (type) {
            case WIFI_CIPHER_NOPASS:
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                break;
            case WIFI_CIPHER_WEP:
                // Key slot 0 holds the quoted password, and wepTxKeyIndex points at that slot.
                config.wepKeys[0] = "\"" + password + "\"";
                config.wepTxKeyIndex = 0;
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                // Both open and shared-key authentication are allowed for WEP.
                config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
                config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
                break;
            case WIFI_CIPHER_WPA:
                config.preSharedKey = "\"" + password + "\"";
                // WPA and WPA2 both use a pre-shared key; they differ only in the protocol, WPA
                // for one and RSN for the other.
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
                config.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
                break;
            case WIFI_CIPHER_WPA2:
                config.preSharedKey = "\"" + password + "\"";
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
                config.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
                break;
        }
        // addNetwork gives the id of the added network, and enableNetwork with true asks the
        // platform to connect to it.
        int networkId = wifiManager.addNetwork(config);
        wifiManager.enableNetwork(networkId, true);
    }
}
