/*
 * ButterKnife binding for the price screen: the constructor finds each required view in source,
 * assigns the activity's view fields and attaches debouncing click listeners that all forward to
 * onViewClicked, whose switch on the view id picks the action. References to the six clickable
 * views are kept so unbind can remove their listeners. unbind clears the activity's fields and
 * throws if called a second time.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.modifyPrice;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.SettingJumpItem;
import com.branovo.operator.R;

public class BatchModifyPriceActivity_ViewBinding implements Unbinder {
    private BatchModifyPriceActivity target;

    /**
     * Kept only for unbind; the activity holds this same view as sjModifyPriceType.
     */
    private View viewModifyPriceType;

    private View viewSelectBasePrice;

    private View viewPrecision;

    /**
     * iv_precision_arrow has no activity field, so this reference is the only one unbind can use.
     */
    private View viewPrecisionArrow;

    private View viewSave;

    private View viewQuestion;

    @UiThread
    public BatchModifyPriceActivity_ViewBinding(BatchModifyPriceActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw when the id is absent or the view has another type; the string
        // names the member in that message.
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.sj_modify_price_type, "field 'sjModifyPriceType' and method 'onViewClicked'");
        target.sjModifyPriceType = Utils.castView(view, R.id.sj_modify_price_type, "field 'sjModifyPriceType'", SettingJumpItem.class);
        viewModifyPriceType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Stored as a plain View, since the activity only changes its visibility.
        target.selectBasePriceLine = Utils.findRequiredView(source, R.id.select_base_price_line, "field 'selectBasePriceLine'");
        view = Utils.findRequiredView(source, R.id.sj_select_base_price, "field 'sjSelectBasePrice' and method 'onViewClicked'");
        target.sjSelectBasePrice = Utils.castView(view, R.id.sj_select_base_price, "field 'sjSelectBasePrice'", SettingJumpItem.class);
        viewSelectBasePrice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.groupPrecision = Utils.findRequiredViewAsType(source, R.id.group_precision, "field 'groupPrecision'", Group.class);
        // tv_precision is both a field and a click target, so one lookup serves both.
        view = Utils.findRequiredView(source, R.id.tv_precision, "field 'tvPrecision' and method 'onViewClicked'");
        target.tvPrecision = Utils.castView(view, R.id.tv_precision, "field 'tvPrecision'", TextView.class);
        viewPrecision = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // iv_precision_arrow, tv_save and iv_question are click targets only; the activity has no
        // fields for them.
        view = Utils.findRequiredView(source, R.id.iv_precision_arrow, "method 'onViewClicked'");
        viewPrecisionArrow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
        viewSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_question, "method 'onViewClicked'");
        viewQuestion = view;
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
        BatchModifyPriceActivity target = this.target;
        if (target == null) {
            // A second unbind lands here because the first one cleared target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTip = null;
        target.sjModifyPriceType = null;
        target.selectBasePriceLine = null;
        target.sjSelectBasePrice = null;
        target.recyclerView = null;
        target.groupPrecision = null;
        target.tvPrecision = null;

        // Each listener calls back into target, so removing them drops that reference from the
        // views.
        this.viewModifyPriceType.setOnClickListener(null);
        this.viewModifyPriceType = null;
        this.viewSelectBasePrice.setOnClickListener(null);
        this.viewSelectBasePrice = null;
        this.viewPrecision.setOnClickListener(null);
        this.viewPrecision = null;
        this.viewPrecisionArrow.setOnClickListener(null);
        this.viewPrecisionArrow = null;
        this.viewSave.setOnClickListener(null);
        this.viewSave = null;
        this.viewQuestion.setOnClickListener(null);
        this.viewQuestion = null;
    }
}
