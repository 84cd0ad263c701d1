/*
 * Attaches the divider view of a CustomAttrAdapter.EmptyAdapterHolder, throwing if the row has no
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

public class CustomAttrAdapter$EmptyAdapterHolder_ViewBinding implements Unbinder {
    private CustomAttrAdapter.EmptyAdapterHolder target;

    @UiThread
    public CustomAttrAdapter$EmptyAdapterHolder_ViewBinding(CustomAttrAdapter.EmptyAdapterHolder target, View source) {
        this.target = target;

        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomAttrAdapter.EmptyAdapterHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.line = null;
    }
}
