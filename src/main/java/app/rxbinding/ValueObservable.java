package app.rxbinding;

import d.a.e_2;
import d.a.h_2;

public abstract class ValueObservable<T> extends e_2<T> {
  @Override protected final void e0(h_2<? super T> observer) {
    // The listener is attached before the current value is emitted, so a change made after that
    // read is still delivered.
    subscribeListener(observer);
    observer.d(getValue());
  }

  /** Subscribe {@code observer} to receive future values. */
  protected abstract void subscribeListener(h_2<? super T> observer);

  /** Get the current value. */
  protected abstract T getValue();
}
