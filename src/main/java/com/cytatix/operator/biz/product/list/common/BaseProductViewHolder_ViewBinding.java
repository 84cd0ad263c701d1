/*
 * Binds a product list item's views to the fields of a BaseProductViewHolder and routes taps on
 * seven of those views to the holder's single onViewClicked method. The constructor looks up every
 * view by id in the item layout, casts it to the field's declared type and attaches a debouncing
 * click listener where needed. unbind later reverses all of this: it nulls the holder's view
 * fields, detaches the listeners and drops its own references. The two must be used in that order,
 * once each, because a second unbind call throws.
 */
package com.cytatix.operator.biz.product.list.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.AddSubView;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.SwipeMenuLayout;
import com.branovo.operator.R;

public class BaseProductViewHolder_ViewBinding implements Unbinder {
    private BaseProductViewHolder target;
    /**
     * These seven fields hold only the views that received a click listener, so that unbind can
     * find them again and detach the listener; views bound only as fields are not tracked here.
     */
    private View viewRoot;
    private View viewWechatShare;
    private View viewCopy;
    private View viewEdit;
    private View viewLabelPrint;
    private View viewSameProductOrder;
    private View viewMultipleChoice;

    @UiThread
    public BaseProductViewHolder_ViewBinding(final BaseProductViewHolder baseProductViewHolder, View view) {
        this.target = baseProductViewHolder;
        baseProductViewHolder.ivImage = Utils.findRequiredViewAsType(view, R.id.iv_image, "field 'ivImage'", ImageView.class);
        baseProductViewHolder.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        baseProductViewHolder.tvPrice = Utils.findRequiredViewAsType(view, R.id.tv_price, "field 'tvPrice'", NumberTextView.class);
        baseProductViewHolder.tvOrderQty = Utils.findRequiredViewAsType(view, R.id.tv_order_qty, "field 'tvOrderQty'", TextView.class);
        // The root view is both a field and a click target, so it is first fetched as a plain View
        // and then cast to ConstraintLayout. The plain reference is kept so the listener can be
        // removed later.
        View rootView = Utils.findRequiredView(view, R.id.root, "field 'root' and method 'onViewClicked'");
        baseProductViewHolder.root = Utils.castView(rootView, R.id.root, "field 'root'", ConstraintLayout.class);
        this.viewRoot = rootView;
        // The anonymous listener captures the holder, so the view keeps a reference to it until
        // unbind clears the listener. Root and the six views below all call the same
        // onViewClicked, which has to tell them apart by v's id.
        rootView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                baseProductViewHolder.onViewClicked(v);
            }
        });
        // The field ivCheck is filled from the id iv_multiple, so the field name and the layout id
        // differ.
        baseProductViewHolder.ivCheck = Utils.findRequiredViewAsType(view, R.id.iv_multiple, "field 'ivCheck'", ImageView.class);
        baseProductViewHolder.addSubView = Utils.findRequiredViewAsType(view, R.id.add_sub_view, "field 'addSubView'", AddSubView.class);
        baseProductViewHolder.addSubViewAux = Utils.findRequiredViewAsType(view, R.id.add_sub_view_aux, "field 'addSubViewAux'", AddSubView.class);
        baseProductViewHolder.ivVideo = Utils.findRequiredViewAsType(view, R.id.iv_video, "field 'ivVideo'", ImageView.class);
        baseProductViewHolder.tvStoreOffline = Utils.findRequiredViewAsType(view, R.id.tv_store_offline, "field 'tvStoreOffline'", TextView.class);
        baseProductViewHolder.tvProductUnit = Utils.findRequiredViewAsType(view, R.id.tv_product_unit, "field 'tvProductUnit'", TextView.class);
        baseProductViewHolder.tvStock = Utils.findRequiredViewAsType(view, R.id.tv_stock, "field 'tvStock'", TextView.class);
        baseProductViewHolder.tvProductAttr = Utils.findRequiredViewAsType(view, R.id.tv_product_attr, "field 'tvProductAttr'", TextView.class);
        baseProductViewHolder.tvPriceSymbol = Utils.findRequiredViewAsType(view, R.id.tv_price_symbol, "field 'tvPriceSymbol'", TextView.class);
        baseProductViewHolder.tvPriceType = Utils.findRequiredViewAsType(view, R.id.tv_price_type, "field 'tvPriceType'", TextView.class);
        baseProductViewHolder.tvLast = Utils.findRequiredViewAsType(view, R.id.tv_last, "field 'tvLast'", TextView.class);
        baseProductViewHolder.tvLastPriceType = Utils.findRequiredViewAsType(view, R.id.tv_last_price_type, "field 'tvLastPriceType'", TextView.class);
        baseProductViewHolder.tvAvailableStock = Utils.findRequiredViewAsType(view, R.id.tv_available_stock, "field 'tvAvailableStock'", TextView.class);
        baseProductViewHolder.llPriceChangeHint = Utils.findRequiredViewAsType(view, R.id.ll_price_change_hint, "field 'llPriceChangeHint'", LinearLayout.class);
        baseProductViewHolder.tvCombo = Utils.findRequiredViewAsType(view, R.id.tv_combo, "field 'tvCombo'", TextView.class);
        baseProductViewHolder.tvGift = Utils.findRequiredViewAsType(view, R.id.tv_gift, "field 'tvGift'", TextView.class);
        baseProductViewHolder.tvAuxUnit = Utils.findRequiredViewAsType(view, R.id.tv_aux_unit, "field 'tvAuxUnit'", TextView.class);
        // Although the field is named tvWechatShare, the view is cast to LinearLayout, so the
        // layout must declare a LinearLayout, or a subclass of it, under this id.
        View wechatShareView = Utils.findRequiredView(view, R.id.tv_wechat_share, "field 'tvWechatShare' and method 'onViewClicked'");
        baseProductViewHolder.tvWechatShare = Utils.castView(wechatShareView, R.id.tv_wechat_share, "field 'tvWechatShare'", LinearLayout.class);
        this.viewWechatShare = wechatShareView;
        wechatShareView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                baseProductViewHolder.onViewClicked(v);
            }
        });
        View copyView = Utils.findRequiredView(view, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
        baseProductViewHolder.tvCopy = Utils.castView(copyView, R.id.tv_copy, "field 'tvCopy'", LinearLayout.class);
        this.viewCopy = copyView;
        copyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                baseProductViewHolder.onViewClicked(v);
            }
        });
        View editView = Utils.findRequiredView(view, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
        baseProductViewHolder.tvEdit = Utils.castView(editView, R.id.tv_edit, "field 'tvEdit'", LinearLayout.class);
        this.viewEdit = editView;
        editView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                baseProductViewHolder.onViewClicked(v);
            }
        });
        View labelPrintView = Utils.findRequiredView(view, R.id.tv_label_print, "field 'tvLabelPrint' and method 'onViewClicked'");
        baseProductViewHolder.tvLabelPrint = Utils.castView(labelPrintView, R.id.tv_label_print, "field 'tvLabelPrint'", LinearLayout.class);
        this.viewLabelPrint = labelPrintView;
        labelPrintView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                baseProductViewHolder.onViewClicked(v);
            }
        });
        View sameProductOrderView = Utils.findRequiredView(view, R.id.tv_same_product_order, "field 'tvSameProductOrder' and method 'onViewClicked'");
        baseProductViewHolder.tvSameProductOrder = Utils.castView(sameProductOrderView, R.id.tv_same_product_order, "field 'tvSameProductOrder'", LinearLayout.class);
        this.viewSameProductOrder = sameProductOrderView;
        sameProductOrderView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                baseProductViewHolder.onViewClicked(v);
            }
        });
        // llMultipleChoice is the last click target. Like the others, it is found as a plain View,
        // cast to LinearLayout and stored so its listener can be detached later.
        View multipleChoiceView = Utils.findRequiredView(view, R.id.ll_multiple_choice, "field 'llMultipleChoice' and method 'onViewClicked'");
        baseProductViewHolder.llMultipleChoice = Utils.castView(multipleChoiceView, R.id.ll_multiple_choice, "field 'llMultipleChoice'", LinearLayout.class);
        this.viewMultipleChoice = multipleChoiceView;
        multipleChoiceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                baseProductViewHolder.onViewClicked(v);
            }
        });
        // The remaining two views are plain fields with no click handling, so no extra View
        // reference is stored for them.
        baseProductViewHolder.empty = Utils.findRequiredViewAsType(view, R.id.empty, "field 'empty'", TextView.class);
        baseProductViewHolder.swipeLayout = Utils.findRequiredViewAsType(view, R.id.swipe_layout, "field 'swipeLayout'", SwipeMenuLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A non-null target is the sign that the bindings are still live. The null check guards
        // against a second call.
        BaseProductViewHolder baseProductViewHolder = this.target;
        if (baseProductViewHolder != null) {
            // The target is cleared before any other step, so even a repeated call made after this
            // point sees null and throws.
            this.target = null;
            baseProductViewHolder.ivImage = null;
            baseProductViewHolder.tvTitle = null;
            baseProductViewHolder.tvPrice = null;
            baseProductViewHolder.tvOrderQty = null;
            baseProductViewHolder.root = null;
            baseProductViewHolder.ivCheck = null;
            baseProductViewHolder.addSubView = null;
            baseProductViewHolder.addSubViewAux = null;
            baseProductViewHolder.ivVideo = null;
            baseProductViewHolder.tvStoreOffline = null;
            baseProductViewHolder.tvProductUnit = null;
            baseProductViewHolder.tvStock = null;
            baseProductViewHolder.tvProductAttr = null;
            baseProductViewHolder.tvPriceSymbol = null;
            baseProductViewHolder.tvPriceType = null;
            baseProductViewHolder.tvLast = null;
            baseProductViewHolder.tvLastPriceType = null;
            baseProductViewHolder.tvAvailableStock = null;
            baseProductViewHolder.llPriceChangeHint = null;
            baseProductViewHolder.tvCombo = null;
            baseProductViewHolder.tvGift = null;
            baseProductViewHolder.tvAuxUnit = null;
            baseProductViewHolder.tvWechatShare = null;
            baseProductViewHolder.tvCopy = null;
            baseProductViewHolder.tvEdit = null;
            baseProductViewHolder.tvLabelPrint = null;
            baseProductViewHolder.tvSameProductOrder = null;
            baseProductViewHolder.llMultipleChoice = null;
            baseProductViewHolder.empty = null;
            baseProductViewHolder.swipeLayout = null;
            // Removing each listener drops the reference from the view back to the holder that the
            // anonymous listener holds. Each tracked view is then nulled as well, and all seven
            // are handled the same way.
            this.viewRoot.setOnClickListener(null);
            this.viewRoot = null;
            this.viewWechatShare.setOnClickListener(null);
            this.viewWechatShare = null;
            this.viewCopy.setOnClickListener(null);
            this.viewCopy = null;
            this.viewEdit.setOnClickListener(null);
            this.viewEdit = null;
            this.viewLabelPrint.setOnClickListener(null);
            this.viewLabelPrint = null;
            this.viewSameProductOrder.setOnClickListener(null);
            this.viewSameProductOrder = null;
            this.viewMultipleChoice.setOnClickListener(null);
            this.viewMultipleChoice = null;
            return;
        }
        // This is reached only when target is already null, that is, on a second unbind call.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
