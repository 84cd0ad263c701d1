/*
 * Centered confirm dialog with a title, a message, two buttons and an optional tick box whose
 * state is passed back with the right button. The constructor stores the texts and looks up the
 * views, and show() writes those texts into the views on every call. show() also hides the title,
 * message or tick row when its text is empty. onCreate only wires the clicks, relying on views
 * found in the constructor.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branovo.operator.R;

/**
 * 单选框弹窗，两个按钮
 */
public class CheckBoxDialog extends BaseDialog {

    private String title;
    private String content;
    private int gravity;

    private String leftText;
    private String rightText;

    /**
     * Label for the tick row; when it is empty the whole row is hidden.
     */
    private String checkText;
    /**
     * Initial tick state, applied again on each show(), so reopening the same dialog resets any
     * earlier toggle.
     */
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

    private void onLeftButtonClick(View view) {
        if (listener != null) {
            listener.onLeftClick(view);
        }
        dismiss();
    }

    /**
     * Passes the tick box's current selected state, not the initial value, then dismisses.
     */
    private void onRightButtonClick(View view) {
        if (listener != null) {
            listener.onRightClick(view, ivCheck.isSelected());
        }
        dismiss();
    }

    /**
     * The tick flips only while a listener is set; with none, tapping it leaves the state
     * unchanged.
     */
    private void onCheckClick(View view) {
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

    @Override
    public void show() {
        // Runs before any text is set, on each call to show().
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);

        tvTitle.setText(title);
        tvContent.setText(content);
        tvContent.setGravity(gravity);
        tvLeft.setText(leftText);
        tvRight.setText(rightText);
        tvCheckText.setText(checkText);
        ivCheck.setSelected(checked);

        // TextUtils.isEmpty treats null and "" alike, so a null title hides the title view as
        // well.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tvContent.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        layoutCheck.setVisibility(TextUtils.isEmpty(checkText) ? View.GONE : View.VISIBLE);

        super.show();
    }

    /**
     * Sets the layout and looks up its views, so show() can fill them before onCreate has run.
     */
    protected CheckBoxDialog(Context context, String title, String content, int gravity, String leftText,
                             String rightText, String checkText, boolean checked) {
        super(context);
        this.title = title;
        this.content = content;
        this.gravity = gravity;
        this.leftText = leftText;
        this.rightText = rightText;
        this.checkText = checkText;
        this.checked = checked;
        setContentView(R.layout.dialog_check_box);
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        tvLeft = findViewById(R.id.tv_left);
        tvRight = findViewById(R.id.tv_right);
        tvCheckText = findViewById(R.id.tv_check_text);
        layoutCheck = findViewById(R.id.layout_check);
        ivCheck = findViewById(R.id.iv_check);
    }

    public interface CheckBoxListener {
        void onLeftClick(View v);

        void onRightClick(View v, boolean checked);
    }
}
