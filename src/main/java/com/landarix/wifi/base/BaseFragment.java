/*
 * Base fragment: it inflates a subclass's layout, binds it with ButterKnife and hands the view to
 * initViews before returning it.
 */
package com.landarix.wifi.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Inflates getLayoutId, binds the views with ButterKnife, then calls initViews.
 */
public abstract class BaseFragment extends Fragment {
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initViews(view);
        return view;
    }

    protected abstract int getLayoutId();

    protected abstract void initViews(View view);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds at onDestroyView, not onDestroy, because the view can be destroyed while the
        // fragment lives on; the next onCreateView binds again.
        unbinder.unbind();
    }
}
