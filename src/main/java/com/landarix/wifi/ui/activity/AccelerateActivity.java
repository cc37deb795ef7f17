/*
 * Plays a bundled Lottie animation once, then closes the screen with result code 4 so the caller's
 * onActivityResult can tell that the run finished. The back icon closes it early without setting
 * that code.
 */
package com.landarix.wifi.ui.activity;

import android.animation.ValueAnimator;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.landarix.wifi.R;
import com.landarix.wifi.base.BaseActivity;

public class AccelerateActivity extends BaseActivity {
    @BindView(R.id.lavAnimate)
    LottieAnimationView lavAnimate;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @Override
    protected void initViews() {
        tvTitle.setText("手机加速");
        // The animation's bitmap layers are read from the images folder under assets.
        lavAnimate.setImageAssetsFolder("images");
        lavAnimate.setAnimation("accelerate.json");
        lavAnimate.playAnimation();
        lavAnimate.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Only the frame where progress reaches exactly 1.0, the end of the single run,
                // acts here; earlier frames do nothing.
                if (animation.getAnimatedFraction() == 1.0f) {
                    AccelerateActivity.this.setResult(4);
                    AccelerateActivity.this.finish();
                }
            }
        });
    }

    /**
     * Leaving through the back icon sets no result, so the caller gets the default canceled result
     * rather than 4.
     */
    @OnClick(R.id.ivBack)
    public void onViewClicked() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_accelerate;
    }
}
