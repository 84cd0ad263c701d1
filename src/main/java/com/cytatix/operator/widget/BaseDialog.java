/*
 * Supplies shared dialog behaviour. It keeps the context and applies the chosen window width and
 * height each time the dialog is shown. It declines to show for a missing or finishing activity,
 * and on dismiss it hides the soft keyboard of a focused text field.
 */
package com.cytatix.operator.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.cytatix.operator.utils.ViewUtils;

public class BaseDialog extends AppCompatDialog {
    /**
     * The defaults are full width and content height.
     */
    private int width = WindowManager.LayoutParams.MATCH_PARENT;
    private int height = WindowManager.LayoutParams.WRAP_CONTENT;
    /**
     * Used by show's activity check and available to subclasses.
     */
    protected Context context;


    public BaseDialog(@NonNull Context context) {
        this(context, 0);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;

    }


    /**
     * 设置layout的宽度
     */
    public void setWidth(int width) {
        // Takes effect at the next show(), which copies width and height into the window
        // attributes.
        this.width = width;
    }

    /**
     * 隐藏软键盘
     */
    @Override
    public void dismiss() {
        View currentFocusView = getCurrentFocus();
        if (currentFocusView != null && currentFocusView instanceof EditText) {
            ViewUtils.hideSoftInput((EditText) currentFocusView);
        }
        super.dismiss();
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
    }

    /**
     * 设置layout高度
     */
    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * 如果Context为activity的时候，如果已经结束或者被销毁了，就不显示Dialog了
     */
    @CallSuper
    @Override
    public void show() {
        // A null context also skips showing.
        if (context == null) return;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) return;
        }

        // Width and height are written before super.show(), so subclasses set them first, as
        // AddUnitDialog.show does.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        //设置对话框的宽度和高度
        lp.width = width;
        lp.height = height;
        getWindow().setAttributes(lp);
        super.show();
    }
}
