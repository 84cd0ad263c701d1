package com.cytatix.operator.data.ui;

/**
 * Lifecycle of the managers that DataManager holds: clear drops the data cached for the session,
 * reload clears and loads again, pause is called when the app is paused.
 */
public interface Lifecycle extends Lifecycle2 {

    void clear();

    void reload();

    void pause();
}
