/*
 * Scans storage for files, then plays a scan animation that shows file paths in step with its
 * progress, and at the end either opens ClearActivity or returns result code 6, depending on the
 * index extra. Start-up only asks PermissionHelper to check permissions. scanStorage runs the scan
 * on a background thread and posts playScanAnimation back to the main thread, while
 * onPermissionsDenied closes the screen. scannedFiles is written by that thread and read by the
 * animation listener, which is attached only after the scan completes.
 */
package com.landarix.wifi.ui.activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.landarix.wifi.R;
import com.landarix.wifi.network.FileScanner;
import com.landarix.wifi.network.PermissionHelper;
import com.landarix.wifi.base.BaseActivity;

import java.io.File;
import java.util.List;
import java.util.Map;

public class GarbageActivity extends BaseActivity {
    @BindView(R.id.lavAnimate)
    LottieAnimationView lavAnimate;
    /**
     * Taken from the index extra, default 0. With 0, ClearActivity opens after the animation; with
     * 1, the title changes and result 6 is returned; any other value just finishes.
     */
    private int mode;
    @BindView(R.id.tvFilePath)
    TextView tvFilePath;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * Filled by the worker thread in scanStorage and null before then. Each entry is expected to
     * hold a File under the key fPath.
     */
    private List<Map<String, Object>> scannedFiles;


    @Override
    protected void initViews() {
        mode = getIntent().getIntExtra("index", 0);
        // The scan and the animation start in scanStorage, not here.
        PermissionHelper.checkPermissions(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.handlePermissionsResult(this, requestCode, grantResults);
    }


    public void scanStorage() {
        FileScanner fileScan = FileScanner.getInstance();
        String extStorage = fileScan.getExternalStoragePath();
        String emulatedPath = fileScan.getEmulatedStoragePath();
        // FileScanner's emulated storage path is used whenever it is non-null; otherwise the
        // external storage path is scanned.
        String rootPath = emulatedPath != null ? emulatedPath : extStorage;
        // 获取所有文件, on a thread of its own so that a large storage does not freeze the screen
        new Thread(() -> {
            // Runs off the main thread; views are touched only after switching back through
            // runOnUiThread.
            scannedFiles = fileScan.scanFiles(rootPath);
            runOnUiThread(() -> {
                // A screen destroyed during the scan has no views left to animate.
                if (!isDestroyed()) {
                    playScanAnimation();
                }
            });
        }).start();
    }

    private void playScanAnimation() {
        if (mode == 1) {
            tvTitle.setText("病毒查杀");
        }
        lavAnimate.setImageAssetsFolder("images");
        lavAnimate.setAnimation("saomiao.json");
        lavAnimate.playAnimation();
        lavAnimate.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = animation.getAnimatedFraction();
                if (fraction < 1) {
                    // show the scanned file whose index matches the animation progress
                    for (int i = 0; i < scannedFiles.size(); i++) {
                        // Progress maps to an index from 0 to 384. With 100 scanned files,
                        // fraction 0.2 gives 77 and shows entry 77's path, while 0.3 gives 115,
                        // which is above the size, so the path line is hidden and nothing here
                        // shows it again. When the index equals the size, neither branch matches
                        // and the last path stays. An empty list leaves the text unchanged.
                        int item = (int) (385 * fraction);
                        if (item == i) {
                            File f = (File) scannedFiles.get(i).get("fPath");
                            tvFilePath.setText(f.getAbsolutePath());
                        } else if (item > scannedFiles.size()) {
                            tvFilePath.setVisibility(View.GONE);
                        }
                    }
                } else if (fraction == 1) {
                    // Runs on the final frame, where the fraction is exactly 1.0. Every mode ends
                    // in finish, so only mode 0 leaves another screen open.
                    if (mode == 0) {
                        Intent intent = new Intent(GarbageActivity.this, ClearActivity.class);
                        startActivity(intent);
                    } else if (mode == 1) {
                        setResult(6);
                    }
                    finish();
                }
            }
        });
    }

    /**
     * Closing on denial means no scan runs and no result code is set.
     */
    public void onPermissionsDenied() {
        finish();
    }

    @OnClick(R.id.ivBack)
    public void onViewClicked() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_garbage;
    }
}
