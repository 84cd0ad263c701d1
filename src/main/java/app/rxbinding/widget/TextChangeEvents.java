/*
 * Entry point for text-change streams. It rejects a null TextView and returns an observable that
 * emits the current text to each subscriber, then each change.
 */
package app.rxbinding.widget;

import android.widget.TextView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import app.rxbinding.ValueObservable;
import app.rxbinding.internal.RxPreconditions;

public final class TextChangeEvents {

    private TextChangeEvents() {
        throw new AssertionError("No instances.");
    }

    @CheckResult
    @NonNull
    public static ValueObservable<CharSequence> textChanges(
            @NonNull final TextView view) {
        RxPreconditions.checkNotNull(view, "view == null");
        return new TextChangeObservable(view);
    }
}
