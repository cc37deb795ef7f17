/*
 * Plays a bundled Lottie animation once, then finishes with result code 5 so the calling screen's
 * onActivityResult sees that it completed. The back icon leaves early without that code.
 */
package com.landarix.wifi.ui.activity;

import android.animation.ValueAnimator;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.landarix.wifi.R;
import com.landarix.wifi.base.BaseActivity;

public class CoolActivity extends BaseActivity {
    @BindView(R.id.lavAnimate)
    LottieAnimationView lavAnimate;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @Override
    protected void initViews() {
        this.tvTitle.setText("手机降温");
        // Bitmaps used by the animation are resolved from the images folder in assets.
        this.lavAnimate.setImageAssetsFolder("images");
        this.lavAnimate.setAnimation("cool.json");
        this.lavAnimate.playAnimation();
        this.lavAnimate.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Only when the fraction reaches exactly 1.0 on the last frame is the result set
                // and the screen closed.
                if (animation.getAnimatedFraction() == 1.0f) {
                    CoolActivity.this.setResult(5);
                    CoolActivity.this.finish();
                }
            }
        });
    }

    /**
     * An early exit here leaves the result at the default canceled value, not 5.
     */
    @OnClick(R.id.ivBack)
    public void onViewClicked() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cool;
    }
}
