/*
 * Adds a subscription to a CompositeDisposable so it is disposed together with the rest of that
 * container.
 */
package com.cytatix.operator.view;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public final class RxDisposableKt {
    public static final void addTo(Disposable subscription, CompositeDisposable compositeSubscription) {
        compositeSubscription.add(subscription);
    }
}
