/*
 * Hosts the shopping cart screen on top of the scan activity base. It sets its layout after the
 * base page setup, and it exposes an injected DispatchingAndroidInjector so components inside it
 * can be injected from here.
 */
package com.cytatix.operator.biz.shoppingCart.shoppingCart;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.cytatix.operator.base.ScanActivity;
import com.branovo.operator.R;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import javax.inject.Inject;

public class ShoppingCartActivity extends ScanActivity implements HasAndroidInjector {

    @Inject
    DispatchingAndroidInjector<Object> injector;

    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        super.initPage(savedInstanceState);
        // The layout is set only after the base initPage has run.
        setContentView(R.layout.activity_shopping_cart);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        // Returns the injected field as is. It is null if this is asked for before the activity's
        // members were injected.
        return injector;
    }

    @Override
    public boolean needsInjection() {
        // Always true, so the base class is told this activity needs injection.
        return true;
    }
}
