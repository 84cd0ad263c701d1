/*
 * Base presenter that holds the attached view and collects Rx subscriptions, releasing both in
 * onDestroy.
 */
package com.cytatix.operator.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BasePresenter<T extends BaseView> implements Presenter<T> {

    private CompositeDisposable disposables = new CompositeDisposable();

    protected T view;

    protected void addDisposable(Disposable disposable) {
        if (null != disposable) {
            disposables.add(disposable);
        }
    }

    protected CompositeDisposable getDisposables() {
        return disposables;
    }

    protected void clearDisposables() {
        // clear() disposes every collected subscription but leaves the container usable, so
        // addDisposable still works if the presenter is attached again.
        this.disposables.clear();
    }

    public T getView() {
        return view;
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
