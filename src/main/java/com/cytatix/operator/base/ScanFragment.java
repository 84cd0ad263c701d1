/*
 * Makes the fragment the scan target of its host ScanActivity. The callback from
 * createScanCallback is installed when the fragment is created, un-hidden or made visible, so
 * among several fragments the one most recently shown receives codes. Under any other host
 * activity, nothing happens.
 */
package com.cytatix.operator.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.cytatix.operator.scan.KeyEventHandler;

public abstract class ScanFragment extends BaseFragment {

    /**
     * Each call builds a new callback, which replaces whatever the activity held before.
     */
    public void registerScanCallback() {
        if (getActivity() instanceof ScanActivity) {
            ((ScanActivity) getActivity()).setScanCallback(createScanCallback());
        }
    }

    public abstract KeyEventHandler.ScanDataListener createScanCallback();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerScanCallback();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            registerScanCallback();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            registerScanCallback();
        }
    }

}
