package com.cytatix.operator.widget;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 单选框弹窗，两个按钮
 */
public class CheckBoxDialog extends BaseDialog {

    private String title;
    private String content;
    private int gravity;

    private String leftText;
    private String rightText;

    private String checkText;
    private boolean checked;

    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvLeft;
    private TextView tvRight;
    private TextView tvCheckText;
    private LinearLayout layoutCheck;
    private ImageView ivCheck;

    private CheckBoxListener listener;

    public void setListener(CheckBoxListener listener) {
        this.listener = listener;
    }

    /**
     * The left button reports only the click. The right button also reports whether the box is
     * checked.
     */
    private void onLeftButtonClick(View view) {
        if (listener != null) {
            listener.onLeftClick(view);
        }
        dismiss();
    }

    private void onRightButtonClick(View view) {
        if (listener != null) {
            listener.onRightClick(view, ivCheck.isSelected());
        }
        dismiss();
    }

    private void onCheckClick(View view) {
        // The check mark toggles only while a listener is set.
        if (listener != null) {
            ivCheck.setSelected(!ivCheck.isSelected());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvLeft.setOnClickListener(this::onLeftButtonClick);
        tvRight.setOnClickListener(this::onRightButtonClick);
        ivCheck.setOnClickListener(this::onCheckClick);
    }

    /**
     * Copies the stored fields into the views on every show, so values set before showing take
     * effect.
     */
    @Override
    public void show() {
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);

        tvTitle.setText(title);
        tvContent.setText(content);
        tvContent.setGravity(gravity);
        tvLeft.setText(leftText);
        tvRight.setText(rightText);
        tvCheckText.setText(checkText);
        ivCheck.setSelected(checked);

        // An empty title, content or check text hides its view entirely.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tvContent.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        layoutCheck.setVisibility(TextUtils.isEmpty(checkText) ? View.GONE : View.VISIBLE);

        super.show();
    }

    /**
     * Passes a null Context to the base constructor.
     */
    protected CheckBoxDialog() {
        super(null);
    }

    public interface CheckBoxListener {
        void onLeftClick(View v);

        void onRightClick(View v, boolean checked);
    }
}
