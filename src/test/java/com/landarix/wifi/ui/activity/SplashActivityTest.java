/*
 * Robolectric tests of the splash screen: the consent dialog tagged privice, its two checkboxes
 * and links, the location request after consent, and the delayed start of MainActivity.
 */
package com.landarix.wifi.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.DialogFragment;

import com.landarix.wifi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private static SplashActivity launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    private static DialogFragment privacyDialog(SplashActivity splash) {
        // Returns null once the dialog has been removed.
        return (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("privice");
    }

    private static View dialogView(SplashActivity splash, int id) {
        return privacyDialog(splash).getDialog().findViewById(id);
    }

    private static String opened(SplashActivity splash) {
        // Takes the next started intent, so each call sees a new one. It throws when nothing was
        // started.
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Ticks both boxes and confirms. The result is the last permission request, or null when none
     * was made.
     */
    private static ShadowActivity.PermissionsRequest agree(SplashActivity splash) {
        ((CheckBox) dialogView(splash, R.id.yinsi)).setChecked(true);
        ((CheckBox) dialogView(splash, R.id.fuwu)).setChecked(true);
        dialogView(splash, R.id.confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The permission request is started as an activity: leave only what the splash opens.
        shadowOf(splash).clearNextStartedActivities();
        return shadowOf(splash).getLastRequestedPermission();
    }

    @Test
    public void agreeingNeedsBothBoxesThenAsksLocationAndOpensMainAfterGrant() {
        SplashActivity splash = launch();
        // With no box ticked, confirming only shows a toast.
        dialogView(splash, R.id.confirm).performClick();
        assertEquals("请先同意条款", ShadowToast.getTextOfLatestToast());
        // Clearing the toasts proves that the next assertion sees a new toast.
        ShadowToast.reset();
        ((CheckBox) dialogView(splash, R.id.yinsi)).setChecked(true);
        // One ticked box is not enough: the dialog stays open and no permission is requested.
        dialogView(splash, R.id.confirm).performClick();
        assertEquals("请先同意条款", ShadowToast.getTextOfLatestToast());
        assertTrue(privacyDialog(splash).getDialog().isShowing());
        assertNull(shadowOf(splash).getLastRequestedPermission());

        ShadowActivity.PermissionsRequest request = agree(splash);
        // Agreeing removes the dialog fragment and requests only fine location.
        assertNull(privacyDialog(splash));
        assertArrayEquals(new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, request.requestedPermissions);

        // Forwards a grant as the platform would answer the request.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        // MainActivity starts 2500 ms after the answer: nothing at 2499 ms, and it opens after one
        // more millisecond.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2499));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(MainActivity.class.getName(), opened(splash));
        assertTrue(splash.isFinishing());

        // Consent was saved: a later launch shows no dialog and goes straight to the permission.
        SplashActivity later = launch();
        // A new activity in the same app reads the saved consent.
        assertNull(privacyDialog(later));
        assertNotNull(shadowOf(later).getLastRequestedPermission());
    }

    @Test
    public void refusedLocationStillOpensMain() {
        SplashActivity splash = launch();
        ShadowActivity.PermissionsRequest request = agree(splash);
        // A refusal takes the same path as a grant: MainActivity opens after the same delay.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(MainActivity.class.getName(), opened(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void grantedLocationOpensMainWithoutAsking() {
        // With the permission granted beforehand, the next step runs without a request.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        SplashActivity splash = launch();
        agree(splash);
        assertNull(shadowOf(splash).getLastRequestedPermission());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(MainActivity.class.getName(), opened(splash));
    }

    @Test
    public void dialogSurvivesARecreatedSplashAndShowsAgainAfterDismissal() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        // Recreating restores the dialog from saved state. Exactly one fragment afterwards means
        // the new activity added no second dialog.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        SplashActivity splash = controller.get();
        assertEquals(1, splash.getSupportFragmentManager().getFragments().size());
        assertTrue(privacyDialog(splash).getDialog().isShowing());

        DialogFragment dialog = privacyDialog(splash);
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        // The same fragment is shown again under the same tag, and it still works for agreeing.
        dialog.show(splash.getSupportFragmentManager(), "privice");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.getDialog().isShowing());
        assertNotNull(agree(splash));
    }

    @Test
    public void disagreeingClosesTheSplashAndTheDialogReturnsNextLaunch() {
        SplashActivity splash = launch();
        // Disagreeing finishes the splash without starting any activity.
        dialogView(splash, R.id.unconfirm).performClick();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        // A new launch shows the dialog again, so a refusal is not saved.
        assertTrue(privacyDialog(launch()).getDialog().isShowing());
    }

    @Test
    public void dialogLinksOpenTheTermsPages() {
        SplashActivity splash = launch();
        // Each link opens its terms page and leaves the splash open.
        dialogView(splash, R.id.jumpToYinsi).performClick();
        assertEquals(PrivacyAgreeActivity.class.getName(), opened(splash));
        dialogView(splash, R.id.jumpToFuwu).performClick();
        assertEquals(UserAgreeActivity.class.getName(), opened(splash));
        assertFalse(splash.isFinishing());
    }
}
