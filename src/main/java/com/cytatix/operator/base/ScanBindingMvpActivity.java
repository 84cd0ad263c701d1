/*
 * Adds a ViewBinding layout and a presenter to ScanActivity. initPage first runs the scan setup,
 * then creates and attaches the presenter, then creates the binding. onPreInit, initViews and
 * onPostInit follow, and only after them is the binding root set as the content view, so initViews
 * works on views not yet attached to the window. ButterKnife binding is switched off, and the
 * presenter is destroyed on release.
 */
package com.cytatix.operator.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public abstract class ScanBindingMvpActivity<R extends ViewBinding, T extends Presenter> extends ScanActivity {

    protected R binding;
    protected T presenter;

    @CallSuper
    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        super.initPage(savedInstanceState);
        // createPresenter may return null, in which case attach and onDestroy are skipped.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attach(this);
        }
        binding = createBinding();
        onPreInit();
        initViews();
        onPostInit();
        // createBinding must not return null, or getRoot throws here.
        setRootView(binding.getRoot());
    }

    protected abstract R createBinding();

    protected void setRootView(View root) {
        setContentView(root);
    }

    protected void onPreInit() {
    }

    protected void onPostInit() {
    }

    @Override
    protected boolean shouldBindButterKnife() {
        return false;
    }

    protected abstract void initViews();

    @Override
    public boolean needsInjection() {
        return true;
    }

    protected abstract T createPresenter();

    @CallSuper
    @Override
    protected void releaseResources() {
        super.releaseResources();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
