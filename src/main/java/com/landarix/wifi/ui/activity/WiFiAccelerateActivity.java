/*
 * Plays an acceleration animation and, when it ends, saves the finish time and a random percentage
 * in shared preferences before returning RESULT_OK to the caller. Leaving through the back icon
 * skips both the save and the result.
 */
package com.landarix.wifi.ui.activity;

import android.animation.ValueAnimator;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.landarix.wifi.R;
import com.landarix.wifi.network.SharedPrefs;
import com.landarix.wifi.network.TimeUtil;
import com.landarix.wifi.base.BaseActivity;

import java.util.Random;

/**
 * WIFI加速
 */
public class WiFiAccelerateActivity extends BaseActivity {
    @BindView(R.id.tvTitle) TextView tvTitle;
    @BindView(R.id.lavAnimate) LottieAnimationView lavAnimate;

    @Override public int getLayoutId() {
        return R.layout.activity_wifi_accelerate;
    }

    @Override protected void initViews() {
        tvTitle.setText("WiFi-加速");

        lavAnimate.setImageAssetsFolder("wifi_jiasu/images");
        lavAnimate.setAnimation("wifi_jiasu/wifi_jiasu.json");
        lavAnimate.playAnimation();
        lavAnimate.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override public void onAnimationUpdate(ValueAnimator animation) {
                if (animation.getAnimatedFraction() == 1.0f) {
                    // Home shows "网络已加速" with this figure for 30 minutes from this time.
                    SharedPrefs.put(WiFiAccelerateActivity.this, "ACCELERATE_COMPLETE_TIME", TimeUtil.currentTime());
                    // nextInt(41) yields 0 to 40, so the stored text runs from "10%" to "50%"; a
                    // draw of 23 stores "33%".
                    SharedPrefs.put(WiFiAccelerateActivity.this, "ACCELERATE_COMPLETE", (new Random().nextInt(41) + 10) + "%");
                    // Both values are saved before setResult and finish, so the caller can read
                    // them when it handles the result.
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }

    @OnClick(R.id.ivBack) public void onViewClicked() {
        finish();
    }

}
