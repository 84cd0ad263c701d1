/*
 * Bottom sheet that lists finance flows, each row showing its mixTypeName and its amount as
 * formatted by NumberFormatUtil.formatWithSymbol. The constructor takes the list through
 * SerializeUtil.deepCopy, fills the title and the RecyclerView, and wires the close icon. The
 * caller still has to call showDialog to display it.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.databinding.DialogBottomFlowDetailBinding;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.SerializeUtil;
import com.branovo.operator.R;

import java.util.List;

public class BottomFlowDetailDialog<T extends FinanceFlow> extends BottomViewBindingDialog<DialogBottomFlowDetailBinding> {

    private String title;
    private List<T> flows;
    private FlowDetailAdapter<T> adapter;

    public BottomFlowDetailDialog(Context context, String title, List<T> flows) {
        super(context);
        // Assigned before setupViews, which reads flows and title; binding is already inflated by
        // the super constructor.
        this.flows = SerializeUtil.deepCopy(flows);
        this.title = title;

        setupViews(context);
        setupListeners();
    }

    private void setupListeners() {
        binding.ivClose.setOnClickListener(this::onCloseClick);
    }

    private void setupViews(Context context) {
        binding.tvTitle.setText(title);

        binding.tvTitle.setText(title);

        binding.rvContent.setLayoutManager(new LinearLayoutManager(context));
        // The adapter shows the list returned by SerializeUtil.deepCopy, not the list the caller
        // passed in.
        adapter = new FlowDetailAdapter<>(flows);
        binding.rvContent.setAdapter(adapter);
    }

    private void onCloseClick(View view) {
        dismissDialog();
    }

    @Override
    protected DialogBottomFlowDetailBinding inflateBinding(LayoutInflater inflater) {
        return DialogBottomFlowDetailBinding.inflate(inflater);
    }

    public class FlowDetailAdapter<T extends FinanceFlow> extends BaseQuickAdapter<T, BaseViewHolder> {

        private int decimalPlaces;

        public FlowDetailAdapter(@Nullable List<T> data) {
            super(R.layout.item_flow_detail_adapter, data);
            // Read once for each adapter, so all rows use the value current when it was built.
            decimalPlaces = CorpDataUtils.getDataVersion();
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, T item) {
            helper.setText(R.id.tv_title, item.mixTypeName);
            helper.setText(R.id.tv_money, NumberFormatUtil.formatWithSymbol(item.amount, decimalPlaces));
        }
    }

}
