/*
 * Plays a safety-check animation from its own asset folder and closes the screen when it ends,
 * returning result code 1 to the caller. The animation update listener is the only path that sets
 * a result; leaving through the back icon just finishes. initViews needs the bound title and
 * animation fields.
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
 * 安全检测
 */
public class SafetyActivity extends BaseActivity {
    @BindView(R.id.tvTitle) TextView tvTitle;
    @BindView(R.id.lavAnimate) LottieAnimationView lavAnimate;

    @Override public int getLayoutId() {
        return R.layout.activity_safety;
    }

    @Override protected void initViews() {
        tvTitle.setText("安全检测");

        lavAnimate.setImageAssetsFolder("safety/images");
        lavAnimate.setAnimation("safety/jiance.json");
        lavAnimate.playAnimation();
        lavAnimate.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override public void onAnimationUpdate(ValueAnimator animation) {
                // Fires only on the frame where the fraction reaches exactly 1.0, so the result is
                // set once at the end.
                if (animation.getAnimatedFraction() == 1.0f) {
                    setResult(1);
                    finish();
                }
            }
        });
    }

    @OnClick(R.id.ivBack) public void onViewClicked() {
        finish();
    }
}
