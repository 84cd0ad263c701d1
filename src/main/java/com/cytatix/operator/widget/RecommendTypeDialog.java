/*
 * Shows a dialog where the user picks one of three recommendation types and then confirms or
 * cancels. Tapping a row checks that row's box and clears the other two, so the boxes behave like
 * a radio group. The confirm button passes the checked CheckBox, or null when none is checked, to
 * a TwoButtonDialog listener. Both buttons dismiss the dialog. A title set before show is copied
 * into the title view when show runs.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.branovo.operator.R;

public class RecommendTypeDialog extends BaseDialog {

    private CheckBox cb_new_product;
    private CheckBox cb_hot_product;
    private CheckBox cb_promotion_product;

    private TextView tvTitle, tvLeft, tvRight;

    private TwoButtonDialog.OnButtonClickListener listener;
    /**
     * Copied into tvTitle only in show(), so calling setTitleText while the dialog is already
     * visible takes effect at the next show.
     */
    private String title = "";


    public RecommendTypeDialog(@NonNull Context context) {
        super(context);
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent)));
        setContentView(R.layout.recommend_type_dialog);
        tvTitle = findViewById(R.id.tv_title);
        tvLeft = findViewById(R.id.tv_left);
        tvRight = findViewById(R.id.tv_right);

        cb_new_product = findViewById(R.id.cb_new_product);
        cb_hot_product = findViewById(R.id.cb_hot_product);
        cb_promotion_product = findViewById(R.id.cb_promotion_product);

        // Clicks are handled on the surrounding rows, not on the check boxes. Each handler sets
        // all three boxes, so at most one stays checked.
        findViewById(R.id.ll_new_product).setOnClickListener(this::selectNewProduct);
        findViewById(R.id.ll_hot_product).setOnClickListener(this::selectHotProduct);
        findViewById(R.id.ll_promotion_product).setOnClickListener(this::selectPromotionProduct);
    }

    private void selectNewProduct(View v){
        cb_new_product.setChecked(true);
        cb_hot_product.setChecked(false);
        cb_promotion_product.setChecked(false);
    }

    private void selectHotProduct(View v){
        cb_new_product.setChecked(false);
        cb_hot_product.setChecked(true);
        cb_promotion_product.setChecked(false);
    }

    private void selectPromotionProduct(View v){
        cb_new_product.setChecked(false);
        cb_hot_product.setChecked(false);
        cb_promotion_product.setChecked(true);
    }
    private void onLeftClicked(View v) {
        if (listener != null) {
            listener.onCancel(v);
        }
        dismiss();
    }

    private void onRightClicked(View v) {
        if (listener != null) {
            // Boxes are tested in the order new, hot, promotion, so if more than one were checked
            // the first one wins; with none checked the listener receives null.
            CheckBox em;
            if(cb_new_product.isChecked()){
                em = cb_new_product;
            } else if(cb_hot_product.isChecked()){
                em = cb_hot_product;
            } else if(cb_promotion_product.isChecked()){
                em = cb_promotion_product;
            } else {
                em = null;
            }
            listener.onConfirm(em);
        }
        dismiss();
    }

    public void setListener(TwoButtonDialog.OnButtonClickListener listener) {
        this.listener = listener;
    }

    public void setTitleText(String title) {
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The button handlers are attached here, not in the constructor. Dialog runs onCreate on
        // its first show, so the buttons work from then on.
        tvLeft.setOnClickListener(this::onLeftClicked);
        tvRight.setOnClickListener(this::onRightClicked);
    }

    @Override
    public void show() {
        setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        tvTitle.setText(title);
        super.show();
    }

}
