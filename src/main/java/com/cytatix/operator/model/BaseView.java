package com.cytatix.operator.model;

/**
 * Shared common methods for views
 *
 */
public interface BaseView {

    /**
     * Shared loading indicator contract for screens that implement it.
     */
    void showLoading();

    void hideLoading();
}
