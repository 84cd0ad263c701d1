/*
 * Stand-in for recyclerview-swipe (its served AAR is built on the support library and clashes with
 * AndroidX): fills the left and right swipe menus of a row of a view type.
 */
package com.yanzhenjie.recyclerview.swipe;

public interface SwipeMenuCreator {
    void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType);
}
