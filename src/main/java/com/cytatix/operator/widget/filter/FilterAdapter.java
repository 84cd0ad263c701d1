/*
 * Renders the rows of a filter panel: each FilterItem with view type 0 becomes a titled
 * three-column grid of options backed by a nested FilterListChildAdapter, and type 1 becomes a
 * pair of numeric fields bound to the DualInputField at index 0 of its data. Option taps come back
 * through onChildItemClick, which changes the SelectableItem flags in place and reports
 * single-select picks to the OnChildSelectListener together with the whole row list. Typed text is
 * written straight into the DualInputField, and leaving a field with a reversed range clears it.
 * The host must call setScrollHelper before any range field can lose focus with invalid input,
 * because the error path scrolls through it.
 */
package com.cytatix.operator.widget.filter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.model.DualInputField;
import com.cytatix.operator.model.SelectableItem;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.DeviceModelUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.RecyclerScroller;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.branovo.operator.R;

import java.util.List;

public class FilterAdapter extends BaseMultiItemQuickAdapter<FilterItem, BaseViewHolder> {
    private final Context context;
    /**
     * Receives single-select picks only; multi-select toggles are not reported.
     */
    private OnChildSelectListener childSelectListener;

    public interface OnChildSelectListener {
        void onChildSelected(List<FilterItem> parents, SelectableItem child) ;
    }

    /**
     * One decoration instance is shared by every nested grid; bindListItem removes it before
     * adding it, so a recycled grid never stacks duplicate spacing.
     */
    private SpaceItemDecoration spaceDecoration;

    /**
     * Scrolls the outer list back to a range row after invalid input; it stays null until
     * setScrollHelper is called.
     */
    private RecyclerScroller scrollHelper;

