/*
 * Attaches the divider view of a CustomPriceAdapter.EmptyAdapterHolder, throwing if the row has no
 * view with the com.jxccp.ui line id. unbind clears it and throws on a second call, because target
 * is set to null first.
 */
package com.cytatix.operator.biz.product.add;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jxccp.ui.R;

public class CustomPriceAdapter$EmptyAdapterHolder_ViewBinding implements Unbinder {
    private CustomPriceAdapter.EmptyAdapterHolder target;

    @UiThread
    public CustomPriceAdapter$EmptyAdapterHolder_ViewBinding(CustomPriceAdapter.EmptyAdapterHolder target, View source) {
        this.target = target;

        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomPriceAdapter.EmptyAdapterHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.line = null;
    }
}
