/*
 * Looks up the eleven views a product row needs from its item view and writes them into the
 * holder's fields, then sets those same fields to null on unbind. The constructor must run before
 * unbind, and unbind works only once per instance, because the stored holder reference is what
 * marks the binding as live.
 */
package com.cytatix.operator.biz.customer.productrecord;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.AddSubView;
import com.branovo.operator.R;

public class ProductRecordAdapter$ProductRecordViewHolder_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind; unbind uses it both to reach the views and to
     * detect a second call.
     */
    private ProductRecordAdapter.ProductRecordViewHolder holder;

    @UiThread
    public ProductRecordAdapter$ProductRecordViewHolder_ViewBinding(ProductRecordAdapter.ProductRecordViewHolder holder,
                                                                    View source) {
        this.holder = holder;
        // Each lookup throws at once if the id is missing or the view has another type, and the
        // quoted field name goes into that error message.
        holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        holder.tvProductAttr = Utils.findRequiredViewAsType(source, R.id.tv_product_attr, "field 'tvProductAttr'", TextView.class);
        holder.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        holder.tvPriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_price_unit, "field 'tvPriceUnit'", TextView.class);
        holder.tvMoneySymbol = Utils.findRequiredViewAsType(source, R.id.tv_money_symbol, "field 'tvMoneySymbol'", TextView.class);
        holder.addSubView = Utils.findRequiredViewAsType(source, R.id.add_sub_view, "field 'addSubView'", AddSubView.class);
        holder.addSubViewAux = Utils.findRequiredViewAsType(source, R.id.add_sub_view_aux, "field 'addSubViewAux'", AddSubView.class);
        holder.tvGift = Utils.findRequiredViewAsType(source, R.id.tv_gift, "field 'tvGift'", TextView.class);
        holder.tvAuxUnit = Utils.findRequiredViewAsType(source, R.id.tv_aux_unit, "field 'tvAuxUnit'", TextView.class);
        holder.llOrderPrice = Utils.findRequiredViewAsType(source, R.id.ll_order_price, "field 'llOrderPrice'", LinearLayout.class);
        holder.llTotalMoney = Utils.findRequiredViewAsType(source, R.id.ll_total_money, "field 'llTotalMoney'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductRecordAdapter.ProductRecordViewHolder holder = this.holder;
        // A second unbind throws instead of quietly nulling an already released holder.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the reference first makes any later unbind hit the check above, while the local
        // copy still reaches the fields.
        this.holder = null;

        // Nulling the fields lets the views be released; holder code that touches them afterwards
        // gets a NullPointerException.
        holder.tvTitle = null;
        holder.tvProductAttr = null;
        holder.tvPrice = null;
        holder.tvPriceUnit = null;
        holder.tvMoneySymbol = null;
        holder.addSubView = null;
        holder.addSubViewAux = null;
        holder.tvGift = null;
        holder.tvAuxUnit = null;
        holder.llOrderPrice = null;
        holder.llTotalMoney = null;
    }
}
