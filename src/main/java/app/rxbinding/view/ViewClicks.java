/*
 * Entry point that null-checks the view and returns a new observable. Nothing is attached to the
 * view until something subscribes.
 */
package app.rxbinding.view;

import android.view.View;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import app.rxbinding.internal.RxPreconditions;
import io.reactivex.Observable;

public final class ViewClicks {
    private ViewClicks() {
        throw new AssertionError("No instances.");
    }

    @CheckResult
    @NonNull
    public static Observable<Object> clicks(@NonNull final View view) {
        // 检查view是否为空，如果是则抛出异常
        RxPreconditions.checkNotNull(view, "view == null");
        // 返回一个ViewClickObservable对象
        return new ViewClickObservable(view);
    }
}
