/*
 * Adds a presenter to the view-binding activity base. The presenter is created and attached to
 * this activity before the parent's page setup runs, so it exists during that setup, and it is
 * destroyed after the parent releases its resources. Subclasses request injection.
 */
package com.cytatix.operator.base;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public abstract class BaseMvpBindingActivity<R extends ViewBinding, T extends Presenter>
        extends BaseBindingActivity<R> {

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
