/*
 * Exercises WifiDetailActivity, reached either from home (first list row or header) or built
 * directly with a "scanResult" extra. Tests check the labels shown, the password dialog, which
 * WifiConfiguration ends up saved, which network id was last enabled, and the result code. For the
 * home route, openFrom records the for-result request in opened, and returnToHome reuses it.
 * returnToHome therefore works only after openFrom, not after detailOf.
 */
package com.landarix.wifi.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.landarix.wifi.NetworkInputs;
import com.landarix.wifi.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;

@RunWith(RobolectricTestRunner.class)
public class WifiDetailActivityTest {
    private MainActivity main;
    /**
     * Holds the request home made so that the detail screen's result can be delivered back against
     * the same intent.
     */
    private ShadowActivity.IntentForResult opened;

    @After
    public void idleClicks() {
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private MainActivity launchMain() {
        NetworkInputs.wifi();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    /** Opens the detail screen the way home does: the first row of the list, or the header. */
    private WifiDetailActivity openFrom(int id) {
        // For rvWifi this takes the first row of the list; any other id is clicked as the view
        // itself, as with the header.
        View view = id == R.id.rvWifi
                ? ((androidx.recyclerview.widget.RecyclerView) main.findViewById(id)).getChildAt(0)
                : main.findViewById(id);
        view.performClick();
        idle();
        opened = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(WifiDetailActivity.class.getName(), opened.intent.getComponent().getClassName());
        WifiDetailActivity detail = Robolectric.buildActivity(WifiDetailActivity.class, opened.intent).setup().get();
        idle();
        return detail;
    }

    /**
     * Bypasses home entirely, so main and opened stay unset and returnToHome must not be used with
     * the result.
     */
    private static WifiDetailActivity detailOf(ScanResult result) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WifiDetailActivity.class)
                .putExtra("scanResult", result);
        return Robolectric.buildActivity(WifiDetailActivity.class, intent).setup().get();
    }

