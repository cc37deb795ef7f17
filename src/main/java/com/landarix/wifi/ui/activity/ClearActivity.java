/*
 * Plays a cleaning animation once, then opens ClearFinishActivity and finishes itself, so pressing
 * back on the result screen does not return here. The back icon closes the screen without opening
 * the result screen.
 */
package com.landarix.wifi.ui.activity;

import android.animation.ValueAnimator;
import android.content.Intent;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.landarix.wifi.R;
import com.landarix.wifi.base.BaseActivity;

public class ClearActivity extends BaseActivity {
    @BindView(R.id.lavAnimate)
    LottieAnimationView lavAnimate;

    @Override
    protected void initViews() {
        lavAnimate.setImageAssetsFolder("images");
        lavAnimate.setAnimation("clear.json");
        lavAnimate.playAnimation();
        lavAnimate.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Acts only on the final frame, where the fraction equals 1.0. Starting the next
                // screen before finish hands the user straight to the result.
                if (animation.getAnimatedFraction() == 1.0f) {
                    ClearActivity.this.startActivity(new Intent(ClearActivity.this, ClearFinishActivity.class));
                    ClearActivity.this.finish();
                }
            }
        });
    }

    @OnClick(R.id.ivBack)
    public void onViewClicked() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_clear;
    }
}
