/*
 * Compound view that shows a batch number, a production date and an expiry date, with an optional
 * 'more' row, in one of three layouts. The layout is inflated once and its initial ConstraintSet
 * saved. setState switches between that default layout, an expiry layout with dates only, and a
 * batch-number layout, by toggling visibilities and applying a ConstraintSet built on first use.
 * applyFlags maps a bit mask onto visibility and state, and the chainable setters fill the texts.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.cytatix.operator.StyleableAttrs;
import com.cytatix.operator.utils.DateUtil;
import com.branovo.operator.R;

public class BatchDateView extends LinearLayout {

    private TextView producedDateView;
    private TextView batchNumView;
    private TextView expiryDateView;
    private TextView moreView;
    private LinearLayout moreLayout;
    private ConstraintLayout root;
    private ConstraintSet defaultConstraints;
    private ConstraintSet batchNumConstraints;
    private ConstraintSet expiryConstraints;
    /**
     * Current layout: 0 default, 1 expiry, 2 batch number. It starts at 0 because the inflated
     * layout already is the default one, so setState(0) on a fresh view does nothing.
     */
    private int state = 0;

    /**
     * Read from the first styleable attribute, defaulting to 0. Mode 0 shows the iv_more icon, 1
     * hides it and sets the more text to 12sp, and any other value only hides the icon.
     */
    private int mode;

    public BatchDateView(Context context) {
        this(context, null);
    }

    public BatchDateView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BatchDateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    private void showExpiryMode() {
        batchNumView.setVisibility(GONE);
        expiryDateView.setVisibility(VISIBLE);
        producedDateView.setVisibility(VISIBLE);
        prepareExpiryConstraints();
        expiryConstraints.applyTo(root);
    }

    private void showBatchNumMode() {
        expiryDateView.setVisibility(GONE);
        producedDateView.setVisibility(GONE);
        batchNumView.setVisibility(VISIBLE);
        // Visibilities are set first because prepareBatchNumConstraints clones root as it is at
        // that moment. The lazily built set therefore captures the batch number as visible and
        // both dates as gone, and applyTo reapplies that.
        prepareBatchNumConstraints();
        batchNumConstraints.applyTo(root);
    }

    private void initViews(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.BatchDateView);
        mode = a.getInt(0, 0);
        a.recycle();

        View view = View.inflate(context, R.layout.layout_batch_date, this);
        root = view.findViewById(R.id.cl_root);
        moreLayout = view.findViewById(R.id.ll_more);
        batchNumView = view.findViewById(R.id.tv_batch_num);
        producedDateView = view.findViewById(R.id.tv_date_in_produced);
        expiryDateView = view.findViewById(R.id.tv_expiry_date);
        moreView = view.findViewById(R.id.tv_more);

        view.findViewById(R.id.iv_more).setVisibility(mode == 0 ? View.VISIBLE : View.GONE);
        if (mode == 1) {
            view.findViewById(R.id.iv_more).setVisibility(View.GONE);
            moreView.setTextSize(12);
        }

        defaultConstraints = new ConstraintSet();
        // Cloned right after inflation and before any state change, so it holds the layout file's
        // own constraints and visibilities, which showDefaultMode restores.
        defaultConstraints.clone(root);
    }

    private void prepareBatchNumConstraints() {
        // Built once and reused: the batch number is pinned to the parent's left, and ll_more is
        // centred vertically on it with no top margin.
        if (batchNumConstraints == null) {
            batchNumConstraints = new ConstraintSet();
            batchNumConstraints.clone(root);

            batchNumConstraints.clear(R.id.tv_batch_num, ConstraintSet.LEFT);
            batchNumConstraints.clear(R.id.tv_batch_num, ConstraintSet.RIGHT);
            batchNumConstraints.connect(R.id.tv_batch_num, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);

            batchNumConstraints.clear(R.id.ll_more, ConstraintSet.TOP);
            batchNumConstraints.connect(R.id.ll_more, ConstraintSet.TOP, R.id.tv_batch_num, ConstraintSet.TOP);
            batchNumConstraints.connect(R.id.ll_more, ConstraintSet.BOTTOM, R.id.tv_batch_num, ConstraintSet.BOTTOM);
            batchNumConstraints.setMargin(R.id.ll_more, ConstraintSet.TOP, 0);
        }
    }

    private void prepareExpiryConstraints() {
        // Built once from the default set rather than from root, so it does not depend on the
        // layout shown at the time. The expiry date moves to the parent's top right, and ll_more
        // sits under it with a dp_2 top margin.
        if (expiryConstraints == null) {
            expiryConstraints = new ConstraintSet();
            expiryConstraints.clone(defaultConstraints);
            expiryConstraints.setVisibility(R.id.tv_batch_num, ConstraintSet.GONE);
            expiryConstraints.setVisibility(R.id.tv_expiry_date, ConstraintSet.VISIBLE);
            expiryConstraints.setVisibility(R.id.tv_date_in_produced, ConstraintSet.VISIBLE);

            expiryConstraints.clear(R.id.tv_expiry_date, ConstraintSet.LEFT);
            expiryConstraints.clear(R.id.tv_expiry_date, ConstraintSet.TOP);
            expiryConstraints.connect(R.id.tv_expiry_date, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
            expiryConstraints.connect(R.id.tv_expiry_date, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            expiryConstraints.setMargin(R.id.tv_expiry_date, ConstraintSet.TOP, 0);

            expiryConstraints.clear(R.id.ll_more, ConstraintSet.TOP);
            expiryConstraints.connect(R.id.ll_more, ConstraintSet.TOP, R.id.tv_expiry_date, ConstraintSet.BOTTOM);
            expiryConstraints.setMargin(R.id.ll_more, ConstraintSet.TOP, getResources().getDimensionPixelSize(com.jxccp.ui.R.dimen.dp_2));
        }
    }

    private void showDefaultMode() {
        producedDateView.setVisibility(VISIBLE);
        batchNumView.setVisibility(VISIBLE);
        expiryDateView.setVisibility(VISIBLE);
        defaultConstraints.applyTo(root);
    }

    public BatchDateView setBatchNum(String batchNum) {
        // A null batch number becomes an empty value inside the formatted label instead of the
        // text null.
        batchNumView.setText(
                String.format(getContext().getString(R.string.batch_number_format), batchNum == null ? "" : batchNum));
        return this;
    }

    public BatchDateView setExpiryDateMillis(long expiryMillis) {
        // 0 means no date and gives an empty value; other millis are formatted with the yyyy-MM-dd
        // pattern.
        setExpiryDate(expiryMillis == 0 ? "" : DateUtil.formatTime(expiryMillis, "yyyy-MM-dd"));
        return this;
    }

    public BatchDateView setExpiryDate(String expiryDate) {
        expiryDateView.setText(
                String.format(getContext().getString(R.string.expiry_date_format), expiryDate == null ? "" : expiryDate));
        return this;
    }

    public BatchDateView setState(int state) {
        // Repeated calls with the current state return early, so constraints are not reapplied.
        if (this.state == state) return this;
        this.state = state;
        // applyTo also applies the visibilities stored in the set, which would reset ll_more to
        // its visibility when the set was cloned. That is why it is saved here and restored
        // afterwards.
        int moreVisibility = moreLayout.getVisibility();
        // Values other than 0, 1 and 2 are stored but change no layout.
        switch (state) {
            case 0:
                showDefaultMode();
                break;
            case 1:
                showExpiryMode();
                break;
            case 2:
                showBatchNumMode();
                break;
        }
        moreLayout.setVisibility(moreVisibility);
        return this;
    }

    public BatchDateView setProducedDateMillis(long producedMillis) {
        setProducedDate(producedMillis == 0 ? "" : DateUtil.formatTime(producedMillis, "yyyy-MM-dd"));
        return this;
    }

    public BatchDateView setProducedDate(String producedDate) {
        producedDateView.setText(
                String.format(getContext().getString(R.string.date_in_produced_format), producedDate == null ? "" : producedDate));
        return this;
    }

    // bit 1: view shown; bits 4 and 2: all fields; bit 4 alone: dates only; otherwise batch number only
    public BatchDateView applyFlags(long flags) {
        // Example: flags 5 (bits 1 and 4) shows the view in expiry state 1, flags 3 (bits 1 and 2)
        // shows it in batch-number state 2, and flags 6 hides the view but still sets state 0.
        boolean batchEnabled = (1L & flags) != 0;
        boolean expiryOn = (4L & flags) != 0;
        boolean batchNumOn = (2L & flags) != 0;
        setVisibility(batchEnabled ? VISIBLE : GONE);
        int state = 1;
        if (expiryOn && batchNumOn) {
            state = 0;
        } else if (!expiryOn) {
            state = 2;
        }
        setState(state);
        return this;
    }

    public BatchDateView setMoreText(String match) {
        // Null or empty text clears the view.
        moreView.setText(TextUtils.isEmpty(match) ? "" : match);
        return this;
    }

    public BatchDateView setMoreVisible(boolean visible) {
        // This visibility survives later setState calls, which restore it after applying
        // constraints.
        moreLayout.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }
}
