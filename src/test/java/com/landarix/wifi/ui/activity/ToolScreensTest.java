/*
 * Drives the home screen's tool entries through Robolectric and checks the round trip. Each test
 * launches MainActivity, clicks a home view, builds whichever activity home started from that
 * intent, and runs it until it finishes. The finished screen's result code is then handed back to
 * home, and the test checks the toast home shows. launchMain sets the shared controller and main
 * fields, so opening, open, scan and returnToHome all need it called first. Lottie parsing runs in
 * place and the main looper is idled after each step, so each screen's timing plays out
 * synchronously inside one test.
 */
package com.landarix.wifi.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieTask;
import com.landarix.wifi.NetworkInputs;
import com.landarix.wifi.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/**
 * Runs on Robolectric so that started activities, results, toasts and the main looper can be
 * inspected and driven by hand.
 */
@RunWith(RobolectricTestRunner.class)
// Instrumented so that TimeUtil's clock follows Robolectric's.
@Config(instrumentedPackages = "com.landarix.wifi.network")
public class ToolScreensTest {
    /**
     * Kept beside main so that a test can pause and resume home later and trigger whatever it
     * refreshes on resume.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void loadAnimationsInPlace() {
        // Lottie parses on a background executor; run it in place so that idle plays to the end.
        LottieTask.EXECUTOR = Runnable::run;
    }

    @After
    public void idleClicks() {
        // Runs tasks left queued by a test's last click before teardown.
        idle();
    }

    private static void idle() {
        // Runs only the main-looper tasks that are already due. Delayed tasks wait for idleFor, as
        // the acceleration tip test shows.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void launchMain() {
        NetworkInputs.wifi();
        // setup() takes the activity through create, start, resume and visible in one call.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        idle();
    }

    /**
     * Only peeks the started intent and does not consume it, so returnToHome can still take the
     * matching for-result request later. The controller is returned unstarted so the caller
     * chooses how far the lifecycle goes.
     */
    private ActivityController<? extends Activity> opening(int id, Class<? extends Activity> screen) {
        main.findViewById(id).performClick();
        idle();
        Intent intent = shadowOf(main).peekNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent);
    }

    /** Clicks a home view and runs the screen it opens: its animation plays to the end. */
    private <T extends Activity> T open(int id, Class<T> screen) {
        return screen.cast(opening(id, screen).setup().get());
    }

    /** Runs a scan screen: onCreate leaves the storage scan to another thread, then the animation plays. */
    private GarbageActivity scan(int id) throws InterruptedException {
        ActivityController<? extends Activity> screen = opening(id, GarbageActivity.class);
        // Only created at this point, so the null composition below shows that the animation has
        // not loaded during onCreate.
        GarbageActivity scan = (GarbageActivity) screen.create().get();
        assertNull(((LottieAnimationView) scan.findViewById(R.id.lavAnimate)).getComposition());
        screen.start().resume().visible();
        // Polls for up to 500 rounds of 10 ms, about 5 seconds of real time. Each round idles the
        // looper so work posted back from the scan thread runs. The loop stops early once the
        // screen finishes; callers check finishing themselves.
        for (int i = 0; i < 500 && !scan.isFinishing(); i++) {
            Thread.sleep(10);
            idle();
        }
        return scan;
    }

    /** Hands the finished screen's result back to home, as the system does. */
    private void returnToHome(Activity screen) {
        assertTrue(screen.isFinishing());
        // Consumes the request that opening only peeked. Result data is passed as null, so home
        // sees only the code.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(request.intent, shadowOf(screen).getResultCode(), null);
        idle();
    }

    @Test
    public void toolScreensPlayTheirAnimationAndHomeToastsTheirResult() {
        // The SSID is passed in its quoted form, with 1 as the network id.
        NetworkInputs.connectWifi("\"Home\"", 1);
        launchMain();
        // The four arrays are parallel and indexed by i, so entries must be reordered together.
        int[] rows = {R.id.llSafety, R.id.llVelocity, R.id.llRubbing, R.id.llAccelerate, R.id.llCooling};
        Class<?>[] screens = {SafetyActivity.class, VelocityActivity.class, RubbingActivity.class,
                AccelerateActivity.class, CoolActivity.class};
        String[] titles = {"安全检测", "网络测速", "防蹭网", "手机加速", "手机降温"};
        String[] toasts = {"检测完毕", "当前网速为72Mbps", "当前已处于防蹭网状态", "手机已加速", "手机已降温"};
        for (int i = 0; i < rows.length; i++) {
            Activity screen = open(rows[i], screens[i].asSubclass(Activity.class));
            assertEquals(titles[i], ((TextView) screen.findViewById(R.id.tvTitle)).getText().toString());
            // Lets the animation finish, after which the screen has set its result.
            idle();
            // The expected result codes run 1 to 5 in row order, and each code selects the toast
            // checked below.
            assertEquals(i + 1, shadowOf(screen).getResultCode());
            returnToHome(screen);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void backFromAToolScreenGivesNoResultAndNoToast() {
        launchMain();
        // Created, not yet shown: the animation waits for the screen to show.
        Activity safety = opening(R.id.llSafety, SafetyActivity.class).create().get();
        // Back is pressed before the screen is shown, so it finishes without setting a result.
        safety.findViewById(R.id.ivBack).performClick();
        returnToHome(safety);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(safety).getResultCode());
        // A null value means home showed no toast at all during this test.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wifiAccelerationToastsAndHomeShowsTheTipFor30Minutes() {
        launchMain();
        TextView tip = main.findViewById(R.id.tvWifiAccelerateTip);
        assertEquals("当前网络可加速", tip.getText().toString());
        WiFiAccelerateActivity accelerate = open(R.id.btnAccelerate, WiFiAccelerateActivity.class);
        idle();
        assertEquals(Activity.RESULT_OK, shadowOf(accelerate).getResultCode());
        returnToHome(accelerate);
        assertEquals("WiFi加速完成", ShadowToast.getTextOfLatestToast());

        // Pausing and resuming makes home re-read the tip, which is how the elapsed time becomes
        // visible.
        controller.pause().resume();
        assertTrue(tip.getText().toString().matches("网络已加速\\d+%"));
        // The clock moves 29 minutes, still under 30, so the tip stays. One more minute reaches 30
        // and the tip reverts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(29));
        controller.pause().resume();
        assertTrue(tip.getText().toString().startsWith("网络已加速"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        controller.pause().resume();
        assertEquals("当前网络可加速", tip.getText().toString());
    }

    @Test
    public void junkCleanScansStorageThenCleansAndShowsTheSize() throws Exception {
        // Storage access is granted up front so the scan runs without stopping for a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Writes a one-byte file, the only file the test places on external storage, for the scan
        // to report.
        File junk = new File(Environment.getExternalStorageDirectory(), "cache/junk.tmp");
        junk.getParentFile().mkdirs();
        Files.write(junk.toPath(), new byte[] {1});
        launchMain();
        GarbageActivity garbage = scan(R.id.llCCleaner);
        TextView path = garbage.findViewById(R.id.tvFilePath);
        assertEquals(junk.getAbsolutePath(), path.getText().toString());
        assertTrue(garbage.isFinishing());

        // The flow goes garbage, then clear, then finish. Each screen is built from the plain
        // intent the previous one started.
        ClearActivity clear = Robolectric.buildActivity(ClearActivity.class,
                shadowOf(garbage).getNextStartedActivity()).setup().get();
        idle();
        assertTrue(clear.isFinishing());
        ClearFinishActivity finish = Robolectric.buildActivity(ClearFinishActivity.class,
                shadowOf(clear).getNextStartedActivity()).setup().get();
        String content = ((TextView) finish.findViewById(R.id.tvContent)).getText().toString();
        assertTrue(content, content.matches("已为您清理\\d+MB垃圾"));
        // Strips every non-digit to leave the MB figure. The figure is checked only against the
        // range 551 to 1023, not against the file written above.
        int size = Integer.parseInt(content.replaceAll("\\D", ""));
        assertTrue(size >= 551 && size <= 1023);
    }

    @Test
    public void junkCleanClosesWhenStorageIsRefused() {
        launchMain();
        // Storage permissions are not granted here, so the screen asks for them.
        GarbageActivity garbage = open(R.id.llCCleaner, GarbageActivity.class);
        ShadowActivity.PermissionsRequest request = shadowOf(garbage).getLastRequestedPermission();
        // Clears earlier starts so the null check at the end sees only what follows the denial.
        shadowOf(garbage).clearNextStartedActivities();
        garbage.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        idle();
        assertTrue(garbage.isFinishing());
        assertNull(shadowOf(garbage).getNextStartedActivity());
    }

    @Test
    public void virusScanIsTitledAndReportsTheSafeState() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        launchMain();
        GarbageActivity scan = scan(R.id.llVirusKilling);
        assertEquals("病毒查杀", ((TextView) scan.findViewById(R.id.tvTitle)).getText().toString());
        // The virus scan is expected to return result code 6.
        assertEquals(6, shadowOf(scan).getResultCode());
        returnToHome(scan);
        assertEquals("手机当前处于安全状态", ShadowToast.getTextOfLatestToast());
    }
}
