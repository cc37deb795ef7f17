/*
 * Gates app start on a one-time privacy dialog, then requests permissions and moves on to
 * MainActivity. On first launch the stored flag is true, so the dialog shows and initViews returns
 * early; agreeing clears the flag and calls initViews again, which now goes straight to the
 * permission request. Declining closes the app screen. The permission result goes to
 * PermissionHelper, and granted and denied both lead to the same delayed switch.
 */
package com.landarix.wifi.ui.activity;

import android.content.Intent;
import android.os.Handler;

import com.landarix.wifi.R;
import com.landarix.wifi.network.PermissionHelper;
import com.landarix.wifi.network.SharedPrefs;
import com.landarix.wifi.base.BaseActivity;
import com.landarix.wifi.ui.dialog.PrivacyDialogFragment;

public class SplashActivity extends BaseActivity {

    /**
     * Kept as a field so the agree callback can dismiss the dialog that owns it.
     */
    private PrivacyDialogFragment privacyDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initViews() {
        boolean first = (boolean) SharedPrefs.get(this, "first", true);
        if (first) {
            privacyDialog = new PrivacyDialogFragment(new PrivacyDialogFragment.PrivacyListener() {
                @Override
                public void onAgree() {
                    SharedPrefs.put(SplashActivity.this, "first", false);
                    privacyDialog.dismiss();
                    // Re-running initViews reads the flag just saved as false and skips the
                    // dialog.
                    initViews();
                }

                @Override
                public void onDisagree() {
                    finish();
                }
            });
            privacyDialog.show(getSupportFragmentManager(), "privice");
            return;
        }
        PermissionHelper.requestPermissions(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    public void onPermissionsGranted() {
        openMainLater();
    }

    public void onPermissionsDenied() {
        openMainLater();
    }

    private void openMainLater() {
        // The Handler posts to the creating thread's looper; after 2500 ms it opens MainActivity
        // and finishes so back does not return here.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(intent);
                finish();

            }
        }, 2500);
    }
}
