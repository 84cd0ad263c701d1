package app.rxbinding;

import io.reactivex.Observable;
import io.reactivex.Observer;

public abstract class ValueObservable<T> extends Observable<T> {
  @Override protected final void subscribeActual(Observer<? super T> observer) {
    // The listener is attached before the current value is emitted, so a change made after that
    // read is still delivered.
    subscribeListener(observer);
    observer.onNext(getValue());
  }

  /** Subscribe {@code observer} to receive future values. */
  protected abstract void subscribeListener(Observer<? super T> observer);

  /** Get the current value. */
  protected abstract T getValue();
}
