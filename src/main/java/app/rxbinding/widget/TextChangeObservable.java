/*
 * Streams a TextView's text. Subscribing adds a TextWatcher that forwards the text from each
 * onTextChanged call. ValueObservable then emits the current text at once. Disposal removes the
 * watcher. No main-thread check is made here, and each subscriber adds its own watcher.
 */
package app.rxbinding.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import app.rxbinding.ValueObservable;
import io.reactivex.Observer;

final class TextChangeObservable extends ValueObservable<CharSequence> {
    private final TextView textView;

    TextChangeObservable(TextView view) {
        textView = view;
    }

    @Override protected void subscribeListener(Observer<? super CharSequence> observer) {
        TextChangeListener listener = new TextChangeListener(textView, observer);
        observer.onSubscribe(listener);
        textView.addTextChangedListener(listener);
    }

    @Override protected CharSequence getValue() {
        return textView.getText();
    }

    static final class TextChangeListener extends io.reactivex.android.MainThreadDisposable implements TextWatcher {
        private final TextView textView;
        private final Observer<? super CharSequence> observer;

        TextChangeListener(TextView textView, Observer<? super CharSequence> observer) {
            this.textView = textView;
            this.observer = observer;
        }

        @Override protected void onDispose() {
            textView.removeTextChangedListener(this);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!isDisposed()) {
                // Emits the CharSequence passed to onTextChanged, which arrives before
                // afterTextChanged runs.
                observer.onNext(s);
            }
        }

        /**
         * Only onTextChanged produces emissions; the other two TextWatcher hooks are left empty.
         */
        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override public void afterTextChanged(Editable editable) {
        }
    }
}
