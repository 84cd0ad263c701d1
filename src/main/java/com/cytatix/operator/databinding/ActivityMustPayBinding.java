/*
 * Builds typed references for the activity_must_pay layout. inflate creates the view tree, bind
 * finds each required child by id, and the private constructor stores them. A binding exists only
 * if every looked-up view was found; otherwise bind throws a NullPointerException carrying the
 * missing id's resource name.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

/**
 * Binding for activity_must_pay: one switch for customers and one for visitors, under a
 * LinearLayout root.
 */
public final class ActivityMustPayBinding implements ViewBinding {


    @NonNull
    private LinearLayout root;

    @NonNull
    public final SwitchCompat scCustomerMustPay;

    @NonNull
    public final SwitchCompat scTouristMustPay;

    @NonNull
    public final SimpleActionBar topBar;

    /**
     * Reachable only through bind, which has already checked each argument for null. The two
     * SwitchCompat parameters share a type, so swapping them would compile without error.
     */
    private ActivityMustPayBinding(@NonNull LinearLayout root, @NonNull SwitchCompat scCustomerMustPay,
            @NonNull SwitchCompat scTouristMustPay, @NonNull SimpleActionBar topBar) {
        this.root = root;
        this.scCustomerMustPay = scCustomerMustPay;
        this.scTouristMustPay = scTouristMustPay;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityMustPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMustPayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so the inflater returns the layout root, not parent;
        // parent still supplies layout params for that root.
        View root = inflater.inflate(R.layout.activity_must_pay, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMustPayBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.sc_customer_must_pay;
            // Generic findViewById infers SwitchCompat here. A view of another type under this id
            // throws ClassCastException instead of reaching the null check.
            SwitchCompat scCustomerMustPay = rootView.findViewById(id);
            if (scCustomerMustPay == null) {
                break missingId;
            }

            id = R.id.sc_tourist_must_pay;
            SwitchCompat scTouristMustPay = rootView.findViewById(id);
            if (scTouristMustPay == null) {
                break missingId;
            }

            id = R.id.top_bar;
            SimpleActionBar topBar = rootView.findViewById(id);
            if (topBar == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a LinearLayout.
            return new ActivityMustPayBinding((LinearLayout) rootView, scCustomerMustPay,
                    scTouristMustPay, topBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
