/*
 * Connects an AddStockActivity to the views of its layout. The constructor looks up four views by
 * id in the source view, checks that each has the expected type and stores it in the activity's
 * field; unbind later clears those fields. The binding holds the activity only until unbind, so
 * each binding can be unbound only once.
 */
package com.cytatix.operator.biz.product.add.stock;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public class AddStockActivity_ViewBinding implements Unbinder {
    private AddStockActivity target;

    @UiThread
    public AddStockActivity_ViewBinding(AddStockActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws with the quoted field name when the id is missing from the
        // source view or the view has another type.
        target.actionbar = Utils.findRequiredViewAsType(source, R.id.simple_actionbar, "field 'actionbar'", SimpleActionBar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'",
                RecyclerView.class);
        target.tvTotalStock = Utils.findRequiredViewAsType(source, R.id.tv_total_stock, "field 'tvTotalStock'",
                TextView.class);
        target.etEmpty = Utils.findRequiredViewAsType(source, R.id.et_empty, "field 'etEmpty'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddStockActivity target = this.target;
        // A second unbind throws here, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionbar = null;
        target.mRecyclerView = null;
        target.tvTotalStock = null;
        target.etEmpty = null;
    }
}
