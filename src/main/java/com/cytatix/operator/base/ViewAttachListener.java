/*
 * Callback pair for reacting when a BaseView becomes attached or detached.
 */
package com.cytatix.operator.base;

public interface ViewAttachListener {

    void onViewAttached(BaseView view);

    void onViewDetached(BaseView view);
}
