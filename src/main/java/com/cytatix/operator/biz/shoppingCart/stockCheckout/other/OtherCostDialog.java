/*
 * Shows a bottom dialog that lists one expense row per custom flow type. The user types amounts on
 * a number keyboard and can pick a pay type for each row. The constructor fills the working list,
 * then initView builds the adapter and the rows, then bindListeners wires the clicks.
 * bindListeners has to run after initView because it uses the adapter. Rows are rebuilt in
 * setCustomFlowTypes, which keeps existing rows by flow type, and each change to the rows or
 * amounts ends in updateTotal. Confirm passes only rows with a positive amount to
 * OnConfirmListener.
 */
package com.cytatix.operator.biz.shoppingCart.stockCheckout.other;

import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.ViewIds;
import com.cytatix.operator.biz.shoppingCart.stockCheckout.other.type.CustomTypeDialogFragment;
import com.cytatix.operator.databinding.DialogOtherCostBinding;
import com.cytatix.operator.pojo.CustomFlowType;
import com.cytatix.operator.pojo.ExpenseInfo;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.view.ViewClickKt;
import com.cytatix.operator.widget.BaseDialog;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.keyboard.NumberKeyboardController;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class OtherCostDialog extends BaseDialog implements View.OnClickListener {
    private final FragmentActivity activity;
    /**
     * Mode 2 copies the old expenses into the working list, gives new rows the first pay type,
     * uses the other_expense title and passes true to the adapter. Any other value starts with an
     * empty list. Mode 1 also hides flow types that the old expenses already use.
     */
    private final int mode;

    private DialogOtherCostBinding binding;

    /**
     * Only read: mode 1 uses it for filtering and mode 2 uses it as the starting rows.
     */
    private final List<ExpenseInfo> oldExpenseInfos;
    /**
     * showPayTypeDialog changes the selected flag on these objects, so the caller's PayType
     * instances change too.
     */
    private List<PayType> payTypes;
    private final List<CustomFlowType> customFlowTypes;

    /**
     * The adapter shares this list, so setCustomFlowTypes refills it in place instead of replacing
     * it.
     */
    private final List<ExpenseInfo> expenseInfos;
    private ExpenseAdapter expenseAdapter;
    private NumberKeyboardController keyboardUtil;

    private final OnConfirmListener onConfirmListener;

    public OtherCostDialog(@NonNull FragmentActivity activity, int mode,
                           @NonNull List<ExpenseInfo> oldExpenseInfoList,
                           @NonNull List<PayType> payList,
                           @NonNull List<CustomFlowType> customFlowTypeList,
                           @NonNull OnConfirmListener onConfirmListener) {
        super(activity, R.style.common_dialog);
        this.activity = activity;
        this.mode = mode;
        this.oldExpenseInfos = oldExpenseInfoList;
        this.payTypes = payList;
        this.customFlowTypes = customFlowTypeList;
        this.onConfirmListener = onConfirmListener;

        binding = DialogOtherCostBinding.inflate(getLayoutInflater());
        expenseInfos = new ArrayList<>();
        // Seeding with the old rows lets setCustomFlowTypes reuse them, so their amounts and pay
        // types survive.
        if (mode == 2) {
            expenseInfos.addAll(oldExpenseInfoList);
        }

        initView();
        bindListeners();
    }

    private void bindListeners() {
        ViewClickKt.setClickListeners(this, binding.cancelImage, binding.settingImage, binding.confirmText);
        // A child click in a row opens the pay type picker for that row's position.
        expenseAdapter.setOnItemChildClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            showPayTypeDialog(position);
        });
        // Refreshes the footer total each time the adapter calls its listener.
        expenseAdapter.setListener(() -> updateTotal());
    }

    private void initView() {
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.BottomDialogAnimation);
        }

        binding.titleText.setText(getContext().getString(mode == 2 ? R.string.other_expense : R.string.add_payable));
        AuthorityUtils.updateVisibilityByAuthority(3, 131072L, binding.settingImage);

        keyboardUtil = new NumberKeyboardController(activity, binding.getRoot());
        // The keyboard hides when the field being edited loses focus.
        keyboardUtil.setHideOnFocusLost(true);

        expenseAdapter = new ExpenseAdapter(expenseInfos, keyboardUtil, mode == 2);
        binding.listView.setLayoutManager(new LinearLayoutManager(getContext()));
        expenseAdapter.bindToRecyclerView(binding.listView);

        // The first build of the rows takes the same path as a later result from the settings
        // dialog.
        setCustomFlowTypes(customFlowTypes);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cancel:
                this.dismiss();
                break;
            case R.id.iv_setting:
                // The fragment returns a new list of flow types. The keyboard is hidden before the
                // rows are rebuilt from that list.
                new CustomTypeDialogFragment(new CustomTypeDialogFragment.OnResultListener() {
                    @Override
                    public void onResult(@NonNull List<CustomFlowType> list) {
                        keyboardUtil.hideKeyboard();
                        setCustomFlowTypes(list);
                    }
                }).show(activity.getSupportFragmentManager(), "CustomTypeDialogFragment");
                break;
            case R.id.tv_confirm:
                // Rows with a zero or negative amount are dropped. For example, amounts 12.5, 0
                // and 3 give two rows. The kept rows are the same objects as in the working list.
                List<ExpenseInfo> confirmList = new ArrayList<>();
                for (ExpenseInfo info : expenseInfos) {
                    if (info.amount > 0) {
                        confirmList.add(info);
                    }
                }
                onConfirmListener.onConfirm(confirmList);
                this.dismiss();
                break;
        }
    }

    public void setCustomFlowTypes(@NonNull List<CustomFlowType> customFlowTypeList) {
        //新增款项只筛选出未添加过的流水类型显示到界面
        if (this.mode == 1) {
            List<CustomFlowType> filtered = new ArrayList<>();
            for (CustomFlowType type : customFlowTypeList) {
                boolean added = false;
                for (ExpenseInfo info : oldExpenseInfos) {
                    if (info.flowType == type.flowType) {
                        added = true;
                        break;
                    }
                }
                if (!added) {
                    filtered.add(type);
                }
            }
            customFlowTypeList = filtered;
        }
        //沿用已有的款项,没有的按流水类型新建
        List<ExpenseInfo> expenseInfoList = new ArrayList<>();
        // The new order follows the given type list. A row whose flow type is missing from the
        // list is dropped along with its amount and pay type. A reused row gets a fresh name and
        // shareCostType but keeps its amount and pay type.
        for (CustomFlowType form : customFlowTypeList) {
            ExpenseInfo expenseInfo = null;
            for (ExpenseInfo r : expenseInfos) {
                if (r.flowType == form.flowType) {
                    expenseInfo = r;
                    break;
                }
            }
            if (expenseInfo == null) {
                expenseInfo = createExpenseInfo(mode == 2, form);
            } else {
                expenseInfo.flowTypeName = form.flowTypeName;
                expenseInfo.shareCostType = form.shareCostType;
            }
            expenseInfoList.add(expenseInfo);
        }

        // Refilled in place so the adapter's reference stays valid before notifyDataSetChanged.
        expenseInfos.clear();
        expenseInfos.addAll(expenseInfoList);
        expenseAdapter.notifyDataSetChanged();

        updateTotal();
    }

    @NonNull
    private ExpenseInfo createExpenseInfo(boolean withPayType, @NonNull CustomFlowType form) {
        ExpenseInfo expenseInfo = new ExpenseInfo();
        if (withPayType) {
            // New rows in mode 2 start with the first pay type in the list.
            expenseInfo.payTypeName = payTypes.get(0).payTypeName;
            expenseInfo.payTypeId = payTypes.get(0).payTypeId;
        }
        expenseInfo.flowType = form.flowType;
        expenseInfo.flowTypeName = form.flowTypeName;
        expenseInfo.shareCostType = form.shareCostType;
        return expenseInfo;
    }

    private void updateTotal() {
        double total = 0;
        // Starts from the first amount and adds the rest one at a time through DoubleUtil.add
        // instead of plain double addition. An empty list leaves the total at 0.
        if (!expenseInfos.isEmpty()) {
            Iterator<ExpenseInfo> iterator = expenseInfos.iterator();
            total = iterator.next().amount;
            while (iterator.hasNext()) {
                total = DoubleUtil.add(total, iterator.next().amount);
            }
        }
        // Counts only positive amounts, which matches what confirm will return.
        int count = 0;
        for (ExpenseInfo info : expenseInfos) {
            if (info.amount > 0) {
                count++;
            }
        }
        TextView textView = findViewById(ViewIds.tv_total);
        String format = getContext().getString(R.string.other_expense_total_format);
        // The format gets the count, then the currency symbol joined to the total rounded half up
        // to two decimals. For example, rows of 12.5 and 3 give a count of 2 and a total of 15.5.
        format = String.format(format,
                count,
                LocaleUtils.getCurrencySymbol() + NumberFormatUtil.formatHalfUp(total, 2));
        textView.setText(format);
    }

    private void showPayTypeDialog(int position) {
        //设置选中状态
        for (PayType payType : payTypes) {
            payType.setSelected(false);
        }
        PayType select = null;
        for (PayType payType : payTypes) {
            if (payType.payTypeId == expenseInfos.get(position).payTypeId) {
                select = payType;
                break;
            }
        }
        if (select != null) {
            select.setSelected(true);
        }

        BottomListDialog<PayType> dialog = new BottomListDialog<>(activity, payTypes,
                getContext().getString(R.string.choose_receive_type), R.style.BottomDialog);
        dialog.setOnSelectListener((i, entity) -> {
            // Writes into the row at the position captured when the picker opened, then redraws
            // only that item.
            expenseInfos.get(position).payTypeId = entity.payTypeId;
            expenseInfos.get(position).payTypeName = entity.payTypeName;
            expenseAdapter.notifyItemChanged(position);
        });
        dialog.show();
    }

    /**
     * Receives only the rows whose amount is above zero.
     */
    public interface OnConfirmListener {
        void onConfirm(@NonNull List<ExpenseInfo> expenseInfoList);
    }
}
