/*
 * Shows one dialog that either creates a new income or expenditure item or edits an existing one,
 * depending on whether a CustomFlowType is passed in. The constructor inflates the layout, fills
 * and themes the views, and only then wires the listeners. Every user decision goes to the
 * AddTypeListener, so the caller checks the name, saves it and dismisses the dialog. The optional
 * cost-allocation checkbox appears only for some expenditure cases, and each of its toggles is
 * reported through onAllocationToggled.
 */
package com.cytatix.operator.biz.more.fund.addflow.typelist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.databinding.DialogAddTypeBinding;
import com.cytatix.operator.pojo.CustomFlowType;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.widget.BaseDialog;
import com.cytatix.operator.widget.ChooseDialog;
import com.branovo.operator.R;

/**
 * 用于新增或者修改收支项目
 */

public final class AddTypeDialog extends BaseDialog {
    /**
     * Null means the dialog creates a new item; otherwise its name and allocation flag prefill the
     * form and the title reads as a modification.
     */
    private final CustomFlowType flowType;
  /**
   * Theme code: 1 selects the red checkbox and confirm colour, and any other value selects the
   * blue ones.
   */
  private final int themeType;
  private DialogAddTypeBinding binding;
    /**
     * 1 means income; any other value counts as expenditure, both for the title and for whether
     * the allocation row can show.
     */
    private final int isIncome;
  private final AddTypeListener affirmListener;

    public AddTypeDialog(Context context, CustomFlowType type, int themeType, int isIncome,
                         AddTypeListener listener) {
    super(context, R.style.common_dialog);
    this.flowType = type;
    this.themeType = themeType;
    this.isIncome = isIncome;
    this.affirmListener = listener;
    this.binding = DialogAddTypeBinding.inflate(getLayoutInflater());
    // setupViews runs before bindListeners, so prefilling the checkbox from flowType does not fire
    // onAllocationToggled.
    this.setupViews();
    this.bindListeners();
  }

  private void bindListeners() {
    CheckBox compoundButton = binding.cbUseAllocation;
    compoundButton.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) (button,
                                                                          checked) -> {
    // Fires on every change of checked state, including changes made by the row click below and by
    // resetAllocationCheck, so the caller can react at once.
    affirmListener.onAllocationToggled(AddTypeDialog.this, checked);
    });

    TextView confirmBtn = binding.btnConfirm;
    confirmBtn.setOnClickListener((View.OnClickListener) v -> {
      // Passes the raw, untrimmed text and the checkbox state; the dialog stays open, so closing
      // it is left to the listener.
      affirmListener.onConfirm(AddTypeDialog.this
              ,binding.etContent.getText().toString(),binding.cbUseAllocation.isChecked());
    });

    View cancelBth = binding.btnCancel;
    cancelBth.setOnClickListener((View.OnClickListener) (v) -> {
    // Cancel closes the dialog without telling the listener.
    dismiss();
    });
    View help = binding.btnHelp;

    help.setOnClickListener((View.OnClickListener) (v) -> {
      ChooseDialog.Builder dialog = ChooseDialog.builder(getContext());
      dialog.setSingleButton();
      dialog.setTitle(AddTypeDialog.this.getContext().getString(R.string.custom_allocation_hint));

      dialog.show();
    });
    ViewGroup allocation = binding.clAllocation;
    allocation.setOnClickListener((View.OnClickListener) (v) -> {
    // Tapping anywhere on the allocation row toggles the checkbox, which in turn triggers the
    // checked-change listener above.
    binding.cbUseAllocation.setChecked(!binding.cbUseAllocation.isChecked());
    });

    }

  private void setupViews() {
    setContentView(binding.getRoot());
    setWidth(-2);
    CheckBox compoundButton = binding.cbUseAllocation;
    compoundButton.setBackgroundResource(
        (themeType == 1 ? R.drawable.selector_multiple_check : R.drawable.selector_multiple_check_blue));
    TextView confirmBtn = binding.btnConfirm;
    confirmBtn.setTextColor(ContextCompat.getColor(getContext(),
      themeType == 1 ? R.color.lepiRed : R.color.kpBlue));
    TextView title = binding.tvTitle;
    // Example: a null flowType with isIncome 1 gives the add-income title; a non-null flowType
    // with isIncome 0 gives the modify-expenditure title.
    title.setText(flowType == null ? (isIncome == 1 ? R.string.add_income_type : R.string.add_expenditure_type) :
            (isIncome == 1 ? R.string.modify_income_type : R.string.modify_expenditure_type));

    if (flowType != null) {
        String flowTypeName = flowType.flowTypeName;
        EditText content = binding.etContent;
        content.setText(flowTypeName);
        CheckBox checkBox = binding.cbUseAllocation;
        checkBox.setChecked(flowType.shareCostType == 1);
    }

    // 分摊选项只对老板的支出项目且成本计算方式不为 1 时显示
    if (isIncome != 1 ) {
      SessionManager sessionManager = KpApp.getAppComponent().getSessionManager();
      if (!sessionManager.getStaffRead().notBoss()) {
        DataManager dataManager = KpApp.getAppComponent().getDataManager();
        CorporationManager corporationManager = dataManager.getCorporationManager();
        if (corporationManager.getCorpSettingRead().getCostCalculationType() != 1) {
          return;
        }
      }
    }
    ViewGroup constraintLayout = binding.clAllocation;
    constraintLayout.setVisibility(View.GONE);
    }

    /**
     * Listeners are already bound, so unchecking a checked box here also reports
     * onAllocationToggled with false; an already unchecked box reports nothing.
     */
    public final void resetAllocationCheck() {
        CheckBox checkBox = binding.cbUseAllocation;
        checkBox.setChecked(false);
    }

    public final DialogAddTypeBinding getBinding() {
        return binding;
    }

    /**
     * Selects the current text so that typing replaces a prefilled name, and delays the keyboard
     * by 200 ms so it opens after the dialog has been shown.
     */
    @Override
    public void show() {
        super.show();
        binding.etContent.selectAll();
        binding.etContent.postDelayed((Runnable) () -> {
            ViewUtils.showKeyboard(binding.etContent);
        }, 200L);
    }

    /**
     * Implemented by the caller, which owns saving and dismissal.
     */
    public interface AddTypeListener {
        void onConfirm(AddTypeDialog dialog, String content, boolean allocation);
        void onAllocationToggled(AddTypeDialog dialog, boolean checked);
    }
}
