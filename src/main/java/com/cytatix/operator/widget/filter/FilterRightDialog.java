/*
 * Shows a full-height panel anchored to the right edge that lists filter rows through
 * FilterAdapter, with buttons to reset and to confirm. Filters and the child-select listener may
 * be set before or after onCreate: set before, they are stored and picked up when the adapter is
 * created; set after, they are pushed into the existing adapter. Confirm checks every range row
 * and, if all pass, hands the same changed list to FilterConfirmListener and closes. On devices
 * that are not POS devices, the status and navigation bars are themed through ImmersionBar at
 * construction and released in dismiss.
 */
package com.cytatix.operator.widget.filter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.annimon.stream.Stream;

import com.gyf.immersionbar.ImmersionBar;
import com.cytatix.operator.databinding.DialogFilterRightBinding;
import com.cytatix.operator.model.DualInputField;
import com.cytatix.operator.model.SelectableItem;
import com.cytatix.operator.utils.DeviceModelUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.RecyclerScroller;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.widget.BaseDialog;
import com.branovo.operator.R;

import java.util.List;

/**
 * 筛选tab右边弹窗
 */
public class FilterRightDialog extends BaseDialog implements View.OnClickListener {
    private final DialogFilterRightBinding binding;
    private final Activity activity;
    private List<FilterItem> filters;
    private FilterAdapter adapter;
    private FilterAdapter.OnChildSelectListener childSelectListener;
    private FilterConfirmListener confirmListener;

    public interface FilterConfirmListener {
        void onConfirm(List<FilterItem> items);
    }

    public FilterRightDialog(@NonNull Activity activity) {
        super(activity, R.style.RightDialog);
        getWindow().setGravity(Gravity.END);

        binding = DialogFilterRightBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCancelable(true);

        this.activity = activity;

        binding.maskView.setOnClickListener(this);
        binding.clearButton.setOnClickListener(this);
        binding.confirmButton.setOnClickListener(this);

        if(!DeviceModelUtils.DeviceChecker.isPosDevice()) {
            ImmersionBar.with(activity, this)
                    .navigationBarColor(com.jxccp.ui.R.color.white)
                    .statusBarColor(com.jxccp.ui.R.color.white)
                    .supportActionBar(false)
                    .statusBarDarkFont(true, 1.0f)
                    .init();
        }
    }

    // -- Utility methods --
    private boolean isRangeValid(String s1, String s2) {
        // Same rule as in FilterAdapter: an empty value on either side passes, otherwise the first
        // value must not exceed the second.
        return TextUtils.isEmpty(s1) || TextUtils.isEmpty(s2) || !(NumberUtils.parseDouble(s1) > NumberUtils.parseDouble(s2));
    }

    /**
     * Restores each row to its defaults in place. For option rows, an out-of-range selectedIndex
     * counts as -1; the options are cleared when the row allows deselect or has a default, and
     * then the default is selected. Example: 5 options with default 2 leave only option 2
     * selected; default 7 is treated as none; default -1 with canDeselect false leaves the
     * selection as it is. Range rows have both texts emptied. The adapter from onCreate must
     * exist.
     */
    private void resetFilters() {
        if (filters != null) {
            Stream.of(filters).forEach(item -> {
                if (item.getType() == 0) {
                    List<SelectableItem> data = (List<SelectableItem>) item.getData();
                    int selectedIndex = data.size() <= item.getSelectedIndex() ? -1 : item.getSelectedIndex();
                    if (item.canDeselect() || selectedIndex != -1) {
                        Stream.of(data).forEach(filterSelectItem -> {
                            filterSelectItem.setSelected(false);
                        });
                    }
                    if (selectedIndex != -1) {
                        data.get(item.getSelectedIndex()).setSelected(true);
                    }
                } else if (item.getType() == 1) {
                    DualInputField param = (DualInputField) item.getData().get(0);
                    param.setContent1("");
                    param.setContent2("");
                }
            });
        }
        adapter.notifyDataSetChanged();
    }

    public void setFilters(List<FilterItem> list) {
        this.filters = list;
        if (adapter != null) {
            adapter.setNewData(list);
        }
    }

    public void setConfirmListener(FilterConfirmListener filterConfirmListener) {
        this.confirmListener = filterConfirmListener;
    }

    @Override
    public void dismiss() {
        if(!DeviceModelUtils.DeviceChecker.isPosDevice()) {
            ImmersionBar.destroy(activity, this);
        }
        super.dismiss();
    }

    public void setChildSelectListener(FilterAdapter.OnChildSelectListener childSelectListener) {
        this.childSelectListener = childSelectListener;
        if (adapter != null) {
            adapter.setOnChildSelectListener(this.childSelectListener);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_clear) {
            resetFilters();
        } else if (id == R.id.tv_confirm) {
            // Stops at the first range row whose lower value exceeds the upper one, flags it so
            // FilterAdapter prompts on rebind, and keeps the dialog open without calling the
            // listener.
            for (int i = 0; i < filters.size(); i++) {
                FilterItem item = filters.get(i);
                if (item.getItemType() == 1) {
                    DualInputField param = (DualInputField) item.getData().get(0);
                    if (!isRangeValid(param.getContent1(), param.getContent2())) {
                        param.setRequestFocus(true);
                        adapter.notifyDataSetChanged();
                        return;
                    }
                }
            }
            if (confirmListener != null) {
                confirmListener.onConfirm(filters);
            }
            dismiss();
        } else if (id == com.jxccp.ui.R.id.view) {
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new FilterAdapter(getContext(), this.filters);
        if (childSelectListener != null) {
            adapter.setOnChildSelectListener(childSelectListener);
        }
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setAdapter(adapter);
        // The scroller is attached here, after the adapter exists, so range rows can scroll back
        // on invalid input.
        adapter.setScrollHelper(new RecyclerScroller(binding.recyclerView, true, activity));

        if(!DeviceModelUtils.DeviceChecker.isPosDevice()) {
            // 全面屏手机处理
            int statusBarHeight = ImmersionBar.getStatusBarHeight(activity);
            // Pushes the title below the status bar: the top margin is the status bar height plus
            // the dp_22 dimension.
            LinearLayout.LayoutParams headParams = (LinearLayout.LayoutParams) binding.titleText.getLayoutParams();
            headParams.setMargins(0, statusBarHeight + activity.getResources().
                    getDimensionPixelSize(com.jxccp.ui.R.dimen.dp_22), 0, 0);
            binding.titleText.setLayoutParams(headParams);


            // The button row is lifted by the navigation bar's height only when that bar sits at
            // the bottom, which keeps the buttons above it.
            if (ImmersionBar.isNavigationAtBottom(activity)) {
                LinearLayout.LayoutParams bottomParams = (LinearLayout.LayoutParams) binding.bottomLayout.getLayoutParams();
                bottomParams.setMargins(0, 0, 0, ImmersionBar.getNavigationBarHeight(activity));
                binding.bottomLayout.setLayoutParams(bottomParams);
            }
        }
    }

    @Override
    public void show() {
        // Hides the host's keyboard and makes the panel full height before showing it.
        ViewUtils.hideKeyboard(activity);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        super.show();
    }
}
