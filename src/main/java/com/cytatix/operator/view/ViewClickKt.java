/*
 * Sets one click listener on each view passed, in order; with no views nothing happens.
 */
package com.cytatix.operator.view;

import android.view.View;

public final class ViewClickKt {
    public static final void setClickListeners(View.OnClickListener onClickListener, View... views) {
        for (View view : views) {
            view.setOnClickListener(onClickListener);
        }
    }
}
