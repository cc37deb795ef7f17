/*
 * Each screen has an ask method and, for two of them, a result method that the activity forwards
 * its onRequestPermissionsResult to. ask runs the next step at once when every permission is held;
 * otherwise the step runs later from the result method. MainActivity has only an ask method here,
 * and it shares the location request code with the splash screen.
 */
package com.landarix.wifi.network;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.landarix.wifi.ui.activity.GarbageActivity;
import com.landarix.wifi.ui.activity.MainActivity;
import com.landarix.wifi.ui.activity.SplashActivity;

/**
 * Runtime permissions: location, which Wi-Fi scan results need, and external storage for the
 * junk scan. A granted set calls the screen's next step (onPermissionsGranted, scanStorage or
 * showHome), a refused one its onPermissionsDenied.
 */
public class PermissionHelper {
    /**
     * The request codes tell the result methods which request an answer belongs to.
     */
    private static final int REQUEST_LOCATION = 100;
    private static final int REQUEST_STORAGE = 101;
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION};
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static void requestPermissions(SplashActivity activity) {
        ask(activity, LOCATION, REQUEST_LOCATION, activity::onPermissionsGranted);
    }

    /**
     * Answers with any other request code are ignored.
     */
    public static void onRequestPermissionsResult(SplashActivity activity, int requestCode, int[] grantResults) {
        answer(requestCode == REQUEST_LOCATION, grantResults, activity::onPermissionsGranted,
                activity::onPermissionsDenied);
    }

    public static void checkPermissions(GarbageActivity activity) {
        ask(activity, STORAGE, REQUEST_STORAGE, activity::scanStorage);
    }

    public static void handlePermissionsResult(GarbageActivity activity, int requestCode, int[] grantResults) {
        answer(requestCode == REQUEST_STORAGE, grantResults, activity::scanStorage,
                activity::onPermissionsDenied);
    }

    public static void request(MainActivity activity) {
        ask(activity, LOCATION, REQUEST_LOCATION, activity::showHome);
    }

    /**
     * When the permissions are already held, granted runs synchronously inside this call, before
     * it returns.
     */
    private static void ask(Activity activity, String[] permissions, int requestCode, Runnable granted) {
        if (hasPermissions(activity, permissions)) {
            granted.run();
        } else {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
    }

    /**
     * ours is false for an answer to another request, and then neither step runs.
     */
    private static void answer(boolean ours, int[] grantResults, Runnable granted, Runnable refused) {
        if (!ours) {
            return;
        }
        if (allGranted(grantResults)) {
            granted.run();
        } else {
            refused.run();
        }
    }

    /**
     * All permissions must be held. One that is missing makes ask request the whole array again.
     */
    private static boolean hasPermissions(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private static boolean allGranted(int[] grantResults) {
        // An empty array, which the platform gives when a request is interrupted, counts as
        // refused.
        if (grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
