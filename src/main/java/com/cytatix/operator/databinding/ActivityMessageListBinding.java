/*
 * Satisfies the ViewBinding contract by returning its private ConstraintLayout root from getRoot;
 * it has no child-view fields or factory methods.
 */
package com.cytatix.operator.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityMessageListBinding implements ViewBinding {


    @NonNull
    private ConstraintLayout root;
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

}
