/*
 * Binds the views of the activity_stock_order_detail_new layout to typed fields. inflate builds
 * the view tree and passes its root to bind. bind looks up every required ID in alphabetical order
 * and constructs the binding only when each one is found; otherwise it throws a
 * NullPointerException naming the first missing ID. Several views are required by bind and passed
 * to the constructor but kept in no field, so they serve purely as presence checks. The root must
 * be a LinearLayout because bind casts it.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.widget.ScrollRecyclerView;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds only view references; each field is final and assigned once by the private constructor,
 * which is reached through bind.
 */
public final class ActivityStockOrderDetailNewBinding implements ViewBinding {
    /**
     * Top view of the layout, the same object bind received; exposed only through getRoot.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ConstraintLayout clExpenseTotal;

    @NonNull
    public final ConstraintLayout clPack;

    @NonNull
    public final ConstraintLayout clUnfold;

    /**
     * A ConstraintLayout Group: setting its visibility applies that visibility to each view it
     * references in the layout, not just to itself.
     */
    @NonNull
    public final Group groupWarehouse;

    @NonNull
    public final ImageView ivArrowBottom;

    @NonNull
    public final ImageView ivArrowTop;

    @NonNull
    public final ImageView ivStatus;

    @NonNull
    public final LinearLayout llDiscount;

    @NonNull
    public final LinearLayout llExpense;

    @NonNull
    public final LinearLayout llOption;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout rlRemark;

    @NonNull
    public final ScrollRecyclerView rvExpense;

    @NonNull
    public final ScrollRecyclerView rvOtherPayable;

    @NonNull
    public final ScrollRecyclerView rvProduct;

    @NonNull
    public final ScrollRecyclerView rvRemarkImage;

    @NonNull
    public final SimpleActionBar topBar;

    @NonNull
    public final TextView tvChangeSupplier;

    @NonNull
    public final TextView tvDealAndDebt;

    @NonNull
    public final TextView tvDebt;

    @NonNull
    public final TextView tvDiscount;

    @NonNull
    public final TextView tvHandlerPerson;

    @NonNull
    public final TextView tvOrderNumber;

    @NonNull
    public final TextView tvOtherExpense;

    @NonNull
    public final TextView tvPayable;

    @NonNull
    public final TextView tvPaymentGoods;

    @NonNull
    public final TextView tvPrintNumber;

    @NonNull
    public final TextView tvProductNum;

    @NonNull
    public final TextView tvQuantity;

    @NonNull
    public final TextView tvQuantityUnfold;

    @NonNull
    public final TextView tvRemark;

    @NonNull
    public final TextView tvSupplierName;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvWarehouseName;

    @NonNull
    public final TextView tvOrderNumberText;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final TextView tvHandlerPersonText;

    @NonNull
    public final ImageView ivRemark;

