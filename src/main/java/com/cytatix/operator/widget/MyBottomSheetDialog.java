/*
 * BottomSheetDialog that keeps its context as an Activity for subclasses and stretches its window
 * to the full screen in onCreate. Passing a context that is not an Activity throws
 * ClassCastException in the constructor.
 */
package com.cytatix.operator.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class MyBottomSheetDialog extends BottomSheetDialog {
    protected Activity activity;

    public MyBottomSheetDialog(@NonNull Context context) {
        super(context);
        activity = (Activity) context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //修改高度铺满手机屏幕，可滑动到手机顶部
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

}
