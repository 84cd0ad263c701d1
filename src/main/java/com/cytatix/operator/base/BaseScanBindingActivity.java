/*
 * Scan activity base that uses view binding instead of ButterKnife. After the parent's setup it
 * creates the binding and runs initViews, initData and initListeners. Only then does it set the
 * binding root as the content view.
 */
package com.cytatix.operator.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * desc : 扫描Activity
 */

public abstract class BaseScanBindingActivity<R extends ViewBinding> extends ScanActivity implements BaseView {

    protected R binding;

    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        super.initPage(savedInstanceState);

        binding = createBinding();
        initViews();
        initData();
        initListeners();

        // The content view is set last, so the init hooks configure the views before they are
        // shown.
        setContentView(binding.getRoot());
    }

    protected abstract R createBinding();

    protected void initViews() {
    }

    protected void initListeners() {
    }

    @Override
    protected boolean shouldBindButterKnife() {
        return false;
    }

    protected abstract void initData();
}
