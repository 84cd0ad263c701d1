/*
 * Stand-in for recyclerview-swipe (its served AAR is built on the support library and clashes with
 * AndroidX): a click on a row; position counts the rows after the header views.
 */
package com.yanzhenjie.recyclerview.swipe;

import android.view.View;

public interface SwipeItemClickListener {
    void onItemClick(View itemView, int position);
}
