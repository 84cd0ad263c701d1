/*
 * Shows a list of express detail entries as a timeline in a dialog anchored to the bottom of the
 * window. The constructor fixes gravity and layout and stores the data. onCreate, run when the
 * dialog is first created, binds that list and the expanded flag to an adapter on the
 * RecyclerView. Both the close icon and the empty area dismiss the dialog.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytatix.operator.biz.delivery.ExpressTimeLineAdapter;
import com.cytatix.operator.pojo.ExpressDetail;
import com.branovo.operator.R;

import java.util.List;

public class ExpressTimeLineDialog extends BaseDialog {
    private List<ExpressDetail.DataBean> expressDetails;
    private boolean expanded;
    private Context context;

    /**
     * The layout is set here, before onCreate, so the findViewById calls in onCreate can resolve
     * the views. The list is kept by reference and read only when onCreate builds the adapter.
     */
    public ExpressTimeLineDialog(Context context, List<ExpressDetail.DataBean> dataBeans, int themeResId, boolean expanded) {
        super(context, themeResId);
        Window expressTimeLineWindow = getWindow();
        expressTimeLineWindow.setGravity(Gravity.BOTTOM);
        setContentView(R.layout.layout_of_express_time_line);
        setCancelable(true);
        this.context = context;
        this.expressDetails = dataBeans;
        this.expanded = expanded;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ExpressTimeLineAdapter adapter = new ExpressTimeLineAdapter(R.layout.item_of_express_time_line, expressDetails, expanded);
        RecyclerView expressRv = findViewById(R.id.rv_content);
        expressRv.setLayoutManager(new LinearLayoutManager(context));
        expressRv.setAdapter(adapter);
        ImageView closeView = findViewById(R.id.iv_close);
        findViewById(R.id.v_empty).setOnClickListener(this::onEmptyClick);
        closeView.setOnClickListener(this::onCloseClick);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onEmptyClick(View v) {
        dismiss();
    }
}
