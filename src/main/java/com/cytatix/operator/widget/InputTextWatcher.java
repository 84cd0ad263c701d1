package com.cytatix.operator.widget;

/**
 * Watcher of an input field: a subclass overrides the callbacks it needs, mostly onTextChanged.
 */
public class InputTextWatcher extends SimpleTextWatcher {
}
