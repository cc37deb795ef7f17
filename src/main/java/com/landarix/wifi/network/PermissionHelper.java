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
 * junk scan. A granted set calls the screen's setupSystemBars, a refused one its
 * showPermissionDeniedDialog.
 */
public class PermissionHelper {
    private static final int REQUEST_LOCATION = 100;
    private static final int REQUEST_STORAGE = 101;
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION};
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static void requestPermissions(SplashActivity activity) {
        if (hasPermissions(activity, LOCATION)) {
            activity.setupSystemBars();
        } else {
            ActivityCompat.requestPermissions(activity, LOCATION, REQUEST_LOCATION);
        }
    }

    public static void onRequestPermissionsResult(SplashActivity activity, int requestCode, int[] grantResults) {
        if (requestCode != REQUEST_LOCATION) {
            return;
        }
        if (allGranted(grantResults)) {
            activity.setupSystemBars();
        } else {
            activity.showPermissionDeniedDialog();
        }
    }

    public static void checkPermissions(GarbageActivity activity) {
        if (hasPermissions(activity, STORAGE)) {
            activity.setupSystemBars();
        } else {
            ActivityCompat.requestPermissions(activity, STORAGE, REQUEST_STORAGE);
        }
    }

    public static void handlePermissionsResult(GarbageActivity activity, int requestCode, int[] grantResults) {
        if (requestCode != REQUEST_STORAGE) {
            return;
        }
        if (allGranted(grantResults)) {
            activity.setupSystemBars();
        } else {
            activity.showPermissionDeniedDialog();
        }
    }

    public static void request(MainActivity activity) {
        if (hasPermissions(activity, LOCATION)) {
            activity.setupSystemBars();
        } else {
            ActivityCompat.requestPermissions(activity, LOCATION, REQUEST_LOCATION);
        }
    }

    private static boolean hasPermissions(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private static boolean allGranted(int[] grantResults) {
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
