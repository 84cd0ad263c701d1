/*
 * Connects OfflineProductListFragment's view fields to the inflated layout and wires the batch
 * button, then undoes both in unbind. The constructor finds each field by id with
 * Utils.findRequiredViewAsType, which throws when a view is missing or has the wrong type, so
 * every bound id must exist in the fragment's layout. The bt_batch view is kept in batchView only
 * so that unbind can detach its listener.
 */
package com.cytatix.operator.biz.offline.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jxccp.ui.R;
import com.cytatix.operator.widget.ProductListFilterView;
import com.cytatix.operator.widget.ShadowLayout;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public class OfflineProductListFragment_ViewBinding implements Unbinder {
    private OfflineProductListFragment target;
    private View batchView;

    @UiThread
    public OfflineProductListFragment_ViewBinding(final OfflineProductListFragment target, View source) {
        this.target = target;

        // The action_bar id comes from the com.jxccp.ui R class imported here; every other id is
        // qualified with com.branovo.operator.R.
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", SimpleActionBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, com.branovo.operator.R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.ivEmptyImage = Utils.findRequiredViewAsType(source, com.branovo.operator.R.id.iv_empty_image, "field 'ivEmptyImage'", ImageView.class);
        target.hint = Utils.findRequiredViewAsType(source, com.branovo.operator.R.id.hint, "field 'hint'", TextView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, com.branovo.operator.R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        target.productListFilterView = Utils.findRequiredViewAsType(source, com.branovo.operator.R.id.product_list_filter_view, "field 'productListFilterView'", ProductListFilterView.class);
        target.rlBody = Utils.findRequiredViewAsType(source, com.branovo.operator.R.id.rl_body, "field 'rlBody'", RelativeLayout.class);
        target.btBatch = Utils.findRequiredViewAsType(source, com.branovo.operator.R.id.sl_batch, "field 'btBatch'", ShadowLayout.class);
        batchView = Utils.findRequiredView(source, com.branovo.operator.R.id.bt_batch, "method 'onBatchViewClicked'");
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap opens the
        // multiple-select screen only once.
        batchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBatchViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OfflineProductListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a second unbind call fails the null check above
        // and throws IllegalStateException.
        this.target = null;

        target.actionBar = null;
        target.recyclerView = null;
        target.ivEmptyImage = null;
        target.hint = null;
        target.llEmpty = null;
        target.productListFilterView = null;
        target.rlBody = null;
        target.btBatch = null;

        batchView.setOnClickListener(null);
        batchView = null;
    }
}
