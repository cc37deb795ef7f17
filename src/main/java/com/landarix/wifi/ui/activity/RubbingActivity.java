/*
 * Plays a Lottie animation under a fixed title and closes the screen once the animation ends,
 * handing result code 3 back to the caller. initViews reads the bound title and animation fields,
 * so it has to run after they are bound. The back icon closes the screen without setting that
 * result.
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
 * 防蹭网
 */
public class RubbingActivity extends BaseActivity {
    @BindView(R.id.tvTitle) TextView tvTitle;
    @BindView(R.id.lavAnimate) LottieAnimationView lavAnimate;

    @Override public int getLayoutId() {
        return R.layout.activity_rubbing;
    }

    @Override protected void initViews() {
        tvTitle.setText("防蹭网");

        lavAnimate.setImageAssetsFolder("images");
        lavAnimate.setAnimation("rubbing.json");
        lavAnimate.playAnimation();
        lavAnimate.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override public void onAnimationUpdate(ValueAnimator animation) {
                // Update callbacks arrive once per frame; only the frame whose fraction equals 1.0
                // sets the result and finishes.
                if (animation.getAnimatedFraction() == 1.0f) {
                    setResult(3);
                    finish();
                }
            }
        });
    }

    @OnClick(R.id.ivBack) public void onViewClicked() {
        finish();
    }

}
