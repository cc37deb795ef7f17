/*
 * Tests HomeFragment as hosted by MainActivity: header states, filtering and icons of the nearby
 * list, the empty state and refresh, receiver registration, broadcast handling and the open-Wi-Fi
 * flow. The static NetworkInputs helpers set the Wi-Fi, connectivity and scan inputs first. launch
 * then builds a fresh MainActivity and picks up its fragment. launch can be called several times
 * in one test, each call replacing controller, main and home, so a change of input is seen by
 * rebuilding the screen rather than waiting for an update. Fragment views such as rvWifi and
 * tvWifiName are read directly.
 */
package com.landarix.wifi.ui.fragment.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.landarix.wifi.NetworkInputs;
import com.landarix.wifi.R;
import com.landarix.wifi.ui.activity.MainActivity;
import com.landarix.wifi.ui.receive.NetStatusChangeReceive;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private HomeFragment home;

    private HomeFragment launch() {
        NetworkInputs.wifi();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        idle();
        // Takes the first attached fragment as home.
        home = (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
        return home;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void idleClicks() {
        idle();
    }

    /**
     * Returns the resource id the view's drawable was inflated from, so icons can be compared by
     * id.
     */
    private static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /**
     * Collects only the rows currently laid out as children, in their on-screen order.
     */
    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < home.rvWifi.getChildCount(); i++) {
            View row = home.rvWifi.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.tvWifiName)).getText().toString());
        }
        return rows;
    }

    /**
     * Sent through the application so that registered receivers get it, with an idle to deliver it
     * and run any resulting updates.
     */
    private static void broadcast(Intent intent) {
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        idle();
    }

    @Test
    public void headerShowsConnectedOtherNetworkAndWifiOff() {
        NetworkInputs.connectWifi("\"Home\"", 1);
        launch();
        assertEquals("Home", home.tvWifiName.getText().toString());
        assertEquals(View.VISIBLE, home.tvWifiConnectStatus.getVisibility());
        assertEquals(R.mipmap.ic_home_wifi, icon(home.ivNetStatus));

        // Mobile data is active, so the header shows Wi-Fi as not connected even though the radio
        // is on.
        shadowOf(NetworkInputs.connectivity()).setActiveNetworkInfo(
                NetworkInputs.network(ConnectivityManager.TYPE_MOBILE, true));
        launch();
        assertEquals("WiFi未连接", home.tvWifiName.getText().toString());
        assertEquals(View.GONE, home.tvWifiConnectStatus.getVisibility());
        assertEquals(R.mipmap.ic_home_wifi_connect_no, icon(home.ivNetStatus));

        // With Wi-Fi off, the disconnect panel replaces the list, the function area and the
        // accelerate button.
        NetworkInputs.wifiOff();
        launch();
        assertEquals("WiFi已关闭", home.tvWifiName.getText().toString());
        assertEquals(R.mipmap.ic_home_wifi_connect_close, icon(home.ivNetStatus));
        assertEquals(View.VISIBLE, home.llDisconnect.getVisibility());
        assertEquals(View.GONE, home.llWifiList.getVisibility());
        assertEquals(View.GONE, home.llWifiFunction.getVisibility());
        assertEquals(View.GONE, home.btnAccelerate.getVisibility());
    }

    @Test
    public void nearbyListKeepsSecuredNetworksOnceLessTheConnectedOne() {
        NetworkInputs.connectWifi("\"Home\"", 1);
        // Eight scan entries reduce to three rows. Home drops out as the connected network, Cafe
        // as an open network, and the entry with an empty SSID is dropped. Office appears once
        // despite two entries, and Shop is kept because of its lowercase secured entry. Lab stays
        // even at -95 dBm.
        NetworkInputs.scan(
                NetworkInputs.scanResult("Home", "[WPA2-PSK-CCMP][ESS]", -40),
                NetworkInputs.scanResult("Cafe", "[ESS]", -40),
                NetworkInputs.scanResult("", "[WPA2-PSK-CCMP]", -40),
                NetworkInputs.scanResult("Office", "[WPA-PSK-TKIP]", -40),
                NetworkInputs.scanResult("Office", "[WEP]", -90),
                NetworkInputs.scanResult("Shop", "", -70),
                NetworkInputs.scanResult("Shop", "[wpa2-psk]", -70),
                NetworkInputs.scanResult("Lab", "[WEP]", -95));
        launch();
        assertEquals(View.VISIBLE, home.llWifiList.getVisibility());
        assertEquals(Arrays.asList("Office", "Shop", "Lab"), rows());
        View row = home.rvWifi.getChildAt(0);
        // Rows show the more icon and hide the connect text.
        assertEquals(View.VISIBLE, row.findViewById(R.id.ivMore).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.tvConnect).getVisibility());
    }

    @Test
    public void eachRowShowsTheIconOfItsSignalLevel() {
        NetworkInputs.scan(NetworkInputs.scanResult("Office", "[WPA2-PSK-CCMP]", -40));
        // Robolectric's calculateSignalLevel reads this share of the top level, not the RSSI.
        float[] shares = {0f, 0.5f, 1f};
        int[] icons = {R.mipmap.ic_home_item_wifi_1, R.mipmap.ic_home_item_wifi_2, R.mipmap.ic_home_item_wifi_3};
        for (int i = 0; i < shares.length; i++) {
            // Shares of 0, 0.5 and 1 map in turn to the first, second and third signal icons. Each
            // pass relaunches so the new share is read.
            ShadowWifiManager.setSignalLevelInPercent(shares[i]);
            launch();
            assertEquals(icons[i], icon(home.rvWifi.getChildAt(0).findViewById(R.id.ivWifiSignal)));
        }
    }

    @Test
    public void emptyScanShowsNoWifiThenScanBroadcastAndPullToRefreshRebuildTheList() {
        launch();
        // An empty scan shows the no-Wi-Fi panel.
        assertEquals(View.VISIBLE, home.llNoWifi.getVisibility());

        NetworkInputs.scan(NetworkInputs.scanResult("Office", "[WPA2-PSK-CCMP]", -40));
        // A scan-results broadcast alone rebuilds the list, without relaunching.
        broadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        assertEquals(View.GONE, home.llNoWifi.getVisibility());
        assertEquals(View.VISIBLE, home.llWifiList.getVisibility());
        assertEquals(1, home.rvWifi.getAdapter().getItemCount());

        NetworkInputs.scan(NetworkInputs.scanResult("Office", "[WPA2-PSK-CCMP]", -40),
                NetworkInputs.scanResult("Lab", "[WEP]", -40));
        // autoRefresh starts a pull-to-refresh. Two seconds of looper time let its delayed work
        // run before the count is read.
        home.srlRefresh.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(2, home.rvWifi.getAdapter().getItemCount());
    }

    /**
     * Counts registered receivers of this one type, ignoring any others the app registers.
     */
    private static long netReceivers() {
        return shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .filter(wrapper -> wrapper.broadcastReceiver instanceof NetStatusChangeReceive).count();
    }

    @Test
    public void oneReceiverListensThroughPullsToRefreshAndGoesWithTheView() {
        launch();
        // Two refreshes still leave a single receiver. Destroying the activity removes it.
        for (int i = 0; i < 2; i++) {
            home.srlRefresh.autoRefresh();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        }
        assertEquals(1, netReceivers());
        controller.destroy();
        assertEquals(0, netReceivers());
    }

    @Test
    public void wifiBroadcastsUpdateTheHeader() {
        launch();
        NetworkInputs.wifiOff();
        broadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLED));
        assertEquals("WiFi已关闭", home.tvWifiName.getText().toString());
        assertEquals(View.VISIBLE, home.llDisconnect.getVisibility());

        NetworkInputs.wifi().setWifiEnabled(true);
        broadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_ENABLED));
        assertEquals("WiFi未连接", home.tvWifiName.getText().toString());

        NetworkInputs.connectWifi("\"Home\"", 1);
        // A Wi-Fi connected broadcast alone switches the header to the connected SSID.
        broadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO,
                NetworkInputs.network(ConnectivityManager.TYPE_WIFI, true)));
        assertEquals("Home", home.tvWifiName.getText().toString());
    }

    @Test
    public void receiverTurnsBroadcastsIntoStatusCodes() {
        List<Integer> codes = new ArrayList<>();
        NetStatusChangeReceive receiver = new NetStatusChangeReceive();
        // The listener simply records every status code the receiver emits.
        receiver.setListener(codes::add);
        int[] states = {WifiManager.WIFI_STATE_DISABLED, WifiManager.WIFI_STATE_ENABLED,
                WifiManager.WIFI_STATE_ENABLING};
        for (int state : states) {
            receiver.onReceive(main, new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
                    .putExtra(WifiManager.EXTRA_WIFI_STATE, state));
        }
        receiver.onReceive(main, new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION));
        receiver.onReceive(main, new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(
                WifiManager.EXTRA_NETWORK_INFO, NetworkInputs.network(ConnectivityManager.TYPE_WIFI, true)));
        receiver.onReceive(main, new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(
                WifiManager.EXTRA_NETWORK_INFO, NetworkInputs.network(ConnectivityManager.TYPE_MOBILE, true)));
        receiver.onReceive(main, new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(
                WifiManager.EXTRA_NETWORK_INFO, NetworkInputs.network(ConnectivityManager.TYPE_WIFI, false)));
        receiver.onReceive(main, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        receiver.onReceive(main, new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        // Nine broadcasts produce six codes, so some inputs emit nothing. The list pins both the
        // code values and their order.
        assertEquals(Arrays.asList(258, 257, 259, 261, 261, 262), codes);
    }

    @Test
    public void openWifiAsksLocationTurnsWifiOnAndWaitsForTheScan() {
        NetworkInputs.wifiOff();
        launch();
        // Tapping open asks for fine location, turns Wi-Fi on, and switches to the no-Wi-Fi panel
        // to wait for a scan.
        home.tvOpenWifi.performClick();
        assertArrayEquals(new String[] {Manifest.permission.ACCESS_FINE_LOCATION},
                shadowOf(main).getLastRequestedPermission().requestedPermissions);
        assertEquals(true, NetworkInputs.wifi().isWifiEnabled());
        assertEquals(View.VISIBLE, home.llNoWifi.getVisibility());
        assertEquals(View.GONE, home.llDisconnect.getVisibility());
    }

    @Test
    public void headerTapWithoutConnectionOnlyAsksLocation() {
        shadowOf(NetworkInputs.connectivity()).setActiveNetworkInfo(
                NetworkInputs.network(ConnectivityManager.TYPE_MOBILE, true));
        launch();
        home.llWifiDetail.performClick();
        assertArrayEquals(new String[] {Manifest.permission.ACCESS_FINE_LOCATION},
                shadowOf(main).getLastRequestedPermission().requestedPermissions);
        // One started activity, if any, is discarded, and no second one may follow.
        shadowOf(main).getNextStartedActivity();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void speedResultAndListFollowTheCurrentWifiConnection() {
        launch();
        // Request and result code 2 give the no-speed toast while Wi-Fi is not connected.
        home.onActivityResult(2, 2, null);
        assertEquals("未检测出当前网速", ShadowToast.getTextOfLatestToast());
        NetworkInputs.scan(NetworkInputs.scanResult("Home", "[WPA2-PSK-CCMP]", -40));
        NetworkInputs.connectWifi("\"Home\"", 1);
        launch();
        home.onActivityResult(2, 2, null);
        assertEquals("当前网速为72Mbps", ShadowToast.getTextOfLatestToast());
        // The only scanned network is the connected one, so the list is empty.
        assertEquals(0, home.rvWifi.getAdapter().getItemCount());

        // Wi-Fi drops and mobile data takes over, with the Wi-Fi radio still on.
        shadowOf(NetworkInputs.connectivity()).setActiveNetworkInfo(
                NetworkInputs.network(ConnectivityManager.TYPE_MOBILE, true));
        broadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO,
                NetworkInputs.network(ConnectivityManager.TYPE_MOBILE, true)));
        // Once mobile takes over, the speed toast reverts and Home comes back as a list row.
        home.onActivityResult(2, 2, null);
        assertEquals("未检测出当前网速", ShadowToast.getTextOfLatestToast());
        assertEquals(1, home.rvWifi.getAdapter().getItemCount());
    }
}
