/*
 * Meets the ViewBinding contract by returning its private LinearLayout root from getRoot; it has
 * no child-view fields or factory methods.
 */
package com.cytatix.operator.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityMoreSettingBinding implements ViewBinding {

    @NonNull
    private LinearLayout root;
    @Override
    @NonNull
    public  LinearLayout getRoot() {
        return root;
    }

}
