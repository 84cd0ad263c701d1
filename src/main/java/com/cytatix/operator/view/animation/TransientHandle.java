package com.cytatix.operator.view.animation;

/**
 * Control surface for a transient floating view: show it, dismiss it, or cancel pending work.
 */
public interface TransientHandle {
    /**
     * 立即显示浮动View
     */
    void show();

    /**
     * 取消该任务
     */
    void cancel();

    /**
     * 隐藏浮动View
     */
    void dismiss();
}
