/*
 * Home screen with a two-page ViewPager (HomeFragment, VideoFragment) and a bottom bar whose icon
 * and label highlights follow the current page. Taps on the video tab, swipes and single taps on
 * the home tab all go through selectTab, which resets the highlights, marks the chosen tab and
 * moves the pager. A double tap on the home tab goes to the callback registered through
 * setDoubleClickCallback.
 */
package com.landarix.wifi.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.landarix.wifi.R;
import com.landarix.wifi.network.DoubleClickListener;
import com.landarix.wifi.base.BaseActivity;
import com.landarix.wifi.ui.fragment.home.HomeFragment;
import com.landarix.wifi.ui.fragment.video.VideoFragment;

public class MainActivity extends BaseActivity {
    /**
     * Set by setDoubleClickCallback. A double tap on the home tab dereferences it, so it has to be
     * registered before that can happen.
     */
    private DoubleClickCallback doubleClickCallback;
    @BindView(R.id.ivHome)
    ImageView ivHome;
    @BindView(R.id.ivInformation)
    ImageView ivInformation;
    @BindView(R.id.ivLose)
    ImageView ivLose;
    @BindView(R.id.ivVideo)
    ImageView ivVideo;
    @BindView(R.id.llHome)
    LinearLayout llHome;
    @BindView(R.id.tvHome)
    TextView tvHome;
    @BindView(R.id.tvInformation)
    TextView tvInformation;
    @BindView(R.id.tvLose)
    TextView tvLose;
    @BindView(R.id.tvVideo)
    TextView tvVideo;
    @BindView(R.id.vpLayout)
    ViewPager vpLayout;

    /**
     * Implemented by whatever registers itself through setDoubleClickCallback to react to a double
     * tap on the home tab.
     */
    public interface DoubleClickCallback {
        void onDoubleClick();
    }

    @Override
    protected void initViews() {
        initViewPager();
        // Starts with the home tab highlighted and page 0 shown, the same state selectTab(0)
        // produces.
        this.ivHome.setSelected(true);
        this.tvHome.setSelected(true);
        this.vpLayout.setCurrentItem(0);
        // setOnClickListener keeps one listener per view, so of this listener and the one the
        // binding class puts on llHome, only the one set later runs. super.onClick runs first so
        // that DoubleClickListener's own handling sees every tap.
        this.llHome.setOnClickListener(new DoubleClickListener() {
            @Override
            public void onDoubleClick(View v) {
                MainActivity.this.doubleClickCallback.onDoubleClick();
            }

            @Override
            public void onClick(View v) {
                super.onClick(v);
                MainActivity.this.selectTab(0);
            }
        });
    }

    @OnClick({R.id.llHome, R.id.llInformation, R.id.llLose, R.id.llVideo})
    public void onViewClicked(View view) {
        // Only the video tab acts here; clicks on llInformation and llLose have no effect, and a
        // click on llHome reaches this method only if the binding's listener is still attached.
        if (view.getId() == R.id.llVideo) {
            selectTab(1);
        }
    }

    /**
     * Clears the home and video highlights first so that one of them at most stays marked.
     * selectTab(1) unmarks home, marks video and shows page 1. An index other than 0 or 1 leaves
     * both unmarked, and the information and lose tabs are never marked here.
     */
    private void selectTab(int index) {
        this.ivHome.setSelected(false);
        this.tvHome.setSelected(false);
        this.ivVideo.setSelected(false);
        this.tvVideo.setSelected(false);
        if (index == 0) {
            this.ivHome.setSelected(true);
            this.tvHome.setSelected(true);
        } else if (index == 1) {
            this.ivVideo.setSelected(true);
            this.tvVideo.setSelected(true);
        }
        this.vpLayout.setCurrentItem(index);
    }

    private void initViewPager() {
        this.vpLayout.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    return new HomeFragment();
                }
                // getCount returns 2, so ViewPager asks only for positions 0 and 1 and this null
                // branch is not reached.
                if (position != 1) {
                    return null;
                }
                return new VideoFragment();
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        // Keeps the bottom bar in step when the user swipes between pages.
        this.vpLayout.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                MainActivity.this.selectTab(position);
                super.onPageSelected(position);
            }
        });
    }

    public void setDoubleClickCallback(DoubleClickCallback callback) {
        this.doubleClickCallback = callback;
    }

    /**
     * Moves the pager only; the tab highlight follows through onPageSelected when the page
     * actually changes.
     */
    public void showHome() {
        this.vpLayout.setCurrentItem(0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }
}
