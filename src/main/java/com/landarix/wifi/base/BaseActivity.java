/*
 * Base activity: a subclass gives its layout id and sets up its views in initViews, which runs
 * only after ButterKnife has filled the bound fields.
 */
package com.landarix.wifi.base;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Sets the content view from getLayoutId, binds the views with ButterKnife, then calls initViews.
 */
public abstract class BaseActivity extends FragmentActivity {
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        initViews();
    }

    public abstract int getLayoutId();

    protected abstract void initViews();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bindings made in onCreate; onCreate must have run, or unbinder is null
        // here.
        unbinder.unbind();
    }
}
