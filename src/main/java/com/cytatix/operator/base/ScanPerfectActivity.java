/*
 * A ScanActivity base with a presenter. After the scan setup, initPage creates the presenter and
 * attaches it with this activity as its BaseView, skipping a null presenter, then runs onPreInit,
 * initViews and onPostInit. releaseResources destroys the presenter after the scan manager is
 * released.
 */
package com.cytatix.operator.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

public abstract class ScanPerfectActivity<T extends Presenter> extends ScanActivity implements BaseView {

    public T presenter;

    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        super.initPage(savedInstanceState);

        presenter = createPresenter();
        if (presenter != null) {
            presenter.attach(this);
        }
        onPreInit();
        initViews();
        onPostInit();
    }

    protected void onPreInit() {
    }

    protected void onPostInit() {
    }

    protected abstract void initViews();

    protected abstract T createPresenter();

    @Override
    protected void releaseResources() {
        super.releaseResources();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

}
