/*
 * Result screen that shows a cleaned-size message built from a string resource and a random
 * megabyte figure; the back icon closes it.
 */
package com.landarix.wifi.ui.activity;

import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landarix.wifi.R;
import com.landarix.wifi.base.BaseActivity;

import java.util.Random;

public class ClearFinishActivity extends BaseActivity {
    @BindView(R.id.tvContent)
    TextView tvContent;

    @Override
    protected void initViews() {
        // nextFloat lies in [0, 1), so the value spans 551 to 1023. For 0.5 it is 236.5 + 551 =
        // 787.5, cut to 787.
        int clearFile = (int) ((new Random().nextFloat() * 473.0f) + 551.0f);
        // The figure is passed as text such as 787MB into the clear_finish format, and fromHtml
        // renders any markup that string contains.
        tvContent.setText(Html.fromHtml(getResources().getString(R.string.clear_finish, clearFile + "MB")));
    }

    @OnClick(R.id.ivBack)
    public void onViewClicked() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_clear_finish;
    }
}
