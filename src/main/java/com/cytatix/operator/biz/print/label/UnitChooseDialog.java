/*
 * Dialog for entering a number, with an optional unit row. Confirm passes the dialog and the typed
 * text to a TextConfirmListener. Tapping the unit text or the expand icon passes the dialog to a
 * unit select listener, which can call setUnit with the chosen value. The constructor inflates
 * dialog_unit_button and binds views with ButterKnife, so the view setters work right after
 * construction. Builder gathers the options and applies them all in build.
 */
package com.cytatix.operator.biz.print.label;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytatix.operator.utils.CallbackUtils;
import com.cytatix.operator.widget.BaseDialog;
import com.cytatix.operator.widget.ChooseDialog;
import com.branovo.operator.R;

public class UnitChooseDialog extends BaseDialog {
    /**
     * Confirm does not dismiss the dialog; the listener receives the dialog and may dismiss it.
     */
    private TextConfirmListener confirmListener;
    /**
     * Called with this dialog when tv_unit or iv_expand is tapped.
     */
    private ChooseDialog.DialogListener unitSelectListener;

    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.group_unit)
    Group groupUnit;

    public UnitChooseDialog(@NonNull Context context) {
        this(context, R.style.common_dialog);
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }


    public UnitChooseDialog(@NonNull Context context, int resId) {
        super(context, resId);
        setContentView(R.layout.dialog_unit_button);
        ButterKnife.bind(this);

    }

    /**
     * No ids are given here; the clicks arrive through the listeners that
     * UnitChooseDialog_ViewBinding sets on tv_unit, tv_left, tv_right and iv_expand.
     */
    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                dismiss();
                break;
            case R.id.tv_right:
                CallbackUtils.ifNotNull(confirmListener, this::confirm);
                break;
            case R.id.tv_unit:
            case R.id.iv_expand:
                CallbackUtils.ifNotNull(unitSelectListener, this::openUnitChooser);
                break;
            default:
                break;
        }
    }

    private void confirm(TextConfirmListener textConfirmListener) {
        // Passes the field text as it is; no parsing or trimming happens here.
        textConfirmListener.onConfirm(this, etNum.getText().toString());
    }

    private void openUnitChooser(ChooseDialog.DialogListener dialogListener) {
        dialogListener.onClick(this);
    }

    public void setConfirmListener(TextConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void setUnitSelectListener(ChooseDialog.DialogListener unitSelectListener) {
        this.unitSelectListener = unitSelectListener;
    }

    public void setUnitGroupHidden(boolean unitGroupHidden) {
        // Hides or shows the whole constraint group, so every view in group_unit changes together.
        groupUnit.setVisibility(unitGroupHidden ? View.GONE : View.VISIBLE);
    }

    private void setUnitText(String text) {
        tvUnit.setText(text);
    }

    public void setUnit(String unit) {
        // Visibility depends only on TextUtils.isEmpty, so a null or empty unit hides tvUnit. For
        // example, setUnit("") hides it and setUnit("kg") shows it.
        CallbackUtils.ifNotEmpty(unit, this::setUnitText);
        tvUnit.setVisibility(TextUtils.isEmpty(unit) ? View.GONE : View.VISIBLE);
    }

    public interface TextConfirmListener {
        void onConfirm(Dialog dialog, String content);
    }

    public static class Builder {
        private Context context;
        private String unitText;
        private TextConfirmListener confirmListener;
        private ChooseDialog.DialogListener unitSelectListener;
        /**
         * Defaults to true. build applies it both to cancelling with back and to cancelling on a
         * touch outside.
         */
        private boolean cancelable = true;
        /**
         * Defaults to false, which leaves the unit group visible.
         */
        private boolean unitGroupHidden;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setUnitGroupHidden(boolean unitGroupHidden) {
            this.unitGroupHidden = unitGroupHidden;
            return this;
        }

        public Builder setConfirmListener(TextConfirmListener confirmListener) {
            this.confirmListener = confirmListener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setUnitSelectListener(ChooseDialog.DialogListener unitSelectListener) {
            this.unitSelectListener = unitSelectListener;
            return this;
        }

        public Builder setUnit(String unitText) {
            this.unitText = unitText;
            return this;
        }

        public UnitChooseDialog build() {
            // Always uses the one-argument constructor, so built dialogs take the common_dialog
            // style.
            UnitChooseDialog unitChooseDialog = new UnitChooseDialog(context);
            unitChooseDialog.setUnit(unitText);
            unitChooseDialog.setConfirmListener(confirmListener);
            unitChooseDialog.setUnitSelectListener(unitSelectListener);
            unitChooseDialog.setCancelable(cancelable);
            unitChooseDialog.setCanceledOnTouchOutside(cancelable);
            unitChooseDialog.setUnitGroupHidden(unitGroupHidden);
            return unitChooseDialog;
        }

        /**
         * Builds and shows in one step, then returns the shown dialog.
         */
        public UnitChooseDialog show() {
            UnitChooseDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
