/*
 * Base for bottom dialogs whose content comes from a ViewBinding. It wraps a BaseDialog instead of
 * extending it, inflates the subclass's binding in the constructor, and sizes and styles the
 * dialog window. showDialog acts only when the dialog is not already showing, and dismissDialog
 * only when it is.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.viewbinding.ViewBinding;

import com.branovo.operator.R;

public abstract class BottomViewBindingDialog<T extends ViewBinding> {

    protected final Context context;
    protected T binding;
    protected BaseDialog dialog;

    public BottomViewBindingDialog(Context context) {
        this(context, R.style.dialog_bottom_full);
    }

    public BottomViewBindingDialog(Context context, int styleResId) {
        this.context = context;
        dialog = new BaseDialog(context, styleResId);
        // inflateBinding runs while this constructor is still executing, so it must not depend on
        // subclass fields, which are not yet assigned.
        binding = inflateBinding(dialog.getLayoutInflater());
        Window window = dialog.getWindow();
        // If the dialog has no window, the layout, gravity and cancel settings are skipped and
        // only the content view is set.
        if (window != null) {
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            window.setContentView(binding.getRoot());
            // Full width and wrap-content height. Soft input is always hidden.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            // Bottom gravity and the slide animation apply only with the default style.
            if (styleResId == R.style.dialog_bottom_full) {
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(R.style.BottomDialogAnimation);
            }
        }

        dialog.setContentView(binding.getRoot());
    }

    protected abstract T inflateBinding(LayoutInflater inflater);

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void showDialog() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }
}
