/*
 * Lifecycle contract: a view is attached first, then onDestroy releases presenter resources.
 */
package com.cytatix.operator.base;

public interface Presenter<T extends BaseView> {

    void attach(T view);

    void onDestroy();
}
