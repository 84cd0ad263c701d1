/*
 * Adds a presenter to the view-binding fragment base. The presenter is created and attached before
 * the parent's onActivityCreated so it exists during that setup, and it is destroyed after the
 * parent tears down the view.
 */
package com.cytatix.operator.base;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * desc : MVP范式的Fragment基类
 */
public abstract class BaseMvpBindingFragment<R extends ViewBinding, T extends Presenter>
    extends BaseBindingFragment<R> {

    protected T presenter;

    @Override
    @CallSuper
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attach(this);
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    @CallSuper
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            // A new presenter is created on each onActivityCreated, so the one destroyed here is
            // never reused.
            presenter.onDestroy();
        }
    }

    protected abstract T createPresenter();

    @Override
    public boolean needsInjection() {
        return true;
    }
}