    /**
     * Parameters follow the alphabetical lookup order in bind and must line up with the positional
     * call there. barrierText, llPaymentGoods, llProductNum, spacePadding, tvOtherExpenseText,
     * tvPrintNumberText, tvRemarkText, tvTimeText, tvWarehouseNameText, viewLine, viewPrice,
     * viewPrint and viewProductNumLine are received but stored nowhere, so bind only requires them
     * to exist.
     */
    private ActivityStockOrderDetailNewBinding(@NonNull LinearLayout root,
          @NonNull Barrier barrierText, @NonNull ConstraintLayout clExpenseTotal,
          @NonNull ConstraintLayout clPack, @NonNull ConstraintLayout clUnfold,
          @NonNull Group groupWarehouse, @NonNull ImageView ivArrowBottom,
          @NonNull ImageView ivArrowTop, @NonNull ImageView ivRemark, @NonNull ImageView ivStatus,
          @NonNull LinearLayout llBottom, @NonNull LinearLayout llDiscount,
          @NonNull LinearLayout llExpense, @NonNull LinearLayout llOption,
          @NonNull LinearLayout llPaymentGoods, @NonNull LinearLayout llProductNum,
          @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlRemark,
          @NonNull ScrollRecyclerView rvExpense, @NonNull ScrollRecyclerView rvOtherPayable,
          @NonNull ScrollRecyclerView rvProduct, @NonNull ScrollRecyclerView rvRemarkImage,
          @NonNull Space spacePadding, @NonNull SimpleActionBar topBar,
          @NonNull TextView tvChangeSupplier, @NonNull TextView tvDealAndDebt,
          @NonNull TextView tvDebt, @NonNull TextView tvDiscount, @NonNull TextView tvHandlerPerson,
          @NonNull TextView tvHandlerPersonText, @NonNull TextView tvOrderNumber,
          @NonNull TextView tvOrderNumberText, @NonNull TextView tvOtherExpense,
          @NonNull TextView tvOtherExpenseText, @NonNull TextView tvPayable,
          @NonNull TextView tvPaymentGoods, @NonNull TextView tvPrintNumber,
          @NonNull TextView tvPrintNumberText, @NonNull TextView tvProductNum,
          @NonNull TextView tvQuantity, @NonNull TextView tvQuantityUnfold,
          @NonNull TextView tvRemark, @NonNull TextView tvRemarkText,
          @NonNull TextView tvSupplierName, @NonNull TextView tvTime, @NonNull TextView tvTimeText,
          @NonNull TextView tvWarehouseName, @NonNull TextView tvWarehouseNameText,
          @NonNull View viewLine, @NonNull View viewPrice, @NonNull View viewPrint,
          @NonNull View viewProductNumLine) {
        // Assignments follow field order rather than parameter order; each stored reference is the
        // same object that bind found.
        this.root = root;
        this.clExpenseTotal = clExpenseTotal;
        this.clPack = clPack;
        this.clUnfold = clUnfold;
        this.groupWarehouse = groupWarehouse;
        this.ivArrowBottom = ivArrowBottom;
        this.ivArrowTop = ivArrowTop;
        this.ivStatus = ivStatus;
        this.llDiscount = llDiscount;
        this.llExpense = llExpense;
        this.llOption = llOption;
        this.refreshLayout = refreshLayout;
        this.rlRemark = rlRemark;
        this.rvExpense = rvExpense;
        this.rvOtherPayable = rvOtherPayable;
        this.rvProduct = rvProduct;
        this.rvRemarkImage = rvRemarkImage;
        this.topBar = topBar;
        this.tvChangeSupplier = tvChangeSupplier;
        this.tvDealAndDebt = tvDealAndDebt;
        this.tvDebt = tvDebt;
        this.tvDiscount = tvDiscount;
        this.tvHandlerPerson = tvHandlerPerson;
        this.tvOrderNumber = tvOrderNumber;
        this.tvOtherExpense = tvOtherExpense;
        this.tvPayable = tvPayable;
        this.tvPaymentGoods = tvPaymentGoods;
        this.tvPrintNumber = tvPrintNumber;
        this.tvProductNum = tvProductNum;
        this.tvQuantity = tvQuantity;
        this.tvQuantityUnfold = tvQuantityUnfold;
        this.tvRemark = tvRemark;
        this.tvSupplierName = tvSupplierName;
        this.tvTime = tvTime;
        this.tvWarehouseName = tvWarehouseName;
        this.tvOrderNumberText = tvOrderNumberText;
        this.llBottom = llBottom;
        this.tvHandlerPersonText = tvHandlerPersonText;
        this.ivRemark = ivRemark;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, matching the cast in bind.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityStockOrderDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes produce no LayoutParams, and the
        // returned view is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStockOrderDetailNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always false here because inflate would otherwise return the parent
        // instead of the layout's root; the parent still supplies LayoutParams, and attaching
        // happens just below.
        View root = inflater.inflate(R.layout.activity_stock_order_detail_new, parent, false);
        // A true attachToParent with a null parent ends in a NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStockOrderDetailNewBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so the code after the labelled block can name
        // the one that failed.
        int id;
        // Any failed lookup breaks out of this block to the error path; a run where every lookup
        // succeeds ends in the return inside it.
        missingId: {
            // The barrier is required even though no field keeps it, so a layout without
            // barrier_text makes bind throw at this first step.
            id = R.id.barrier_text;
            // findViewById's generic result is cast to the local's type, so an ID on a view of a
            // different class throws ClassCastException rather than the missing-view message.
            Barrier barrierText = rootView.findViewById(id);
            if (barrierText == null) {
                break missingId;
            }

            id = R.id.cl_expense_total;
            ConstraintLayout clExpenseTotal = rootView.findViewById(id);
            if (clExpenseTotal == null) {
                break missingId;
            }

            id = R.id.cl_pack;
            ConstraintLayout clPack = rootView.findViewById(id);
            if (clPack == null) {
                break missingId;
            }

            id = R.id.cl_unfold;
            ConstraintLayout clUnfold = rootView.findViewById(id);
            if (clUnfold == null) {
                break missingId;
            }

            // Group, like Barrier, is a ConstraintLayout helper that is itself a View, so
            // findViewById finds it like any widget.
            id = R.id.group_warehouse;
            Group groupWarehouse = rootView.findViewById(id);
            if (groupWarehouse == null) {
                break missingId;
            }

            id = R.id.iv_arrow_bottom;
            ImageView ivArrowBottom = rootView.findViewById(id);
            if (ivArrowBottom == null) {
                break missingId;
            }

            id = R.id.iv_arrow_top;
            ImageView ivArrowTop = rootView.findViewById(id);
            if (ivArrowTop == null) {
                break missingId;
            }

            id = R.id.iv_remark;
            ImageView ivRemark = rootView.findViewById(id);
            if (ivRemark == null) {
                break missingId;
            }

            id = R.id.iv_status;
            ImageView ivStatus = rootView.findViewById(id);
            if (ivStatus == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            LinearLayout llBottom = rootView.findViewById(id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.ll_discount;
            LinearLayout llDiscount = rootView.findViewById(id);
            if (llDiscount == null) {
                break missingId;
            }

            id = R.id.ll_expense;
            LinearLayout llExpense = rootView.findViewById(id);
            if (llExpense == null) {
                break missingId;
            }

            id = R.id.ll_option;
            LinearLayout llOption = rootView.findViewById(id);
            if (llOption == null) {
                break missingId;
            }

            id = R.id.ll_payment_goods;
            LinearLayout llPaymentGoods = rootView.findViewById(id);
            if (llPaymentGoods == null) {
                break missingId;
            }

            id = R.id.ll_product_num;
            LinearLayout llProductNum = rootView.findViewById(id);
            if (llProductNum == null) {
                break missingId;
            }

            // Looked up as refreshLayout in camelCase, while the stock-flow layout uses
            // refresh_layout; renaming this ID in the XML means changing this lookup, not the one
            // in ActivityStockFlowBinding.
            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rl_remark;
            RelativeLayout rlRemark = rootView.findViewById(id);
            if (rlRemark == null) {
                break missingId;
            }

            id = R.id.rv_expense;
            ScrollRecyclerView rvExpense = rootView.findViewById(id);
            if (rvExpense == null) {
                break missingId;
            }

            id = R.id.rv_other_payable;
            ScrollRecyclerView rvOtherPayable = rootView.findViewById(id);
            if (rvOtherPayable == null) {
                break missingId;
            }

            id = R.id.rv_product;
            ScrollRecyclerView rvProduct = rootView.findViewById(id);
            if (rvProduct == null) {
                break missingId;
            }

            id = R.id.rv_remark_image;
            ScrollRecyclerView rvRemarkImage = rootView.findViewById(id);
            if (rvRemarkImage == null) {
                break missingId;
            }

            // A Space draws nothing, yet it is still required here, so removing space_padding from
            // the layout breaks bind.
            id = R.id.space_padding;
            Space spacePadding = rootView.findViewById(id);
            if (spacePadding == null) {
                break missingId;
            }

            // Looked up as top_bar and kept as a field, whereas ActivityStockFlowBinding looks up
            // its action bar as simpleTextActionBar and does not store it.
            id = R.id.top_bar;
            SimpleActionBar topBar = rootView.findViewById(id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.tv_change_supplier;
            TextView tvChangeSupplier = rootView.findViewById(id);
            if (tvChangeSupplier == null) {
                break missingId;
            }

            id = R.id.tv_deal_and_debt;
            TextView tvDealAndDebt = rootView.findViewById(id);
            if (tvDealAndDebt == null) {
                break missingId;
            }

            id = R.id.tv_debt;
            TextView tvDebt = rootView.findViewById(id);
            if (tvDebt == null) {
                break missingId;
            }

            id = R.id.tv_discount;
            TextView tvDiscount = rootView.findViewById(id);
            if (tvDiscount == null) {
                break missingId;
            }

            id = R.id.tv_handler_person;
            TextView tvHandlerPerson = rootView.findViewById(id);
            if (tvHandlerPerson == null) {
                break missingId;
            }

            // Of the IDs ending in _text from here down, only tv_handler_person_text and
            // tv_order_number_text end up in fields; the rest are presence checks.
            id = R.id.tv_handler_person_text;
            TextView tvHandlerPersonText = rootView.findViewById(id);
            if (tvHandlerPersonText == null) {
                break missingId;
            }

            id = R.id.tv_order_number;
            TextView tvOrderNumber = rootView.findViewById(id);
            if (tvOrderNumber == null) {
                break missingId;
            }

            id = R.id.tv_order_number_text;
            TextView tvOrderNumberText = rootView.findViewById(id);
            if (tvOrderNumberText == null) {
                break missingId;
            }

            id = R.id.tv_other_expense;
            TextView tvOtherExpense = rootView.findViewById(id);
            if (tvOtherExpense == null) {
                break missingId;
            }

            id = R.id.tv_other_expense_text;
            TextView tvOtherExpenseText = rootView.findViewById(id);
            if (tvOtherExpenseText == null) {
                break missingId;
            }

            id = R.id.tv_payable;
            TextView tvPayable = rootView.findViewById(id);
            if (tvPayable == null) {
                break missingId;
            }

            id = R.id.tv_payment_goods;
            TextView tvPaymentGoods = rootView.findViewById(id);
            if (tvPaymentGoods == null) {
                break missingId;
            }

            id = R.id.tv_print_number;
            TextView tvPrintNumber = rootView.findViewById(id);
            if (tvPrintNumber == null) {
                break missingId;
            }

            id = R.id.tv_print_number_text;
            TextView tvPrintNumberText = rootView.findViewById(id);
            if (tvPrintNumberText == null) {
                break missingId;
            }

            id = R.id.tv_product_num;
            TextView tvProductNum = rootView.findViewById(id);
            if (tvProductNum == null) {
                break missingId;
            }

            id = R.id.tv_quantity;
            TextView tvQuantity = rootView.findViewById(id);
            if (tvQuantity == null) {
                break missingId;
            }

            id = R.id.tv_quantity_unfold;
            TextView tvQuantityUnfold = rootView.findViewById(id);
            if (tvQuantityUnfold == null) {
                break missingId;
            }

            id = R.id.tv_remark;
            TextView tvRemark = rootView.findViewById(id);
            if (tvRemark == null) {
                break missingId;
            }

            id = R.id.tv_remark_text;
            TextView tvRemarkText = rootView.findViewById(id);
            if (tvRemarkText == null) {
                break missingId;
            }

            id = R.id.tv_supplier_name;
            TextView tvSupplierName = rootView.findViewById(id);
            if (tvSupplierName == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_time_text;
            TextView tvTimeText = rootView.findViewById(id);
            if (tvTimeText == null) {
                break missingId;
            }

            id = R.id.tv_warehouse_name;
            TextView tvWarehouseName = rootView.findViewById(id);
            if (tvWarehouseName == null) {
                break missingId;
            }

            id = R.id.tv_warehouse_name_text;
            TextView tvWarehouseNameText = rootView.findViewById(id);
            if (tvWarehouseNameText == null) {
                break missingId;
            }

            // Typed as plain View, so a widget of any class with this ID passes the cast; none of
            // the four view_ lookups is stored.
            id = R.id.view_line;
            View viewLine = rootView.findViewById(id);
            if (viewLine == null) {
                break missingId;
            }

            id = R.id.view_price;
            View viewPrice = rootView.findViewById(id);
            if (viewPrice == null) {
                break missingId;
            }

            id = R.id.view_print;
            View viewPrint = rootView.findViewById(id);
            if (viewPrint == null) {
                break missingId;
            }

            id = R.id.view_product_num_line;
            View viewProductNumLine = rootView.findViewById(id);
            if (viewProductNumLine == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's top element is not a LinearLayout; the
            // arguments go in lookup order, which the constructor parameters mirror.
            return new ActivityStockOrderDetailNewBinding((LinearLayout) rootView, barrierText,
                    clExpenseTotal, clPack, clUnfold, groupWarehouse, ivArrowBottom, ivArrowTop,
                    ivRemark, ivStatus, llBottom, llDiscount, llExpense, llOption, llPaymentGoods,
                    llProductNum, refreshLayout, rlRemark, rvExpense, rvOtherPayable, rvProduct,
                    rvRemarkImage, spacePadding, topBar, tvChangeSupplier, tvDealAndDebt, tvDebt,
                    tvDiscount, tvHandlerPerson, tvHandlerPersonText, tvOrderNumber,
                    tvOrderNumberText, tvOtherExpense, tvOtherExpenseText, tvPayable,
                    tvPaymentGoods, tvPrintNumber, tvPrintNumberText, tvProductNum, tvQuantity,
                    tvQuantityUnfold, tvRemark, tvRemarkText, tvSupplierName, tvTime, tvTimeText,
                    tvWarehouseName, tvWarehouseNameText, viewLine, viewPrice, viewPrint,
                    viewProductNumLine);
        }
        // Only the first missing ID is named: if both iv_status and tv_remark were absent, the
        // lookups stop at iv_status and the message reports that one in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
