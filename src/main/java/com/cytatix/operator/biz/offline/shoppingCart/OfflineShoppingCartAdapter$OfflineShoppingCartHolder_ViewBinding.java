/*
 * Looks up each view of one shopping-cart row by id in the given source view, stores it in the
 * matching field of an OfflineShoppingCartHolder, and wires five clickable views to the holder's
 * onViewClicked. The constructor does all of the binding at once. unbind reverses it by clearing
 * the holder's fields and detaching the five click listeners. The clickable views are also kept in
 * this object's own fields, because the holder has no field for the root view and unbind must
 * still reach every view to remove its listener. unbind may be called only once per binding.
 */
package com.cytatix.operator.biz.offline.shoppingCart;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.AddSubView;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.SwipeMenuLayout;
import com.branovo.operator.R;

public class OfflineShoppingCartAdapter$OfflineShoppingCartHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound; unbind sets it to null, which is how a second unbind call is detected.
     */
    private OfflineShoppingCartAdapter.OfflineShoppingCartHolder target;

    /**
     * Kept only so unbind can remove this view's click listener; the same view is also stored as
     * target.llSameProductOrder.
     */
    private View sameProductOrderView;

    private View multipleChoiceView;

    private View delView;

    private View specDetailView;

    /**
     * Row root; it gets a click handler but has no holder field, so this reference is the only way
     * unbind can reach it.
     */
    private View rootView;

    @UiThread
    public OfflineShoppingCartAdapter$OfflineShoppingCartHolder_ViewBinding(final OfflineShoppingCartAdapter.OfflineShoppingCartHolder target, View source) {
        this.target = target;

        // Each findRequiredViewAsType call throws IllegalStateException if the layout lacks the id
        // or the view has another type, naming the field from the description string, so a layout
        // change fails here at bind time rather than as a later null.
        target.ivProductImage = Utils.findRequiredViewAsType(source, R.id.iv_product_image, "field 'ivProductImage'", ImageView.class);
        target.tvProductHint = Utils.findRequiredViewAsType(source, R.id.tv_product_hint, "field 'tvProductHint'", TextView.class);
        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", NumberTextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        target.tvProductUnit = Utils.findRequiredViewAsType(source, R.id.tv_product_unit, "field 'tvProductUnit'", TextView.class);
        target.lineRemark = Utils.findRequiredView(source, R.id.line_remark, "field 'lineRemark'");
        target.tvProductAttr = Utils.findRequiredViewAsType(source, R.id.tv_product_attr, "field 'tvProductAttr'", TextView.class);
        target.addSubView = Utils.findRequiredViewAsType(source, R.id.add_sub_view, "field 'addSubView'", AddSubView.class);
        target.addSubViewAux = Utils.findRequiredViewAsType(source, R.id.add_sub_view_aux, "field 'addSubViewAux'", AddSubView.class);
        target.ivMultiple = Utils.findRequiredViewAsType(source, R.id.iv_multiple, "field 'ivMultiple'", ImageView.class);
        target.tvOrderQty = Utils.findRequiredViewAsType(source, R.id.tv_order_qty, "field 'tvOrderQty'", TextView.class);
        target.tvMoneySymbol = Utils.findRequiredViewAsType(source, R.id.tv_money_symbol, "field 'tvMoneySymbol'", TextView.class);
        target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
        target.tvProductSort = Utils.findRequiredViewAsType(source, R.id.tv_product_sort, "field 'tvProductSort'", TextView.class);
        View view;
        // A clickable view takes four steps: it is looked up once untyped, cast for the field,
        // kept for unbind, and given a listener; the description names both the field and the
        // method, so a missing id reports both.
        view = Utils.findRequiredView(source, R.id.tv_spec_detail, "field 'tvSpecDetail' and method 'onViewClicked'");
        target.tvSpecDetail = Utils.castView(view, R.id.tv_spec_detail, "field 'tvSpecDetail'", TextView.class);
        specDetailView = view;
        // DebouncingOnClickListener suppresses rapid repeated taps; all five listeners call the
        // same onViewClicked, which tells them apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvQtyUnitTotalAndShipped = Utils.findRequiredViewAsType(source, R.id.tv_qty_unit_total_and_shipped, "field 'tvQtyUnitTotalAndShipped'", TextView.class);
        target.tvAuxUnit = Utils.findRequiredViewAsType(source, R.id.tv_aux_unit, "field 'tvAuxUnit'", TextView.class);
        target.tvGift = Utils.findRequiredViewAsType(source, R.id.tv_gift, "field 'tvGift'", TextView.class);
        target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
        view = Utils.findRequiredView(source, R.id.ll_del, "field 'llDel' and method 'onViewClicked'");
        target.llDel = Utils.castView(view, R.id.ll_del, "field 'llDel'", LinearLayout.class);
        delView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_same_product_order, "field 'llSameProductOrder' and method 'onViewClicked'");
        target.llSameProductOrder = Utils.castView(view, R.id.ll_same_product_order, "field 'llSameProductOrder'", LinearLayout.class);
        sameProductOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_multiple_choice, "field 'llMultipleChoice' and method 'onViewClicked'");
        target.llMultipleChoice = Utils.castView(view, R.id.ll_multiple_choice, "field 'llMultipleChoice'", LinearLayout.class);
        multipleChoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeMenuLayout.class);
        // The root is looked up only for its click handler; no holder field receives it.
        view = Utils.findRequiredView(source, R.id.root, "method 'onViewClicked'");
        rootView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * A second call finds target null and throws. Holder fields are cleared before the listeners
     * are detached, and the listener fields are nulled too, so this binding no longer holds the
     * row's views.
     */
    @Override
    @CallSuper
    public void unbind() {
        OfflineShoppingCartAdapter.OfflineShoppingCartHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The field is cleared before the rest of the work, so any later unbind fails fast even
        // though the local copy is still used below.
        this.target = null;
        target.ivProductImage = null;
        target.tvProductHint = null;
        target.tvProductName = null;
        target.tvPrice = null;
        target.tvRemark = null;
        target.tvProductUnit = null;
        target.lineRemark = null;
        target.tvProductAttr = null;
        target.addSubView = null;
        target.addSubViewAux = null;
        target.ivMultiple = null;
        target.tvOrderQty = null;
        target.tvMoneySymbol = null;
        target.tvDiscount = null;
        target.tvProductSort = null;
        target.tvSpecDetail = null;
        target.tvQtyUnitTotalAndShipped = null;
        target.tvAuxUnit = null;
        target.tvGift = null;
        target.empty = null;
        target.llDel = null;
        target.llSameProductOrder = null;
        target.llMultipleChoice = null;
        target.swipeLayout = null;
        // Removing the listener drops the anonymous listener, which refers to the holder, from the
        // view.
        specDetailView.setOnClickListener(null);
        specDetailView = null;
        delView.setOnClickListener(null);
        delView = null;
        sameProductOrderView.setOnClickListener(null);
        sameProductOrderView = null;
        multipleChoiceView.setOnClickListener(null);
        multipleChoiceView = null;
        rootView.setOnClickListener(null);
        rootView = null;
    }
}
