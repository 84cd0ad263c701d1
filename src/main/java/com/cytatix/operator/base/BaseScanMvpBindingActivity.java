/*
 * Adds a presenter to the scan binding activity. The presenter is created and attached before the
 * parent's page setup, so the init hooks can use it, and it is destroyed after the parent releases
 * its resources. Subclasses request injection.
 */
package com.cytatix.operator.base;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public abstract class BaseScanMvpBindingActivity<R extends ViewBinding, T extends Presenter>
        extends BaseScanBindingActivity<R> {

    protected T presenter;

    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attach(this);
        }
        super.initPage(savedInstanceState);
    }

    @CallSuper
    @Override
    protected void releaseResources() {
        super.releaseResources();
        if (presenter != null) {
            // The presenter is destroyed only after the parent has released its own resources.
            presenter.onDestroy();
        }
    }

    protected abstract T createPresenter();

    @Override
    public boolean needsInjection() {
        return true;
    }
}
