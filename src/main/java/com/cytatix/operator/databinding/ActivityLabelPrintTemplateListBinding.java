/*
 * Meets the ViewBinding contract by returning its private RelativeLayout root from getRoot; it has
 * no child-view fields or factory methods.
 */
package com.cytatix.operator.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityLabelPrintTemplateListBinding implements ViewBinding {


    @NonNull
    private RelativeLayout root;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

}
