/*
 * Bottom dialog that lists SelectableItem entries under a title, lets the user toggle each one,
 * and hands the list back on save. It works on the list returned by SerializeUtil.deepCopy rather
 * than on the list the caller passed in, and that list is what the callback receives. initViews
 * must run before initListeners, because initListeners attaches the item listener to the adapter
 * that initViews creates.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.adapter.MultipleChoiceAdapter;
import com.cytatix.operator.databinding.DialogBottomMultipleChoiceBinding;
import com.cytatix.operator.model.ResultCallback;
import com.cytatix.operator.model.SelectableItem;
import com.cytatix.operator.utils.SerializeUtil;
import com.branovo.operator.R;

import java.util.List;

public class MultipleChoiceDialog<T extends SelectableItem> extends BottomViewBindingDialog<DialogBottomMultipleChoiceBinding> {

    private List<T> items;
    private MultipleChoiceAdapter<T> adapter;
    private String title;
    private ResultCallback<List<T>> confirmCallback;

    public MultipleChoiceDialog(Context context, String str, List<T> list) {
        super(context);
        // The copy must exist before initViews, since the adapter is built over this list.
        items = SerializeUtil.deepCopy(list);
        title = str;

        initViews(context);
        initListeners();
    }

    private void initListeners() {
        adapter.setOnItemClickListener(this::onItemClick);
        binding.tvSave.setOnClickListener(this::onConfirmClick);
        binding.ivClose.setOnClickListener(this::onCancelClick);
    }

    private void initViews(Context context) {
        binding.tvTitle.setText(title);

        binding.rvContent.setLayoutManager(new LinearLayoutManager(context));
        binding.rvContent.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_padding_15dp, true));
        adapter = new MultipleChoiceAdapter<>(items);
        binding.rvContent.setAdapter(adapter);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Flips the selection of the item in the dialog's own list and redraws only that row.
        items.get(position).setSelected(!items.get(position).getSelected());
        this.adapter.notifyItemChanged(position);
    }

    /**
     * The full list is passed, selected and unselected items alike; with no callback set, a save
     * tap does nothing and the dialog stays open.
     */
    private void onConfirmClick(View view) {
        if (confirmCallback != null) {
            confirmCallback.onResult(items);
            dismissDialog();
        }
    }

    private void onCancelClick(View view) {
        dismissDialog();
    }

    @Override
    protected DialogBottomMultipleChoiceBinding inflateBinding(LayoutInflater inflater) {
        return DialogBottomMultipleChoiceBinding.inflate(inflater);
    }

    public void setOnConfirmListener(ResultCallback<List<T>> resultCallback) {
        confirmCallback = resultCallback;
    }
}
