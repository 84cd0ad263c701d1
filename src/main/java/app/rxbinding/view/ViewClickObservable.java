/*
 * Emits LibraryScopeMarker.INSTANCE for each click on a view. Subscribing on the main thread
 * installs a listener that also serves as the observer's disposable. Disposing it clears the
 * view's click listener. Off the main thread, the observer gets an error instead.
 */
package app.rxbinding.view;

import android.view.View;

import app.rxbinding.internal.LibraryScopeMarker;
import app.rxbinding.internal.RxPreconditions;
import io.reactivex.Observable;
import io.reactivex.Observer;

final class ViewClickObservable extends Observable<Object> {
    private final View view;

    ViewClickObservable(View view) {
        this.view = view;
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        if (RxPreconditions.checkMainThread(observer)) {
            ViewClickListener listener = new ViewClickListener(view, observer);
            observer.onSubscribe(listener);
            // setOnClickListener replaces any listener already set, so only the latest subscriber
            // to a view receives clicks.
            view.setOnClickListener(listener);
        }
    }

    static final class ViewClickListener extends io.reactivex.android.MainThreadDisposable implements View.OnClickListener {
        private final View clickView;
        private final Observer<? super Object> observer;

        ViewClickListener(View clickView, Observer<? super Object> observer) {
            this.clickView = clickView;
            this.observer = observer;
        }

        @Override
        protected void onDispose() {
            clickView.setOnClickListener(null);
        }

        @Override
        public void onClick(View v) {
            // Clicks that arrive after disposal are dropped.
            if (!isDisposed()) {
                observer.onNext(LibraryScopeMarker.INSTANCE);
            }
        }
    }
}
