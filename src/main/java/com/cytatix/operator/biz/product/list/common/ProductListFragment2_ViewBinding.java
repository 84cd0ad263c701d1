/*
 * Binds the views of the ProductListFragment2 layout to the fragment's fields and sends taps on
 * two buttons to its onViewClicked method. The constructor resolves each id inside the given root
 * view, casts it to the field's type and keeps references to the two clickable views. unbind nulls
 * the fields, detaches both listeners and must be called only once, since a second call throws.
 */
package com.cytatix.operator.biz.product.list.common;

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

import com.cytatix.operator.widget.ProductListFilterView;
import com.cytatix.operator.widget.ShadowLayout;
import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProductListFragment2_ViewBinding implements Unbinder {
    private ProductListFragment2 target;
    private View viewBatch;
    private View viewPrintLabel;

    @UiThread
    public ProductListFragment2_ViewBinding(final ProductListFragment2 productListFragment2, View view) {
        // Each lookup below throws if its id is missing from the view tree under the given view,
        // or if the view has the wrong type. Every one of these ids must therefore be present in
        // the fragment's layout.
        this.target = productListFragment2;
        productListFragment2.root = Utils.findRequiredViewAsType(view, R.id.root, "field 'root'", RelativeLayout.class);
        productListFragment2.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        productListFragment2.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        productListFragment2.ivEmptyImage = Utils.findRequiredViewAsType(view, R.id.iv_empty_image, "field 'ivEmptyImage'", ImageView.class);
        productListFragment2.hint = Utils.findRequiredViewAsType(view, R.id.hint, "field 'hint'", TextView.class);
        productListFragment2.llEmpty = Utils.findRequiredViewAsType(view, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        // This id comes from the R class of the com.jxccp.ui package rather than the app's own R.
        // The view is bound as a plain View with no cast.
        productListFragment2.line = Utils.findRequiredView(view, com.jxccp.ui.R.id.line, "field 'line'");
        productListFragment2.productListFilterView = Utils.findRequiredViewAsType(view, R.id.product_list_filter_view, "field 'productListFilterView'", ProductListFilterView.class);
        // btBatch and btPrintLabel are bound from the ShadowLayout ids sl_batch and
        // sl_print_label. The click listeners below are attached to the different ids bt_batch and
        // print_label, so these fields are not the views that receive taps.
        productListFragment2.btBatch = Utils.findRequiredViewAsType(view, R.id.sl_batch, "field 'btBatch'", ShadowLayout.class);
        productListFragment2.btPrintLabel = Utils.findRequiredViewAsType(view, R.id.sl_print_label, "field 'btPrintLabel'", ShadowLayout.class);
        productListFragment2.llMultipleChoice = Utils.findRequiredViewAsType(view, R.id.ll_multiple_choice, "field 'llMultipleChoice'", LinearLayout.class);
        // This view is found only to attach a click handler and has no fragment field. It is kept
        // in viewBatch so unbind can remove the listener.
        View batchView = Utils.findRequiredView(view, R.id.bt_batch, "method 'onViewClicked'");
        this.viewBatch = batchView;
        batchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                productListFragment2.onViewClicked(v);
            }
        });
        // Like the batch button, the print label view is kept only so its listener can be
        // detached. Both buttons share onViewClicked, which separates them by the id of v.
        View printLabelView = Utils.findRequiredView(view, R.id.print_label, "method 'onViewClicked'");
        this.viewPrintLabel = printLabelView;
        printLabelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                productListFragment2.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductListFragment2 productListFragment2 = this.target;
        if (productListFragment2 != null) {
            // Clearing target first means any later unbind call takes the throwing branch.
            this.target = null;
            productListFragment2.root = null;
            productListFragment2.recyclerView = null;
            productListFragment2.refreshLayout = null;
            productListFragment2.ivEmptyImage = null;
            productListFragment2.hint = null;
            productListFragment2.llEmpty = null;
            productListFragment2.line = null;
            productListFragment2.productListFilterView = null;
            productListFragment2.btBatch = null;
            productListFragment2.btPrintLabel = null;
            productListFragment2.llMultipleChoice = null;
            // Detaching the listeners drops the views' references to the fragment, which the
            // anonymous listeners captured when they were created.
            this.viewBatch.setOnClickListener(null);
            this.viewBatch = null;
            this.viewPrintLabel.setOnClickListener(null);
            this.viewPrintLabel = null;
            return;
        }
        // This is reached only when unbind has already run once on this binding.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
