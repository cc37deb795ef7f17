/*
 * Robolectric tests of the main screen: tab clicks and swipes against the pager, a double click on
 * Home scrolling up and refreshing the Wi-Fi name, and the rows on the second page.
 */
package com.landarix.wifi.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import com.landarix.wifi.NetworkInputs;
import com.landarix.wifi.R;
import com.landarix.wifi.base.BaseActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Scan results are made non-null before the activity reads them, and pending work is run
     * before the test looks at any view.
     */
    private static MainActivity launch() {
        NetworkInputs.wifi();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    /**
     * Runs the looper after each test, so the debounced clicks that ButterKnife disabled are
     * enabled again before the next test.
     */
    @After
    public void idleClicks() {
        // ButterKnife's debounced clicks are enabled again by a task on the main looper.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Running the looper after the click makes posted work and the re-enabling of debounced clicks
     * happen before the next step.
     */
    private static void click(MainActivity main, int id) {
        main.findViewById(id).performClick();
        idle();
    }

    /**
     * Checks the page index and the selected state of both the icon and the label of the Home and
     * Video tabs.
     */
    private static void assertTab(MainActivity main, int page, boolean home, boolean video) {
        assertEquals(page, ((ViewPager) main.findViewById(R.id.vpLayout)).getCurrentItem());
        assertEquals(home, main.findViewById(R.id.ivHome).isSelected());
        assertEquals(home, main.findViewById(R.id.tvHome).isSelected());
        assertEquals(video, main.findViewById(R.id.ivVideo).isSelected());
        assertEquals(video, main.findViewById(R.id.tvVideo).isSelected());
    }

    @Test
    public void tabClicksAndSwipesSelectThePageAndMarkTheTab() {
        MainActivity main = launch();
        assertTab(main, 0, true, false);
        click(main, R.id.llVideo);
        assertTab(main, 1, false, true);
        // These two rows leave the pager on page 1, as the next assertion shows.
        click(main, R.id.llInformation);
        click(main, R.id.llLose);
        assertTab(main, 1, false, true);
        ((ViewPager) main.findViewById(R.id.vpLayout)).setCurrentItem(0);
        // A page change made on the pager itself also moves the tab marks.
        assertTab(main, 0, true, false);
        ((ViewPager) main.findViewById(R.id.vpLayout)).setCurrentItem(1);
        assertTab(main, 1, false, true);
        click(main, R.id.llHome);
        assertTab(main, 0, true, false);
    }

    @Test
    public void doubleClickOnHomeScrollsToTheTopAndRefreshes() {
        // Twelve nearby networks make the content tall enough to scroll to 40.
        NetworkInputs.scanMany();
        MainActivity main = launch();
        TextView name = main.findViewById(R.id.tvWifiName);
        // The name shown at launch, while no Wi-Fi is connected.
        assertEquals("WiFi未连接", name.getText().toString());
        NestedScrollView scroll = main.findViewById(R.id.dlMenu);
        scroll.scrollTo(0, 40);
        assertEquals(40, scroll.getScrollY());

        // The connection starts after launch, so only a refresh can show it.
        NetworkInputs.connectWifi("\"Home\"", 1);
        click(main, R.id.llHome);
        // A single click on Home neither scrolls nor refreshes.
        assertEquals(40, scroll.getScrollY());
        click(main, R.id.llHome);
        // The looper clock does not advance between the two clicks, so they are 0 ms apart and
        // count as a double click.
        assertEquals(0, scroll.getScrollY());
        // Advancing two seconds runs the delayed refresh. The name then shows without the quotes
        // that the SSID carries.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("Home", name.getText().toString());
    }

    /** The row opens the page, whose WebView loads its address; back closes it. */
    private static void openTermsPage(MainActivity main, int row, Class<? extends BaseActivity> page, String url) {
        click(main, row);
        // Takes the intent the row started; the page is then built from that same intent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(page.getName(), intent.getComponent().getClassName());
        BaseActivity terms = Robolectric.buildActivity(page, intent).setup().get();
        assertEquals(url, shadowOf((WebView) terms.findViewById(R.id.mWebView)).getLastLoadedUrl());
        // The back button finishes the terms page.
        terms.findViewById(R.id.ivBack).performClick();
        idle();
        assertTrue(terms.isFinishing());
    }

    @Test
    public void videoTabRowsOpenTermsPagesAndAbout() {
        MainActivity main = launch();
        click(main, R.id.llAbout);
        // The about row shows only a toast and opens no page.
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());

        openTermsPage(main, R.id.llPrivacy, PrivacyAgreeActivity.class, "https://policy.example/article?id=65");
        openTermsPage(main, R.id.llAgreement, UserAgreeActivity.class, "https://docs.example/article?id=64");
        // Opening and closing the terms pages leaves the main screen open.
        assertFalse(main.isFinishing());
    }
}
