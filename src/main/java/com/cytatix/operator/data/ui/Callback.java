/*
 * One-shot result-or-error callback used by presenters and page loading.
 */
package com.cytatix.operator.data.ui;

// 通用回调接口
public interface Callback<V> {

    // 可以在onSuccess里面对结果进行操作
    void onSuccess(V result);

    void onError(Throwable throwable);

}
