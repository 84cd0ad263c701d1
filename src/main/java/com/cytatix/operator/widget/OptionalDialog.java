/*
 * Three-action dialog whose title, message and button views are injected by ButterKnife through
 * OptionalDialog_ViewBinding. Each of the left, right and option buttons calls its own
 * DialogActionListener with this dialog when one is set. Left and right then dismiss, while the
 * option button leaves the dialog open and lets its listener decide.
 */
package com.cytatix.operator.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytatix.operator.utils.CallbackUtils;
import com.branovo.operator.R;

public class OptionalDialog extends BaseDialog {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_option)
    TextView tvOption;

    private DialogActionListener leftListener;
    private DialogActionListener rightListener;
    private DialogActionListener optionListener;

    public OptionalDialog(@NonNull Context context) {
        this(context, R.style.common_dialog);
    }

    /**
     * ButterKnife.bind must follow setContentView, because the binding looks up required views in
     * the inflated content; binding earlier would fail on those lookups.
     */
    public OptionalDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_optional);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this);
    }

    public void setLeftListener(DialogActionListener leftListener) {
        this.leftListener = leftListener;
    }

    public void setRightListener(DialogActionListener rightListener) {
        this.rightListener = rightListener;
    }

    public void setOptionListener(DialogActionListener optionListener) {
        this.optionListener = optionListener;
    }

    /**
     * One handler serves all three ids; an id not listed falls through the empty default and does
     * nothing.
     */
    @OnClick({R.id.tv_left, R.id.tv_right, R.id.tv_option})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                CallbackUtils.ifNotNull(leftListener, leftListener -> leftListener.onAction(OptionalDialog.this));
                dismiss();
                break;
            case R.id.tv_right:
                CallbackUtils.ifNotNull(rightListener, rightListener -> rightListener.onAction(OptionalDialog.this));
                dismiss();
                break;
            // Unlike the other two buttons, this one does not dismiss.
            case R.id.tv_option:
                CallbackUtils.ifNotNull(optionListener, optionListener -> optionListener.onAction(OptionalDialog.this));
                break;
            default:
        }
    }

    public static class Builder {

        public Builder(Context context) {
            context.getString(com.jxccp.ui.R.string.cancel);
            context.getString(com.jxccp.ui.R.string.confirm);
        }

    }

    /**
     * Receives the dialog so that a callback can dismiss it or keep it open, which matters for the
     * option button.
     */
    public interface DialogActionListener {
        void onAction(Dialog dialog);
    }

}
