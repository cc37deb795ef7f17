/*
 * Supplies the fragment_lose layout to BaseFragment; initViews is empty, so the screen is the
 * layout as inflated.
 */
package com.landarix.wifi.ui.fragment.lose;

import android.view.View;

import com.landarix.wifi.R;
import com.landarix.wifi.base.BaseFragment;

public class LoseFragment extends BaseFragment {


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lose;
    }

    @Override
    protected void initViews(View view) {

    }


}
