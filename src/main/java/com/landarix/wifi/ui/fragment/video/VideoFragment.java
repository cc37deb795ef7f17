/*
 * Shows the fragment_video layout and reacts to taps on three rows: about, user agreement and
 * privacy. The click handling is declared with @OnClick, and VideoFragment_ViewBinding attaches
 * listeners that forward each tap to onViewClicked.
 */
package com.landarix.wifi.ui.fragment.video;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.landarix.wifi.R;
import com.landarix.wifi.network.ToastUtils;
import com.landarix.wifi.base.BaseFragment;
import com.landarix.wifi.ui.activity.PrivacyAgreeActivity;
import com.landarix.wifi.ui.activity.UserAgreeActivity;

public class VideoFragment extends BaseFragment {



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video;
    }

    @Override
    protected void initViews(View view) {

    }

    @OnClick({R.id.llAbout, R.id.llAgreement, R.id.llPrivacy})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.llAbout:
                ToastUtils.show(getActivity(), "当前已是最新版本");
                break;
            case R.id.llAgreement:
                startActivity(new Intent(getActivity(), UserAgreeActivity.class));
                break;
            case R.id.llPrivacy:
                startActivity(new Intent(getActivity(), PrivacyAgreeActivity.class));
                break;
        }
    }
}
