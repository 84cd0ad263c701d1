/*
 * Scrolls a RecyclerView so that a chosen adapter position ends up at the top edge, whether the
 * item is already laid out or not. scrollTo stores the target and dispatches to jumpTo or
 * smoothScrollTo. When the item lies below the visible window, the first scroll only brings it on
 * screen and sets pendingScroll. The PendingScrollListener then performs a second scroll that
 * aligns the item's top. It does this on the next scroll event in instant mode, or once scrolling
 * goes idle in smooth mode.
 */
package com.cytatix.operator.utils;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * @describe 处理RecyclerView滚动到指定位置，这个位置可能在当前已加载的列表项里，也可能还没加载到列表中
 */
public class RecyclerScroller {
    /**
     * 列表
     */
    private RecyclerView recyclerView;
    /**
     * This is created in the constructor and used for all visible-position lookups.
     */
    private LinearLayoutManager layoutManager;

    /**
     * 滚动到目标元素
     */
    private int targetPosition = 0;

    /**
     * true的时候立即跳转，false的时候平滑滚动过去
     */
    private boolean instantScroll;

    /**
     * 目标位置还没有被展示出来，滚动结束后，需要继续滚动
     */
    private boolean pendingScroll = false;

    /**
     * @param instantScroll true的时候立即跳转，false的时候平滑滚动过去
     */
    public RecyclerScroller(RecyclerView recyclerView, boolean instantScroll, Context context) {
        this.recyclerView = recyclerView;
        // The listener reads this object's fields, so it sees targetPosition and pendingScroll as
        // scrollTo updates them.
        recyclerView.addOnScrollListener(new PendingScrollListener());
        this.instantScroll = instantScroll;
        // A new vertical LinearLayoutManager replaces any layout manager the view had before.
        layoutManager = new LinearLayoutManager(context);
        this.recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * 瞬间跳转
     */
    private void jumpTo(int targetPosition) {
        int firstVisible = layoutManager.findFirstVisibleItemPosition();
        int lastVisible = layoutManager.findLastVisibleItemPosition();

        // A target at or above the first visible item only needs scrollToPosition, which brings it
        // to the top edge.
        if (targetPosition <= firstVisible) {
            recyclerView.scrollToPosition(targetPosition);
        } else if (targetPosition <= lastVisible) {
            // 可见范围内，计算滚动的高度
            View childView = recyclerView.getChildAt(targetPosition - firstVisible);
            int top = childView.getTop();
            recyclerView.scrollBy(0, top);
        } else {
            // For a target below the window, scrollToPosition only makes it visible at the bottom.
            // onScrolled then does the second step.
            recyclerView.scrollToPosition(targetPosition);
            // 跳转到屏幕外的item的时候，需要滚动两次。第一次是只上下高度定位，第二次再跳转进入才触发
            pendingScroll = true;
        }
    }

    /**
     * 平滑滚动
     */
    private void smoothScrollTo(int targetPosition) {
        int firstVisible = layoutManager.findFirstVisibleItemPosition();
        int lastVisible = layoutManager.findLastVisibleItemPosition();

        if (targetPosition <= firstVisible) {
            recyclerView.smoothScrollToPosition(targetPosition);
        } else if (targetPosition <= lastVisible) {
            View childView = recyclerView.getChildAt(targetPosition - firstVisible);
            int top = childView.getTop();
            recyclerView.smoothScrollBy(0, top);
        } else {
            // The smooth scroll stops with the target near the bottom. onScrollStateChanged
            // finishes the alignment when the list becomes idle.
            recyclerView.smoothScrollToPosition(targetPosition);
            // 存在需要再平缓滚动，需要滚动两次
            pendingScroll = true;
        }
    }

    /**
     * @param targetPosition 滚动的目标item
     */
    public void scrollTo(int targetPosition) {
        // This is stored before scrolling so the listener can re-align to the same target later.
        this.targetPosition = targetPosition;

        // 滚动之前，需要先停止正在进行的滚动
        recyclerView.stopScroll();

        if (instantScroll) {
            jumpTo(targetPosition);
        } else {
            smoothScrollTo(targetPosition);
        }
    }

    class PendingScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Smooth mode waits for idle so the second scroll does not interrupt the first.
            if (pendingScroll && newState == RecyclerView.SCROLL_STATE_IDLE && !instantScroll) {
                pendingScroll = false;
                int offset = targetPosition - layoutManager.findFirstVisibleItemPosition();
                // Guards against the target not being among the laid-out children, in which case
                // no second scroll happens.
                if (offset >= 0 && offset < recyclerView.getChildCount()) {
                    int top = recyclerView.getChildAt(offset).getTop();
                    recyclerView.smoothScrollBy(0, top);
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Instant mode reacts to the first onScrolled after scrollToPosition, once layout has
            // placed the target.
            if (pendingScroll && instantScroll) {
                pendingScroll = false;
                int offset = targetPosition - layoutManager.findFirstVisibleItemPosition();
                if (offset >= 0 && offset < recyclerView.getChildCount()) {
                    int top = recyclerView.getChildAt(offset).getTop();
                    recyclerView.scrollBy(0, top);
                }
            }
        }
    }
}
