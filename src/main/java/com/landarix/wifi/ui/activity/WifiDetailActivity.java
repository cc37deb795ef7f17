/*
 * Shows details for one WiFi network and lets the user connect to it or disconnect from it. The
 * intent carries either a ScanResult for a network seen in a scan or a WifiInfo for the current
 * connection; the scan result wins if both are present. showDetails fills name, signal, encryption
 * and, for the current connection, speed and IP, and the button label it leaves decides which
 * action the click handler takes. A password connect returns result code 7, a disconnect 8.
 */
package com.landarix.wifi.ui.activity;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landarix.wifi.R;
import com.landarix.wifi.network.WifiHelper;
import com.landarix.wifi.base.BaseActivity;
import com.landarix.wifi.ui.dialog.WifiConnectDialog;

import java.util.List;

/**
 * WiFi详情
 */
public class WifiDetailActivity extends BaseActivity {

    @BindView(R.id.tvConnect) TextView tvConnect;
    @BindView(R.id.tvWifiName) TextView tvWifiName;
    @BindView(R.id.tvWifiRSSI) TextView tvWifiRSSI;
    @BindView(R.id.tvWifiEncryption) TextView tvWifiEncryption;
    @BindView(R.id.llMaxConnectSpeed) LinearLayout llMaxConnectSpeed;
    @BindView(R.id.tvMaxConnectSpeed) TextView tvMaxConnectSpeed;
    @BindView(R.id.llWIiFiIP) LinearLayout llWIiFiIP;
    @BindView(R.id.tvWIiFiIP) TextView tvWIiFiIP;

    /**
     * A bucket from 0 to 3; stays 0 when neither extra is present, which then shows as 15%.
     */
    private int   signalLevel;
    private ScanResult scanResult;
    private WifiInfo   wifiInfo;

