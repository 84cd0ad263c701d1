package com.cytatix.operator.base;

import d.a.m.a;
import d.a.m.b_2;

public class BasePresenter<T extends BaseView> implements Presenter<T> {

    private a disposables = new a();

    protected T view;

    protected void addDisposable(b_2 disposable) {
        // Null disposables are skipped.
        if (null != disposable) {
            disposables.c(disposable);
        }
    }

    protected a getDisposables() {
        return disposables;
    }

    protected void clearDisposables() {
        this.disposables.e();
    }

    @Override
    public void attach(T view) {
        this.view = view;
    }

    @Override
    public void onDestroy() {
        this.clearDisposables();
        this.view = null;
    }
}
