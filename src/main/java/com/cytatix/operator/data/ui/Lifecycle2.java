package com.cytatix.operator.data.ui;

/**
 * Presenter hooks; BasePresenter makes start and stop no-ops and isReady always true.
 */
public interface Lifecycle2 {

    void onStart();

    void onStop();

    void onDestroy();

    // 就绪
    boolean isReady();
}