    /**
     * Set only in the current-connection branch, which is also the only place in this class that
     * sets the disconnect label, so the disconnect click finds it initialized.
     */
    private WifiManager wifiManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wifi_detail;
    }

    @Override
    protected void initViews() {
        readExtras();
    }

    private void readExtras() {

        scanResult = getIntent().getParcelableExtra("scanResult");
        wifiInfo = getIntent().getParcelableExtra("wifiInfo");

        showDetails();

    }

    private void showDetails() {

        if (scanResult != null) {
            tvWifiName.setText(scanResult.SSID);
            // Splits the RSSI range into four buckets, 0 to 3, which the switch below turns into a
            // percentage.
            signalLevel = WifiManager.calculateSignalLevel(scanResult.level, 4);
            String encryption = scanResult.capabilities;
            // An empty capabilities string leaves the encryption label at its layout value.
            if (!TextUtils.isEmpty(encryption)) {
                // WPA2 is tested before WPA because any string holding WPA2 also holds WPA;
                // "[WPA-PSK-CCMP][WPA2-PSK-CCMP][ESS]" shows WPA2.
                if (encryption.contains("WPA2") || encryption.contains("wpa2")) {
                    tvWifiEncryption.setText("WPA2");
                } else if (encryption.contains("WPA") || encryption.contains("wpa")) {
                    tvWifiEncryption.setText("WPA");
                } else if (encryption.contains("WEP") || encryption.contains("wep")) {
                    tvWifiEncryption.setText("WEP");
                } else {
                    tvWifiEncryption.setText("NO");
                }
            }
        } else if (wifiInfo != null) {
            tvConnect.setText("断开连接");
            llMaxConnectSpeed.setVisibility(View.VISIBLE);
            llWIiFiIP.setVisibility(View.VISIBLE);
            // WifiInfo reports the SSID in double quotes, so they are stripped for display and for
            // matching saved networks.
            tvWifiName.setText(wifiInfo.getSSID().replace("\"",""));
            signalLevel = WifiManager.calculateSignalLevel(wifiInfo.getRssi(), 4);
            tvMaxConnectSpeed.setText(wifiInfo.getLinkSpeed() + "Mbps");
            String ip = Formatter.formatIpAddress(wifiInfo.getIpAddress());
            tvWIiFiIP.setText(ip);
            wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // Only a saved entry matching both the unquoted SSID and the network id sets the
            // label; without a match it keeps its layout value.
            List<WifiConfiguration> networks = wifiManager.getConfiguredNetworks();
            for (WifiConfiguration net : networks) {
                String savedSsid = net.SSID.replace("\"","");
                if(wifiInfo.getSSID().replace("\"","").equals(savedSsid) && wifiInfo.getNetworkId() == net.networkId) {
                    // PSK is checked first, so an entry allowing both PSK and EAP shows PSK.
                    if(net.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK)) {
                        tvWifiEncryption.setText("PSK");
                    } else if(net.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_EAP) || net.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.IEEE8021X)) {
                        tvWifiEncryption.setText("EAP");
                    } else {
                        // With neither PSK nor EAP/802.1X key management, a stored first WEP key
                        // shows WEP. Otherwise the label shows NO.
                        tvWifiEncryption.setText(net.wepKeys[0] != null?"WEP":"NO");
                    }
                }
            }
        }
        // Other values leave the label untouched; the four-bucket calls above produce only 0 to 3.
        switch (signalLevel) {
            case 0:
                tvWifiRSSI.setText("15%");
                break;
            case 1:
                tvWifiRSSI.setText("30%");
                break;
            case 2:
                tvWifiRSSI.setText("80%");
                break;
            case 3:
                tvWifiRSSI.setText("100%");
                break;
        }
    }

    /**
     * The button label, not the extras, picks the action: the connect label follows the
     * scan-result path, the disconnect label the current-connection path.
     */
    @OnClick({R.id.ivBack, R.id.tvConnect}) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvConnect: {
                if (tvConnect.getText().toString().equals("立即连接")) {
                    final WifiHelper wifiHelper = WifiHelper.getInstance(this);
                    wifiHelper.scan();
                    List<WifiConfiguration> configurationList = wifiHelper.getConfiguredNetworks();
                    // If a saved network already has this SSID, it is enabled by its list position
                    // and the screen stays open with no result.
                    for (int i = 0; i < configurationList.size(); i++) {
                        // configured SSIDs are stored in quotes
                        String configuredSsid = configurationList.get(i).SSID;
                        if (configuredSsid != null && configuredSsid.replace("\"", "").equals(scanResult.SSID)) {
                            wifiHelper.enableNetwork(i);
                            return;
                        }
                    }
                    final String encryption = tvWifiEncryption.getText().toString();
                    // An open network connects at once with an empty password; this path neither
                    // sets a result nor closes the screen.
                    if (encryption.equals("NO")) {
                        wifiHelper.connect(scanResult.SSID, "", WifiHelper.CipherType.WIFI_CIPHER_NOPASS);
                    } else {
                        // Secured networks ask for a password; the captured label picks the cipher
                        // type when the dialog confirms.
                        final WifiConnectDialog connectDialog =
                                new WifiConnectDialog(this, scanResult.SSID);
                        connectDialog.show();
                        connectDialog.setConfirmListener(new WifiConnectDialog.ConfirmListener() {
                            @Override
                            public void onConfirm(String pwd) {
                                if (encryption.equals("WPA")) {
                                    wifiHelper.connect(scanResult.SSID, pwd, WifiHelper.CipherType.WIFI_CIPHER_WPA);
                                } else if (encryption.equals("WPA2")) {
                                    wifiHelper.connect(scanResult.SSID, pwd, WifiHelper.CipherType.WIFI_CIPHER_WPA2);
                                } else if (encryption.equals("WEP")) {
                                    wifiHelper.connect(scanResult.SSID, pwd, WifiHelper.CipherType.WIFI_CIPHER_WEP);
                                }
                                // The result and finish follow whichever connect call ran, after
                                // the password is confirmed.
                                setResult(7);
                                finish();
                            }
                        });
                    }
                } else if (tvConnect.getText().toString().equals("断开连接")) {
                    // Marks the saved network as no longer a candidate for automatic association,
                    // then drops the current link.
                    wifiManager.disableNetwork(wifiInfo.getNetworkId());
                    wifiManager.disconnect();
                    setResult(8);
                    finish();
                }
                break;
            }
        }
    }

}
