/*
 * Activity base for view-binding screens: initPage creates the binding, runs initExtras, initViews
 * and initListeners in that order, then sets the binding root as content.
 */
package com.cytatix.operator.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public abstract class BaseBindingActivity<R extends ViewBinding> extends BaseBizActivity {

    protected R binding;

    @CallSuper
    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        binding = createBinding();

        initExtras();
        initViews();
        initListeners();

        // Views are configured before being attached, and setContentView may wrap the root in
        // BaseBizActivity's banner layout.
        setBindingRoot(binding.getRoot());
    }

    protected void initExtras() {
        // Override this method to extract extras.
    }

    protected abstract void initViews();

    protected void initListeners() {
        // Override this method to set listeners.
    }

    protected abstract R createBinding();

    protected void setBindingRoot(View root) {
        setContentView(root);
    }

    @Override
    protected boolean shouldBindButterKnife() {
        // Binding does not need ButterKnife.
        return false;
    }
}
