/*
 * Exposes a LinearLayout as the binding's root through getRoot, with no view fields and no inflate
 * or bind factory.
 */
package com.cytatix.operator.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityStockOrderDetailBinding implements ViewBinding {
    @NonNull
    private LinearLayout root;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
