/*
 * Lets the user pick one cost-allocation method from a list and reports the choice. A row click
 * changes the selected flags on the method list and redraws it. Confirm looks up the first
 * selected method and passes its allocationType to the listener, while cancel calls onCancel and
 * closes. Back-key and outside touches cannot dismiss the dialog, so it ends through its buttons.
 */
package com.cytatix.operator.biz.more.fund.addflow.typelist;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.databinding.DialogAllocationBinding;
import com.cytatix.operator.pojo.AllocationMethod;
import com.cytatix.operator.widget.BaseDialog;
import com.branovo.operator.R;

import java.util.Iterator;
import java.util.List;

/**
 *选择成本分摊
 */
public final class AllocationDialog extends BaseDialog {
    private final int themeType;
    /**
     * Supplied by the caller; with the list from FlowTypePresenter.buildAllocationMethods, the
     * quantity method starts selected, so confirm finds a choice even before any click.
     */
    private final List<AllocationMethod> allocationMethods;
    private final AllocationListener selectListener;
    private DialogAllocationBinding binding;
    private final AllocationAdapter adapter;

    public AllocationDialog(Context context,
                            int themeType, List<? extends AllocationMethod> list, AllocationListener onSelectListener) {
        super(context, R.style.common_dialog);
        this.themeType = themeType;
        this.allocationMethods = (List<AllocationMethod>) list;
        this.selectListener = onSelectListener;
        this.binding = DialogAllocationBinding.inflate(getLayoutInflater());
        this.adapter = new AllocationAdapter(allocationMethods, themeType);
        setupViews();
        setupListeners();
    }

    private void setupListeners() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Single choice: only the clicked row stays selected. Example: position 2 in a
                // four-item list leaves just the third method selected and clears the other three.
                int index = 0 ;
                for (AllocationMethod method : allocationMethods) {
                    int n = index + 1;
                    method.setSelected(position == index);
                    index=n;
                }
                // Every row is redrawn because the previously selected row, wherever it is, must
                // lose its highlight too.
                AllocationDialog.this.getAdapter().notifyDataSetChanged();
            }
        });
        binding.btnConfirm.setOnClickListener((View.OnClickListener) (v) -> {
            // Confirm does not dismiss the dialog itself.
            confirmSelection();
        });
        binding.btnCancel.setOnClickListener((View.OnClickListener) (v) -> {
            selectListener.onCancel();
            dismiss();
        });
    }

    private void setupViews() {
        setContentView(binding.getRoot());
        binding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.btnConfirm.setTextColor(getContext().getResources().getColor(
                themeType == 1 ? R.color.lepiRed : R.color.kpBlue));
        adapter.bindToRecyclerView(binding.rvList);
        // Back-key presses and outside touches no longer close the dialog, so cancelling goes
        // through the cancel button and its onCancel call.
        setCancelable(false);
    }

    /**
     * Walks the list in order and stops at the first method whose selected flag is set, then
     * passes that method's allocationType, for example 3 for the volume entry the presenter
     * builds.
     */
    private final void confirmSelection() {
        AllocationListener listener = this.selectListener;
        Iterator<AllocationMethod> iterator = this.allocationMethods.iterator();

        Object item;
        do {
            if (!iterator.hasNext()) {
                item = null;
                break;
            }

            item = iterator.next();
        } while (!((AllocationMethod) item).getSelected());

        listener.onSelected(((AllocationMethod) item).allocationType);
    }


    public final AllocationAdapter getAdapter() {

        return this.adapter;
    }


    public interface AllocationListener {
        void onSelected(int allocationType);
        void onCancel();

    }
}