    private static String text(WifiDetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    private static void connect(WifiDetailActivity detail) {
        detail.findViewById(R.id.tvConnect).performClick();
        idle();
    }

    /**
     * Does a linear search of saved networks by the quoted SSID. Returns null when none matches,
     * which tests use to mean nothing was saved.
     */
    private static WifiConfiguration saved(String ssid) {
        for (WifiConfiguration config : NetworkInputs.wifi().getConfiguredNetworks()) {
            if (config.SSID.equals(ssid)) {
                return config;
            }
        }
        return null;
    }

    private void returnToHome(WifiDetailActivity detail) {
        assertTrue(detail.isFinishing());
        shadowOf(main).receiveResult(opened.intent, shadowOf(detail).getResultCode(), null);
        idle();
    }

    @Test
    public void rowOfASecuredNetworkConnectsWithItsPasswordAndReportsResult7() {
        // The capabilities carry both WPA and WPA2 tokens at -40 dBm. The labels below expect WPA2
        // and 100%.
        NetworkInputs.scan(NetworkInputs.scanResult("Office", "[WPA-PSK-CCMP][WPA2-PSK-CCMP][ESS]", -40));
        launchMain();
        WifiDetailActivity detail = openFrom(R.id.rvWifi);
        assertEquals("Office", text(detail, R.id.tvWifiName));
        assertEquals("100%", text(detail, R.id.tvWifiRSSI));
        assertEquals("WPA2", text(detail, R.id.tvWifiEncryption));
        // The IP row stays hidden because this network is not the current connection.
        assertEquals(View.GONE, detail.findViewById(R.id.llWIiFiIP).getVisibility());

        connect(detail);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Office", ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        ((EditText) dialog.findViewById(R.id.etPwd)).setText("secret12");
        dialog.findViewById(R.id.btnYes).performClick();
        assertFalse(dialog.isShowing());
        // Both the SSID and the pre-shared key are stored in quoted form.
        WifiConfiguration config = saved("\"Office\"");
        assertEquals("\"secret12\"", config.preSharedKey);
        // WPA2 is expected to save WPA_PSK key management with the RSN protocol, and then enable
        // that same network id.
        assertTrue(config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK));
        assertTrue(config.allowedProtocols.get(WifiConfiguration.Protocol.RSN));
        assertEquals(config.networkId, (int) shadowOf(NetworkInputs.wifi()).getLastEnabledNetwork().first);
        // The screen returns code 7, and the toast home shows for it is checked after the
        // hand-back.
        assertEquals(7, shadowOf(detail).getResultCode());
        returnToHome(detail);
        assertEquals("连接失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void passwordDialogChecksThePasswordTogglesItAndCancels() {
        WifiDetailActivity detail = detailOf(NetworkInputs.scanResult("Office", "[WPA2-PSK-CCMP]", -40));
        connect(detail);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        EditText password = dialog.findViewById(R.id.etPwd);
        // An empty password and a five-character one are each rejected with their own toast, and
        // the dialog stays open.
        dialog.findViewById(R.id.btnYes).performClick();
        assertEquals("请输入无线密码", ShadowToast.getTextOfLatestToast());
        password.setText("12345");
        dialog.findViewById(R.id.btnYes).performClick();
        assertEquals("密码错误，请重试", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        View eye = dialog.findViewById(R.id.ivPwdVisible);
        eye.performClick();
        assertTrue(password.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        // Showing the password puts the cursor at its end, which is 5 for "12345".
        assertEquals(5, password.getSelectionEnd());
        eye.performClick();
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);

        // Cancelling saves nothing and leaves the detail screen open.
        dialog.findViewById(R.id.btnNo).performClick();
        assertFalse(dialog.isShowing());
        assertNull(saved("\"Office\""));
        assertFalse(detail.isFinishing());
    }

    @Test
    public void savedNetworkIsEnabledAndOpenOneConnectsWithoutPassword() {
        WifiConfiguration office = new WifiConfiguration();
        office.SSID = "\"Office\"";
        // Once a network is already saved, connecting enables its existing id and no password
        // dialog appears.
        int officeId = NetworkInputs.wifi().addNetwork(office);
        connect(detailOf(NetworkInputs.scanResult("Office", "[WPA2-PSK-CCMP]", -40)));
        assertEquals(officeId, (int) shadowOf(NetworkInputs.wifi()).getLastEnabledNetwork().first);
        assertNull(ShadowDialog.getLatestDialog());

        // An open network labelled "NO" is saved with key management NONE and enabled straight
        // away. The screen stays open.
        WifiDetailActivity open = detailOf(NetworkInputs.scanResult("Cafe", "[ESS]", -40));
        assertEquals("NO", text(open, R.id.tvWifiEncryption));
        connect(open);
        assertNull(ShadowDialog.getLatestDialog());
        WifiConfiguration cafe = saved("\"Cafe\"");
        assertTrue(cafe.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.NONE));
        assertEquals(cafe.networkId, (int) shadowOf(NetworkInputs.wifi()).getLastEnabledNetwork().first);
        assertFalse(open.isFinishing());
    }

    @Test
    public void encryptionLabelPicksTheCipher() {
        // Each pair maps a capabilities string to its label. Empty capabilities also give "NO".
        String[][] cases = {{"[WPA2-PSK-CCMP]", "WPA2"}, {"[WPA-PSK-TKIP]", "WPA"}, {"[WEP]", "WEP"},
                {"[ESS]", "NO"}, {"", "NO"}};
        for (String[] c : cases) {
            assertEquals(c[1], text(detailOf(NetworkInputs.scanResult("Office", c[0], -40)), R.id.tvWifiEncryption));
        }
        String[] ciphers = {"[WPA-PSK-TKIP]", "[WEP]"};
        for (String capabilities : ciphers) {
            // The SSID is set equal to the capabilities string so each saved config can be looked
            // up by it below.
            connect(detailOf(NetworkInputs.scanResult(capabilities, capabilities, -40)));
            android.app.Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.etPwd)).setText("secret12");
            dialog.findViewById(R.id.btnYes).performClick();
        }
        WifiConfiguration wpa = saved("\"[WPA-PSK-TKIP]\"");
        // TKIP is expected to use the WPA protocol with a pre-shared key, while WEP puts the
        // password into the first WEP key slot.
        assertTrue(wpa.allowedProtocols.get(WifiConfiguration.Protocol.WPA));
        assertEquals("\"secret12\"", wpa.preSharedKey);
        assertEquals("\"secret12\"", saved("\"[WEP]\"").wepKeys[0]);
    }

    @Test
    public void headerWhileConnectedShowsTheConnectionAndDisconnects() throws Exception {
        // Saves and enables a Home network, connects to it by that id, and gives it an address, so
        // the header route shows a full connection.
        WifiConfiguration home = new WifiConfiguration();
        home.SSID = "\"Home\"";
        home.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        int homeId = NetworkInputs.wifi().addNetwork(home);
        NetworkInputs.wifi().enableNetwork(homeId, true);
        WifiInfo info = NetworkInputs.connectWifi("\"Home\"", homeId);
        shadowOf(info).setInetAddress(InetAddress.getByName("192.168.1.5"));
        launchMain();
        WifiDetailActivity detail = openFrom(R.id.llWifiDetail);
        assertEquals("Home", text(detail, R.id.tvWifiName));
        assertEquals("100%", text(detail, R.id.tvWifiRSSI));
        assertEquals("72Mbps", text(detail, R.id.tvMaxConnectSpeed));
        assertEquals("192.168.1.5", text(detail, R.id.tvWIiFiIP));
        // The "PSK" label matches the WPA_PSK key management set on the saved config above.
        assertEquals("PSK", text(detail, R.id.tvWifiEncryption));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.llWIiFiIP).getVisibility());

        // Connecting while already connected disables the network and returns code 8. Home turns
        // that code into the toast checked last.
        connect(detail);
        WifiManager wifi = NetworkInputs.wifi();
        assertFalse(shadowOf(wifi).isNetworkEnabled(homeId));
        assertEquals(8, shadowOf(detail).getResultCode());
        returnToHome(detail);
        assertEquals("已断开连接", ShadowToast.getTextOfLatestToast());
    }
}
