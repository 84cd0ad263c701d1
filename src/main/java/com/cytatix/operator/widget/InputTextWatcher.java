package com.cytatix.operator.widget;

/**
 * TextWatcher for inputs that react to each change of the text: onTextChanged must be implemented,
 * the other callbacks are empty.
 */
public abstract class InputTextWatcher extends SimpleTextWatcher {

    @Override
    public abstract void onTextChanged(CharSequence s, int start, int before, int count);
}
