/*
 * A title-less, full-width, vertically wrapped dialog centred on screen that hosts a
 * SelectUnitView. The unit list and the selection listener are passed straight through to that
 * view, which is found once during construction.
 */
package com.cytatix.operator.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.widget.selectUnitView.SelectUnitView;
import com.branovo.operator.R;

import java.util.List;

public class AddBarcodeDialog extends Dialog {

    private SelectUnitView unitView;

    public AddBarcodeDialog(Context context) {
        super(context, R.style.LoadingDialog);
        // requestWindowFeature has to come before setContentView. Android rejects window features
        // requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_bound_unit_layout);

        Window decorView = getWindow();
        WindowManager.LayoutParams params = decorView.getAttributes();
        // Matching the parent width while wrapping the height lets the unit picker stretch across
        // the screen at its natural height.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        decorView.setGravity(Gravity.CENTER);
        decorView.setAttributes(params);

        initViews();
    }

    private void initViews() {
        setCanceledOnTouchOutside(true);

        unitView = findViewById(R.id.select_unit_view);
    }

    /**
     * unitView is assigned in the constructor, so both pass-through setters may be called right
     * after construction.
     */
    public void setUnitSelectListener(SelectUnitView.OnUnitSelectListener listener) {
        unitView.setOnUnitSelectListener(listener);
    }

    public void setUnitList(List<Product.Unit> unitList) {
        unitView.setUnitList(unitList);
    }

}
