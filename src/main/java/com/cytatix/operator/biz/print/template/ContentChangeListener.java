/*
 * Single-method callback interface; implementers get a no-argument notification through
 * onContentChanged.
 */
package com.cytatix.operator.biz.print.template;

public interface ContentChangeListener {
    void onContentChanged();
}
