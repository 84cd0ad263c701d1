/*
 * Bottom-anchored, cancelable dialog that shows a bitmap passed at construction and closes from a
 * close icon. The bitmap is stored in the constructor but only put into the image view in
 * onCreate, where the views are looked up, so it appears on the first show.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.branovo.operator.R;

public class OpenPayMiniProgramDialog extends BaseDialog {

    private ImageView closeView;
    private ImageView flowerCodeView;
    private Bitmap bitmap;

    public OpenPayMiniProgramDialog(@NonNull Context context) {
        // Passes a null bitmap, so the image view is given null in onCreate.
        this(context, 0, null);
    }

    public OpenPayMiniProgramDialog(Context context, int themeResId,Bitmap bitmap) {
        super(context, themeResId);
        getWindow().setGravity(Gravity.BOTTOM);
        setContentView(R.layout.dialog_of_open_pay_mini_program);
        setCancelable(true);
        this.bitmap = bitmap;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        closeView = findViewById(R.id.iv_close);
        flowerCodeView = findViewById(R.id.iv_flower_code);
        closeView.setOnClickListener(this::onCloseClicked);
        flowerCodeView.setImageBitmap(bitmap);
    }

    private void onCloseClicked(View v) {
        dismiss();
    }
}
