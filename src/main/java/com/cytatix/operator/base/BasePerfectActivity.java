/*
 * Activity base that creates and attaches a presenter, then runs initViews, initData and
 * initListeners in that fixed order. initPage is final, so subclasses cannot change this order.
 * The presenter is destroyed after the parent releases its resources, and messages are shown as
 * toasts.
 */
package com.cytatix.operator.base;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

/**
 * desc : Activity基类
 */
public abstract class BasePerfectActivity<T extends Presenter> extends BaseBizActivity implements BaseView {

    protected T presenter;

    @Override
    protected final void initPage(@Nullable Bundle savedInstanceState) {
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attach(this);
        }
        initViews();
        initData();
        initListeners();
    }

    @CallSuper
    @Override
    protected void releaseResources() {
        super.releaseResources();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    protected void initViews() {
    }

    protected void initListeners() {
    }

    protected abstract void initData();

    protected abstract T createPresenter();

    @Override
    public void showMessage(String message) {
        showToast(message);
    }
}
