/*
 * Binds thirty views of StockOrderPlacingFragment's layout to its fields and sends clicks from
 * nine views to target.onViewClicked. The constructor finds each view by id in source and casts it
 * to the field's type. For click targets it also keeps the view in a private field. unbind nulls
 * all thirty fields and removes the nine listeners. Four click targets (ll_price_unit,
 * ll_qty_unit, iv_history, tv_select_batch) have no fragment field and are held only in those
 * private fields.
 */
package com.cytatix.operator.biz.shoppingCart.orderPlacing;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.orderPlacingSpecView.OrderPlacingSpecView;
import com.branovo.operator.R;

public class StockOrderPlacingFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null as the already-released marker.
     */
    private StockOrderPlacingFragment target;

    /**
     * Nine click views are kept so unbind can detach their listeners. Five match fragment fields;
     * four exist only here.
     */
    private View tvRemarkClickView;
    private View tvProductionDateClickView;
    private View tvInvalidDateClickView;
    private View ivProductionClickView;
    private View ivInvalidClickView;
    private View llPriceUnitClickView;
    private View llQtyUnitClickView;
    private View ivHistoryClickView;
    private View tvSelectBatchClickView;

    /**
     * Must run on the UI thread. Any id missing from the layout, or a view whose class differs
     * from its field's type, throws here naming the field, so layout and field types have to
     * change together.
     */
    @UiThread
    public StockOrderPlacingFragment_ViewBinding(StockOrderPlacingFragment target, View source) {
        this.target = target;

        // The price and quantity unit text and icons are bound here for display only. The separate
        // ll_price_unit and ll_qty_unit views are bound further down, for clicks only.
        target.tvPriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_price_unit, "field 'tvPriceUnit'", TextView.class);
        target.ivPriceUnit = Utils.findRequiredViewAsType(source, R.id.iv_price_unit, "field 'ivPriceUnit'", ImageView.class);
        // etPrice, etQty, etOriginPrice, etDiscount and etAuxQty are cast to NumberEditTextView.
        // The cast fails if the layout uses any other class for one of them.
        target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", NumberEditTextView.class);
        target.tvQtyUnit = Utils.findRequiredViewAsType(source, R.id.tv_qty_unit, "field 'tvQtyUnit'", TextView.class);
        target.ivQtyUnit = Utils.findRequiredViewAsType(source, R.id.iv_qty_unit, "field 'ivQtyUnit'", ImageView.class);
        // tvRemark is both a field and a click target. The view is found once, cast for the field,
        // and reused for the listener.
        View view = Utils.findRequiredView(source, R.id.tv_remark, "field 'tvRemark' and method 'onViewClicked'");
        target.tvRemark = Utils.castView(view, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        tvRemarkClickView = view;
        // Debounced: a repeat tap arriving before clicking is re-enabled on the main thread is
        // dropped. All nine listeners call the same onViewClicked, which has to branch on v's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etQty = Utils.findRequiredViewAsType(source, R.id.et_qty, "field 'etQty'", NumberEditTextView.class);
        target.specView = Utils.findRequiredViewAsType(source, R.id.spec, "field 'specView'", OrderPlacingSpecView.class);
        target.llQty = Utils.findRequiredViewAsType(source, R.id.ll_qty, "field 'llQty'", LinearLayout.class);
        target.tvPriceTitle = Utils.findRequiredViewAsType(source, R.id.tv_price_title, "field 'tvPriceTitle'", TextView.class);
        target.tvQtyTitle = Utils.findRequiredViewAsType(source, R.id.tv_qty_title, "field 'tvQtyTitle'", TextView.class);
        target.rlPrice = Utils.findRequiredViewAsType(source, R.id.rl_price, "field 'rlPrice'", RelativeLayout.class);
        // etEmpty and etBatch are bound as plain EditText, unlike the numeric inputs around them.
        target.etEmpty = Utils.findRequiredViewAsType(source, R.id.et_empty, "field 'etEmpty'", EditText.class);
        target.llOriginPrice = Utils.findRequiredViewAsType(source, R.id.ll_origin_price, "field 'llOriginPrice'", LinearLayout.class);
        target.etOriginPrice = Utils.findRequiredViewAsType(source, R.id.et_origin_price, "field 'etOriginPrice'", NumberEditTextView.class);
        target.tvOriginPriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_origin_price_unit, "field 'tvOriginPriceUnit'", TextView.class);
        target.etDiscount = Utils.findRequiredViewAsType(source, R.id.et_discount, "field 'etDiscount'", NumberEditTextView.class);
        target.etBatch = Utils.findRequiredViewAsType(source, R.id.et_batch, "field 'etBatch'", EditText.class);
        target.etAuxQty = Utils.findRequiredViewAsType(source, R.id.et_aux_qty, "field 'etAuxQty'", NumberEditTextView.class);
        target.tvAuxQtyUnit = Utils.findRequiredViewAsType(source, R.id.tv_aux_qty_unit, "field 'tvAuxQtyUnit'", TextView.class);
        target.tvAuxQtyTitle = Utils.findRequiredViewAsType(source, R.id.tv_aux_qty_title, "field 'tvAuxQtyTitle'", TextView.class);
        target.rlAuxQty = Utils.findRequiredViewAsType(source, R.id.rl_aux_qty, "field 'rlAuxQty'", RelativeLayout.class);
        target.rlBatch = Utils.findRequiredViewAsType(source, R.id.rl_batch, "field 'rlBatch'", RelativeLayout.class);
        target.llBatchDate = Utils.findRequiredViewAsType(source, R.id.ll_batch_date, "field 'llBatchDate'", LinearLayout.class);
        // The production and invalid dates each have a NumberTextView and an ImageView, and all
        // four are click targets that feed onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_production_date, "field 'tvProductionDate' and method 'onViewClicked'");
        target.tvProductionDate = Utils.castView(view, R.id.tv_production_date, "field 'tvProductionDate'", NumberTextView.class);
        tvProductionDateClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_invalid_date, "field 'tvInvalidDate' and method 'onViewClicked'");
        target.tvInvalidDate = Utils.castView(view, R.id.tv_invalid_date, "field 'tvInvalidDate'", NumberTextView.class);
        tvInvalidDateClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_production, "field 'ivProduction' and method 'onViewClicked'");
        target.ivProduction = Utils.castView(view, R.id.iv_production, "field 'ivProduction'", ImageView.class);
        ivProductionClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_invalid, "field 'ivInvalid' and method 'onViewClicked'");
        target.ivInvalid = Utils.castView(view, R.id.iv_invalid, "field 'ivInvalid'", ImageView.class);
        ivInvalidClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvBatchTitle = Utils.findRequiredViewAsType(source, R.id.tv_batch_title, "field 'tvBatchTitle'", TextView.class);
        // batchEmpty is kept as a plain View because no type is given, so any view class in the
        // layout satisfies it.
        target.batchEmpty = Utils.findRequiredView(source, R.id.batch_empty, "field 'batchEmpty'");

        // From here on, views are bound for clicks only. The description names just the method
        // because there is no field to mention in the error.
        view = Utils.findRequiredView(source, R.id.ll_price_unit, "method 'onViewClicked'");
        llPriceUnitClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_qty_unit, "method 'onViewClicked'");
        llQtyUnitClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Like the two unit views above, iv_history and tv_select_batch are reachable only through
        // their click fields until unbind.
        view = Utils.findRequiredView(source, R.id.iv_history, "method 'onViewClicked'");
        ivHistoryClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select_batch, "method 'onViewClicked'");
        tvSelectBatchClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local and the member nulled before cleanup, so a repeat unbind
        // fails at the check below.
        StockOrderPlacingFragment target = this.target;
        // Thrown on the second call; each binding must be unbound exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls all thirty bound fields. After unbind the fragment sees null for every view listed
        // here.
        target.tvPriceUnit = null;
        target.ivPriceUnit = null;
        target.etPrice = null;
        target.tvQtyUnit = null;
        target.ivQtyUnit = null;
        target.tvRemark = null;
        target.etQty = null;
        target.specView = null;
        target.llQty = null;
        target.tvPriceTitle = null;
        target.tvQtyTitle = null;
        target.rlPrice = null;
        target.etEmpty = null;
        target.llOriginPrice = null;
        target.etOriginPrice = null;
        target.tvOriginPriceUnit = null;
        target.etDiscount = null;
        target.etBatch = null;
        target.etAuxQty = null;
        target.tvAuxQtyUnit = null;
        target.tvAuxQtyTitle = null;
        target.rlAuxQty = null;
        target.rlBatch = null;
        target.llBatchDate = null;
        target.tvProductionDate = null;
        target.tvInvalidDate = null;
        target.ivProduction = null;
        target.ivInvalid = null;
        target.tvBatchTitle = null;
        target.batchEmpty = null;

        // Listeners are removed from all nine stored views, including the four with no fragment
        // field. Those views then stop holding the anonymous listeners that reference the
        // fragment.
        tvRemarkClickView.setOnClickListener(null);
        tvRemarkClickView = null;
        tvProductionDateClickView.setOnClickListener(null);
        tvProductionDateClickView = null;
        tvInvalidDateClickView.setOnClickListener(null);
        tvInvalidDateClickView = null;
        ivProductionClickView.setOnClickListener(null);
        ivProductionClickView = null;
        ivInvalidClickView.setOnClickListener(null);
        ivInvalidClickView = null;
        llPriceUnitClickView.setOnClickListener(null);
        llPriceUnitClickView = null;
        llQtyUnitClickView.setOnClickListener(null);
        llQtyUnitClickView = null;
        ivHistoryClickView.setOnClickListener(null);
        ivHistoryClickView = null;
        tvSelectBatchClickView.setOnClickListener(null);
        tvSelectBatchClickView = null;
    }
}
