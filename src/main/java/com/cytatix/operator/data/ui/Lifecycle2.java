package com.cytatix.operator.data.ui;

/**
 * Presenter hooks; BasePresenter makes start and stop no-ops and isReady always true. load starts
 * loading the presenter's data (ManagerRegistry calls it on each manager it holds).
 */
public interface Lifecycle2 {

    default void onStart() {
    }

    default void onStop() {
    }

    void onDestroy();

    // 就绪
    boolean isReady();

    void load();

    default void reset() {
    }
}
