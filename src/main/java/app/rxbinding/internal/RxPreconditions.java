package app.rxbinding.internal;

import android.os.Looper;

import androidx.annotation.RestrictTo;

import d.a.h_2;
import d.a.m.c_2;

import java.util.Objects;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class RxPreconditions {
  private RxPreconditions() {
    throw new AssertionError("No instances.");
  }

  /**
   * Off the main thread the observer gets the error and false is returned, so the caller must not
   * attach any listener.
   */
  public static boolean checkMainThread(h_2<?> observer) {
    if (Looper.myLooper() != Looper.getMainLooper()) {
      observer.c(c_2.b());
      observer.a(
          new IllegalStateException(
              "Expected to be called on the main thread but was "
                  + Thread.currentThread().getName()));
      return false;
    }
    return true;
  }

    public static void checkNotNull(Object origin, String message) {
        // Throws NullPointerException with the given message when origin is null.
        Objects.requireNonNull(origin, message);
    }
}
