/*
 * Static checks used by the bindings. checkMainThread fails an observer on any thread other than
 * the main one: it gives the observer an empty disposable, then an IllegalStateException naming
 * the current thread, and returns false. checkNotNull throws NullPointerException with the given
 * message when passed null.
 */
package app.rxbinding.internal;

import android.os.Looper;

import androidx.annotation.RestrictTo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposables;

import java.util.Objects;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class RxPreconditions {
  private RxPreconditions() {
    throw new AssertionError("No instances.");
  }

  public static boolean checkMainThread(Observer<?> observer) {
    if (Looper.myLooper() != Looper.getMainLooper()) {
      observer.onSubscribe(Disposables.empty());
      observer.onError(
          new IllegalStateException(
              "Expected to be called on the main thread but was "
                  + Thread.currentThread().getName()));
      return false;
    }
    return true;
  }

    public static void checkNotNull(Object origin, String message) {
        Objects.requireNonNull(origin, message);
    }
}
