/*
 * Plays a speed-test animation and finishes when it reaches its last frame, returning result code
 * 2 to the caller. initViews depends on the bound title and animation fields, and the back icon
 * finishes without a result.
 */
package com.landarix.wifi.ui.activity;

import android.animation.ValueAnimator;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.landarix.wifi.R;
import com.landarix.wifi.base.BaseActivity;

/**
 * 网络测速
 */
public class VelocityActivity extends BaseActivity {
    @BindView(R.id.tvTitle) TextView tvTitle;
    @BindView(R.id.lavAnimate) LottieAnimationView lavAnimate;

    @Override public int getLayoutId() {
        return R.layout.activity_velocity;
    }

    @Override protected void initViews() {
        tvTitle.setText("网络测速");

        lavAnimate.setImageAssetsFolder("images");
        lavAnimate.setAnimation("velocity.json");
        lavAnimate.playAnimation();
        lavAnimate.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override public void onAnimationUpdate(ValueAnimator animation) {
                // Checks for the exact end fraction so the result is set once, on the final frame.
                if (animation.getAnimatedFraction() == 1.0f) {
                    setResult(2);
                    finish();
                }
            }
        });
    }

    @OnClick(R.id.ivBack) public void onViewClicked() {
        finish();
    }

}
