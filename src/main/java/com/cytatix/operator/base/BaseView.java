/*
 * Contract a screen implements so presenters can reach its context and show progress, messages,
 * errors and status.
 */
package com.cytatix.operator.base;

import android.content.Context;

public interface BaseView {

    /**
     * 获取界面的context
     */
    Context getViewContext();

    /**
     * 隐藏进度对话框
     */
    void hideProgress();

    /**
     * 显示提示性消息
     */
    void showMessage(String msg);

    /**
     * 显示错误消息
     */
    void showError(String msg);

    void setStatus(int status);
}
