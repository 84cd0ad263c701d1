/*
 * Single-button alert with an optional title and message, built only through ButtonDialogBuilder
 * because both constructors are private. On build, the builder's values are copied into plain
 * fields, and show pushes those fields into the views each time it runs, so text and gravity must
 * be set before show. Tapping the bottom button forwards to the listener set with
 * setClickListener, if there is one, and then dismisses.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.branovo.operator.R;

public class OneButtonDialog extends BaseDialog {

    private final TextView tvTitle;
    private final TextView tvContent;
    private final TextView tvBottom;
    /**
     * These start empty so that an unset title or message is hidden in show; build also maps null
     * to an empty string before setting them.
     */
    private String titleText = "";
    private String contentText = "";
    private String bottomText = "";
    private int titleGravity;
    private int contentGravity;
    private ButtonClickListener clickListener;


    public interface ButtonClickListener {
        public void onClick(View view);
    }


    public static class ButtonDialogBuilder {

        private String titleText;
        private String contentText;
        private int titleGravity = Gravity.CENTER;
        private int contentGravity = Gravity.CENTER;
        private String bottomText;

        /**
         * Null texts become empty strings, which show treats as hidden sections. A null button
         * label falls back to the shared confirm string, and both gravities stay CENTER unless
         * set.
         */
        public OneButtonDialog build(Context context) {
            OneButtonDialog dialog = new OneButtonDialog(context);
            dialog.setTitleText(titleText == null ? "" : titleText);
            dialog.setContentText(contentText == null ? "" : contentText);
            // 默认按钮文本为“确定”
            dialog.setBottomText(bottomText == null ? context.getString(com.jxccp.ui.R.string.confirm) : bottomText);
            dialog.setTitleGravity(titleGravity);
            dialog.setContentGravity(contentGravity);
            return dialog;
        }

        public ButtonDialogBuilder setBottomText(String bottomText) {
            this.bottomText = bottomText;
            return this;
        }

        public ButtonDialogBuilder setContentText(String contentText) {
            this.contentText = contentText;
            return this;
        }

        public ButtonDialogBuilder setContentGravity(int contentGravity) {
            this.contentGravity = contentGravity;
            return this;
        }

        public ButtonDialogBuilder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public ButtonDialogBuilder setTitleGravity(int titleGravity) {
            this.titleGravity = titleGravity;
            return this;
        }
    }

    private void setBottomText(String bottomText) {
        this.bottomText = bottomText;
    }

    private void setContentText(String contentText) {
        this.contentText = contentText;
    }

    private void setContentGravity(int contentGravity) {
        this.contentGravity = contentGravity;
    }

    private void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public void setTitleGravity(int gravity) {
        titleGravity = gravity;
    }

    public void setClickListener(ButtonClickListener listener) {
        this.clickListener = listener;
    }

    private OneButtonDialog(@NonNull Context context) {
        this(context, 0);
    }

    /**
     * The layout is inflated here so the three views can be final and ready for show. The window
     * background is made transparent so that only the layout's own shape is visible.
     */
    private OneButtonDialog(Context context, int themeResId) {
        super(context, themeResId);
        getWindow().setBackgroundDrawable(new ColorDrawable((ContextCompat.getColor(context, R.color.transparent))));
        setContentView(R.layout.dialog_one_button);

        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        tvBottom = findViewById(R.id.tv_bottom);
    }

    /**
     * The listener runs before dismiss, so it sees the dialog still showing; with no listener, the
     * button just closes the dialog.
     */
    private void onConfirmClicked(View v) {
        if (clickListener != null) {
            clickListener.onClick(v);
        }
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The click is wired in onCreate rather than in the constructor, and it still covers every
        // display because onCreate runs before the first show completes.
        tvBottom.setOnClickListener(this::onConfirmClicked);
    }

    @Override
    public void show() {
        // The views are refreshed from the fields on every call, so a dialog reused after
        // setTitleGravity picks up the new gravity.
        tvTitle.setText(titleText);
        tvTitle.setGravity(titleGravity);
        tvContent.setText(contentText);
        tvContent.setGravity(contentGravity);
        tvBottom.setText(bottomText);

        // 如果文本为空，则说明不需要显示该部分
        tvTitle.setVisibility(TextUtils.isEmpty(titleText) ? View.GONE : View.VISIBLE);
        tvContent.setVisibility(TextUtils.isEmpty(contentText) ? View.GONE : View.VISIBLE);
        super.show();
    }
}
