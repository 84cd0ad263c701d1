package com.cytatix.operator.widget.history;

/**
 * Told when a list or panel that was searched in closes, so the host can save the search text
 * into its history.
 */
public interface DismissListener {
    void onDismiss();
}
