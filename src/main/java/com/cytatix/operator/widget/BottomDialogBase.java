/*
 * Base for bottom-anchored, full-width dialogs. The constructor inflates the layout from
 * getLayoutId, binds the subclass's annotated views to it with ButterKnife, and places it in a
 * BaseDialog with a slide animation. Because getLayoutId runs inside this constructor, subclasses
 * must return the id without reading their own fields, which are not yet set.
 */
package com.cytatix.operator.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.branovo.operator.R;

public abstract class BottomDialogBase {
    protected BaseDialog dialog;
    protected Activity activity;
    protected View contentView;

    public BottomDialogBase(Activity context) {
        this.activity = context;
        dialog = new BaseDialog(context, R.style.dialog_bottom_full);
        contentView = View.inflate(context, getLayoutId(), null);
        ButterKnife.bind(this, contentView);

        final Window window = dialog.getWindow();
        if (window != null) {
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);

            window.setGravity(Gravity.BOTTOM);
            window.setContentView(contentView);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.BottomDialogAnimation);

            // Keeps the soft keyboard hidden when the dialog opens.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }

        dialog.setContentView(contentView);
    }

    public void dismissDialog() {
        // These guards make repeated dismiss or show calls no-ops.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void showDialog() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * 布局id
     *
     * @return the layout id
     */
    protected abstract int getLayoutId();

}