    public FilterAdapter(Context context, @Nullable List<FilterItem> data) {
        super(data);
        this.context = context;
        // 0: selectable list, 1: range input
        addItemType(0, R.layout.adapter_filter_item_list);
        addItemType(1, R.layout.adapter_filter_item_com);
        spaceDecoration = new SpaceItemDecoration(context.getResources().getDimensionPixelOffset(com.jxccp.ui.R.dimen.dp_9), 0, 3);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FilterItem item) {
        // Dispatches on the types registered in the constructor: 0 goes to the option grid and 1
        // to the range fields.
        switch (helper.getItemViewType()) {
            case 0: {
                bindListItem(helper, item);
                break;
            }
            case 1: {
                bindEditItem(helper, item);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Runs on every bind of a recycled row, so the layout manager, decoration and child adapter
     * are all set again. The new child adapter shares the row's FilterItem, so its visible count
     * follows the row's expanded flag and page size.
     */
    private void bindListItem(BaseViewHolder helper, FilterItem item) {
        helper.setText(R.id.tv_title, item.getTitle());
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.removeItemDecoration(spaceDecoration);
        recyclerView.addItemDecoration(spaceDecoration);
        FilterListChildAdapter childAdapter = new FilterListChildAdapter((List<SelectableItem>) item.getData(), item);
        recyclerView.setAdapter(childAdapter);
        // Clicks arrive as child clicks because FilterListChildAdapter registers the option text
        // view for them.
        childAdapter.setOnItemChildClickListener((adapter, view, position) ->
                onChildItemClick(item, childAdapter, adapter, view, position));
        childAdapter.setNewData((List<SelectableItem>) item.getData());

        TextView tvShowMore = helper.getView(R.id.tv_show_more);
        // Example: 12 options with the default page size of 9 make canExpand true and show a
        // collapsed grid of 9; exactly 9 options hide the toggle.
        boolean canExpand = item.getData().size() > item.getPageSize();
        tvShowMore.setVisibility(canExpand ? View.VISIBLE : View.GONE);
        if (canExpand) {
            updateExpandIcon(tvShowMore, item);
            tvShowMore.setOnClickListener(view -> onToggleExpand(item, childAdapter, tvShowMore, view));
        }
    }

    public void setOnChildSelectListener(OnChildSelectListener selectListener) {
        this.childSelectListener = selectListener;
    }

    public void setScrollHelper(RecyclerScroller scrollHelper) {
        this.scrollHelper = scrollHelper;
    }

    /**
     * Binding order matters. Old watchers are removed first because the views are recycled, and a
     * leftover watcher would keep writing into another row's DualInputField. New watchers are
     * added only after setText, so filling in the stored values does not echo back into them.
     */
    private void bindEditItem(BaseViewHolder helper, FilterItem item) {
        helper.setText(R.id.tv_title, item.getTitle());
        NumberEditTextView et1 = helper.getView(R.id.et_content1);
        NumberEditTextView et2 = helper.getView(R.id.et_content2);
        et1.clearWatchers();
        et2.clearWatchers();
        final int scale = item.isDecimalInput() ? CorpDataUtils.getDataVersion() : CorpDataUtils.getDecimalPlaces();
        ViewUtils.setDecimalInputFilter(et1, 8, scale);
        ViewUtils.setDecimalInputFilter(et2, 8, scale);
        if (DeviceModelUtils.DeviceChecker.isLegacyIDataDevice()) {
            ViewUtils.disableSoftInputOnFocus(et1);
            ViewUtils.disableSoftInputOnFocus(et2);
        }

        List<?> data = item.getData();
        // With no data the row shows only its title and the decimal filters, with no hints, stored
        // text or listeners.
        if (data == null || data.isEmpty()) {
            return;
        }
        DualInputField param = (DualInputField) data.get(0);
        et1.setHint(param.getContentHint1());
        et1.setText(param.getContent1());
        et2.setHint(param.getContentHint2());
        et2.setText(param.getContent2());
        // The signed flag is what allows a minus sign on the keyboard; without it only unsigned
        // decimals can be typed.
        if (item.isNegativeAllowed()) {
            et1.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL |
                    InputType.TYPE_NUMBER_FLAG_SIGNED);
            et2.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL |
                    InputType.TYPE_NUMBER_FLAG_SIGNED);
        } else {
            et1.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            et2.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
        et1.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                param.setContent1(s.toString());
            }
        });
        et2.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                param.setContent2(s.toString());
            }
        });
        // Validation runs when a field loses focus and compares the current text of both fields.
        et1.setOnFocusChangeListener((v, hasFocus) ->
                onFirstFieldFocusChange(et1, et2, param, helper, v, hasFocus));
        et2.setOnFocusChangeListener((v, hasFocus) ->
                onSecondFieldFocusChange(et1, et2, param, helper, v, hasFocus));

        // 校验不通过置的requestFocus, 后置toggle为false
        if (param.isRequestFocus()) {
            // Clearing the flag first means the prompt fires once per confirm attempt, not on
            // every later rebind; the first empty field, if there is one, is clicked.
            param.setRequestFocus(false);
            if (TextUtils.isEmpty(param.getContent1())) {
                et1.performClick();
            } else if (TextUtils.isEmpty(param.getContent2())) {
                et2.performClick();
            }
        }
    }

    // -- Utility methods --
    private boolean isRangeValid(String s1, String s2) {
        // Passes when either side is empty or the first number is not greater than the second:
        // "3","5" and "5","5" pass, "5","3" fails, and "","3" passes.
        return TextUtils.isEmpty(s1) || TextUtils.isEmpty(s2) || !(NumberUtils.parseDouble(s1) > NumberUtils.parseDouble(s2));
    }

    /**
     * Both the label and the arrow follow item.isExpanded(). The bounds must be set because
     * setCompoundDrawables draws with the drawable's current bounds, unlike its intrinsic-bounds
     * variant.
     */
    private void updateExpandIcon(TextView tv, FilterItem item) {
        tv.setText(item.isExpanded() ? R.string.pack_up : R.string.expand);
        Drawable icon = tv.getContext().getResources().getDrawable(
                item.isExpanded() ? R.mipmap.gray_up_s : R.mipmap.gray_drop_s);
        icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
        tv.setCompoundDrawables(null, null, icon, null);
    }

    /**
     * Brings the row into view through scrollHelper, then opens the keyboard on the field;
     * setScrollHelper must already have run.
     */
    private void scrollToFirstField(BaseViewHolder helper, NumberEditTextView et) {
        scrollHelper.scrollTo(helper.getAdapterPosition());
        ViewUtils.showKeyboard(et);
    }

    private void scrollToSecondField(BaseViewHolder helper, NumberEditTextView et) {
        scrollHelper.scrollTo(helper.getAdapterPosition());
        ViewUtils.showKeyboard(et);
    }

    // -- Event handlers --
    private void onFirstFieldFocusChange(NumberEditTextView et1, NumberEditTextView et2,
                                          DualInputField param, BaseViewHolder helper,
                                          View v, boolean hasFocus) {
        // Only the field that just lost focus is cleared, and clearing it fires its watcher, so
        // param's first content becomes empty too. The scroll and the keyboard run 100 ms later
        // through postDelayed, after this focus callback has returned.
        if (!hasFocus && !isRangeValid(et1.getText().toString(), et2.getText().toString())) {
            et1.setText("");
            ToastUtils.showLongToastText(param.getErrorHint1());
            et1.postDelayed(() -> scrollToFirstField(helper, et1), 100);
        }
    }

    private void onSecondFieldFocusChange(NumberEditTextView et1, NumberEditTextView et2,
                                           DualInputField param, BaseViewHolder helper,
                                           View v, boolean hasFocus) {
        // Mirrors the first-field handler: the second field is cleared and its own error hint is
        // shown.
        if (!hasFocus && !isRangeValid(et1.getText().toString(), et2.getText().toString())) {
            et2.setText("");
            ToastUtils.showLongToastText(param.getErrorHint2());
            et2.postDelayed(() -> scrollToSecondField(helper, et2), 100);
        }
    }

    private void onChildItemClick(FilterItem item, FilterListChildAdapter childAdapter,
                                   BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Multi-select flips only the tapped option and redraws that cell; the listener is not
        // called.
        if (item.isMultiple()) {
            SelectableItem childItem = childAdapter.getItem(position);
            if (childItem != null) {
                childItem.setSelected(!childItem.getSelected());
            }
            childAdapter.notifyItemChanged(position);
        } else {
            // Single-select walks every option so that only the tapped one ends up selected.
            // Example with options A, B and C and B selected: tapping B when canDeselect is true
            // clears all three and skips the listener. With canDeselect false, B stays selected
            // and the listener fires again. Tapping C selects C, clears B and fires for C.
            List<SelectableItem> data = childAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                boolean checked = i == position;
                SelectableItem child = data.get(i);
                if (checked && child.getSelected() && item.canDeselect()) {
                    child.setSelected(false);
                } else {
                    child.setSelected(checked);
                    if (checked && childSelectListener != null) {
                        childSelectListener.onChildSelected(mData, child);
                    }
                }
            }
            // The whole grid is redrawn because any cell may have changed.
            childAdapter.notifyDataSetChanged();
        }
    }

    private void onToggleExpand(FilterItem item, FilterListChildAdapter childAdapter,
                                 TextView tvShowMore, View view) {
        // Redrawing the full grid makes the child adapter re-read getItemCount, which then grows
        // or shrinks between the page size and the full list.
        item.setExpanded(!item.isExpanded());
        childAdapter.notifyDataSetChanged();
        updateExpandIcon(tvShowMore, item);
    }
}
