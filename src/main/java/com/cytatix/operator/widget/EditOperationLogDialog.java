/*
 * Shows a bottom-anchored, cancelable sheet that lists the given sub-operations in a vertical
 * RecyclerView through OperateDetailAdapter, which also gets the type value unchanged. The
 * constructor sets the style, window gravity and layout and keeps the arguments. onCreate builds
 * the list and wires the close icon and the empty area, and both of them only dismiss.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytatix.operator.biz.stockorder.log.OperateDetailAdapter;
import com.cytatix.operator.pojo.OperationRecord;
import com.branovo.operator.R;

import java.util.List;

public class EditOperationLogDialog extends BaseDialog {

    private List<OperationRecord.SubOperation> subOperations;
    private int type;
    /**
     * Kept from the constructor so onCreate can build the LinearLayoutManager.
     */
    private Context context;

    public EditOperationLogDialog(Context context, List<OperationRecord.SubOperation> subOperations, int type) {
        super(context, R.style.BottomDialog);
        getWindow().setGravity(Gravity.BOTTOM);
        setContentView(R.layout.layout_of_edit_opera_log);
        setCancelable(true);
        this.context = context;
        this.subOperations = subOperations;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        OperateDetailAdapter operateDetailAdapter = new OperateDetailAdapter(subOperations, type);
        RecyclerView rcvContent = findViewById(R.id.rv_content);
        rcvContent.setLayoutManager(new LinearLayoutManager(context));
        rcvContent.setAdapter(operateDetailAdapter);

        ImageView ivClose = findViewById(R.id.iv_close);
        // A tap on the v_empty view closes the sheet in the same way as the close icon.
        View viewEmpty = findViewById(R.id.v_empty);
        viewEmpty.setOnClickListener(v -> onEmptyAreaClick(v));
        ivClose.setOnClickListener(v -> onCloseClick(v));
    }

    private void onEmptyAreaClick(View view) {
        dismiss();
    }

    private void onCloseClick(View view) {
        dismiss();
    }
}
