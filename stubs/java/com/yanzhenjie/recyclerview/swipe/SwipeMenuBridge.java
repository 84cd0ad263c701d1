/*
 * Stand-in for recyclerview-swipe (its served AAR is built on the support library and clashes with
 * AndroidX): which menu item of which row was clicked, and a way to close that
 * row's menu.
 */
package com.yanzhenjie.recyclerview.swipe;

public final class SwipeMenuBridge {

    private final int direction;
    private final int position;
    private final int adapterPosition;
    private final SwipeMenuLayout layout;

    SwipeMenuBridge(int direction, int position, int adapterPosition, SwipeMenuLayout layout) {
        this.direction = direction;
        this.position = position;
        this.adapterPosition = adapterPosition;
        this.layout = layout;
    }

    /** SwipeMenuRecyclerView.LEFT_DIRECTION or RIGHT_DIRECTION. */
    public int getDirection() {
        return direction;
    }

    /** The index of the item in its menu. */
    public int getPosition() {
        return position;
    }

    /** The row, counted after the header views. */
    public int getAdapterPosition() {
        return adapterPosition;
    }

    public void closeMenu() {
        layout.smoothCloseMenu();
    }
}
