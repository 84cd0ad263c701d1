/*
 * Static no-op defaults for the info-conflict part of CartItemListener: the check always returns
 * false, and the conflict callback does nothing.
 */
package com.cytatix.operator.biz.shoppingCart.shoppingCart.common;

import android.view.View;

import com.cytatix.operator.pojo.ProductExtend;

public final class ShoppingCartListenerDefaults {
    public static boolean hasInfoConflictDefault(CommonShoppingCartFragment.CartItemListener _this) {
        return false;
    }

    public static void onInfoConflictDefault(CommonShoppingCartFragment.CartItemListener _this, View view, int pos, ProductExtend product) {
    }
}
