/*
 * Finds each view of a CustomAttrAdapter.AttrAdapterHolder by id in the row view and stores it in
 * the holder's field. A required view that is missing or of the wrong type throws, naming the
 * field. unbind clears the fields and may run only once.
 */
package com.cytatix.operator.biz.product.add;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.KpSpinner;
import com.branovo.operator.R;

public class CustomAttrAdapter$AttrAdapterHolder_ViewBinding implements Unbinder {
    private CustomAttrAdapter.AttrAdapterHolder target;

    @UiThread
    public CustomAttrAdapter$AttrAdapterHolder_ViewBinding(CustomAttrAdapter.AttrAdapterHolder target, View source) {
        this.target = target;

        target.tvCustom = Utils.findRequiredViewAsType(source, R.id.tv_custom, "field 'tvCustom'", TextView.class);
        target.etCustom = Utils.findRequiredViewAsType(source, R.id.et_custom, "field 'etCustom'", EditText.class);
        target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", KpSpinner.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
        // The divider id comes from com.jxccp.ui.R rather than the app's R, matching the holder's
        // own @BindView.
        target.line = Utils.findRequiredView(source, com.jxccp.ui.R.id.line, "field 'line'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomAttrAdapter.AttrAdapterHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any second unbind fail the null check above.
        this.target = null;

        target.tvCustom = null;
        target.etCustom = null;
        target.spinner = null;
        target.root = null;
        target.line = null;
    }
}
