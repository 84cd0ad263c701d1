/*
 * RecyclerView adapter for the print column list, where each row shows a column title and a width
 * as a percentage of 100. Mode 201 gets its own row with a switch that turns attribute-field
 * grouping on or off. Rows come from setData, and refresh regroups them into a fixed order while
 * the default field from PrintTemplateManager is selected, then redraws. Every bind recomputes
 * remainingWidth. Typing a width stores it in that row's config, recomputes the total and reports
 * it through widthListener, while contentListener hears about edits and switch clicks.
 */
package com.cytatix.operator.biz.print.template.columnsetting;

import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytatix.operator.biz.print.PrintConfig;
import com.cytatix.operator.biz.print.PrintTemplateManager;
import com.cytatix.operator.biz.print.template.ContentChangeListener;
import com.cytatix.operator.print.PaperSize;
import com.cytatix.operator.widget.BaseRvAdapter;
import com.cytatix.operator.widget.InputTextWatcher;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ColumnWidthAdapter extends BaseRvAdapter<ColumnWidthAdapter.ViewHolder> {

    /**
     * Set by setData. regroupItems swaps in a newly built list, so the list a caller passed in is
     * no longer the adapter's after a regroup.
     */
    private List<PrintConfig> items;
    private boolean readOnly;
    /**
     * Called on every width edit without a null check, so it must be set before any row can be
     * edited.
     */
    WidthChangeListener widthListener;
    /**
     * No-op default, so the holder can always call it.
     */
    ContentChangeListener contentListener = () -> {
    };
    private final Fragment fragment;
    /**
     * Percent left after subtracting the counted widths; recomputed by updateRemainingWidth.
     */
    int remainingWidth = 100;
    /**
     * Set by regroupItems; decides whether enabled attribute rows show a delete icon.
     */
    boolean mergeEnabled;

    public ColumnWidthAdapter(Fragment fragment, boolean readOnly) {
        this.fragment = fragment;
        this.readOnly = readOnly;
    }

    /**
     * Returns whether the value changed; read-only adapters keep the old value and return true.
     * Which rows count depends on the first mode 201 row's selected flag, not on the default
     * field. Example: with no selected 201 row, widths 30 and 50 give 20.
     */
    private boolean updateRemainingWidth() {
        if (readOnly) {
            return true;
        }
        PrintConfig mergeField = null;
        int lastRemaining = remainingWidth;
        remainingWidth = 100;
        for (PrintConfig printConfig : items) {
            if (printConfig.getPrintMode() == 201) {
                mergeField = printConfig;
                break;
            }
        }
        // 分组
        if (mergeField != null && mergeField.isSelected()) {
            for (PrintConfig printConfig : items) {
                if (PrintTemplateManager.isAttrField(printConfig.getPrintMode()) && printConfig.isEnabled()) {
                    continue;
                }

                if (printConfig.getPrintMode() == 1000) {
                    continue;
                }

                if ((PrintTemplateManager.getInstance().getMediaSize() == 0 || PrintTemplateManager.getInstance().getMediaSize() == 1) && printConfig.getPrintMode() == 201) {
                    continue;
                }
                remainingWidth -= printConfig.getCopies();
            }
        } else {
            for (PrintConfig printConfig : items) {
                if (printConfig.getPrintMode() == 201 || printConfig.getPrintMode() == 1000) {
                    continue;
                }

                remainingWidth -= printConfig.getCopies();
            }
        }
        return lastRemaining != remainingWidth;
    }

    /**
     * Rebuilds items in this order: the mode 200 first column; then, while the default field is
     * selected, the leading rows before the first 201 or enabled row; then the first 201 row; then
     * the enabled attribute fields; then all other attribute fields; then everything else in its
     * old order. Read-only adapters run only the final attribute-field pass.
     */
    private void regroupItems() {
        List<PrintConfig> attrChars = new ArrayList<>();
        if (!readOnly) {
            // items.get(0) throws on an empty list. The catch swallows it, and the later passes
            // then run on the empty list.
            try {
                // 首列置顶
                if (items.get(0).getPrintMode() == 200) {
                    PrintConfig firstColumn = items.remove(0);
                    attrChars.add(firstColumn);
                }
                //分离基础属性，置顶
                if (PrintTemplateManager.getInstance().getDefaultField().isSelected()) {
                    Iterator<PrintConfig> iterator = items.iterator();
                    while (iterator.hasNext()) {
                        PrintConfig config = iterator.next();
                        if (config.getPrintMode() == 201) {
                            break;
                        }
                        if (config.isEnabled()) {
                            break;
                        }
                        attrChars.add(config);
                        iterator.remove();
                    }
                }

                // 分离分组，置顶
                Iterator<PrintConfig> flagIterator = items.iterator();
                while (flagIterator.hasNext()) {
                    PrintConfig printConfig = flagIterator.next();
                    if (printConfig.getPrintMode() == 201) {
                        attrChars.add(printConfig);
                        flagIterator.remove();
                        break;
                    }
                }
            } catch (Exception e) {
                // 列表为空时忽略
            }

            // Index only advances when nothing is removed, so the element that shifts into j is
            // still checked.
            if (PrintTemplateManager.getInstance().getDefaultField().isSelected()) {
                int removeCount = 0;
                for (int j = 0; j < items.size(); ) {
                    PrintConfig printConfig = items.get(j);
                    if (PrintTemplateManager.isAttrField(printConfig.getPrintMode()) && printConfig.isEnabled()) {
                        attrChars.add(items.remove(j));
                        removeCount++;
                        continue;
                    }
                    j++;
                }
                // Example: three enabled attribute fields moved gives removeCount 3 and
                // mergeEnabled true, while two leaves it false. It is only reassigned when not
                // read-only and the default field is selected.
                mergeEnabled = removeCount > 2;
            }
        }

        // Attribute fields still left in items (disabled ones, or all of them when the earlier
        // passes did not run) go after the groups built above.
        for (int i = 0; i < items.size(); ) {
            PrintConfig printConfig = items.get(i);
            if (PrintTemplateManager.isAttrField(printConfig.getPrintMode())) {
                attrChars.add(items.remove(i));
                continue;
            }
            i++;
        }

        attrChars.addAll(items);

        items = attrChars;
    }

    @Override
    public View inflateItemView(ViewGroup parent, int viewType) {
        // View type 2, the mode 201 row, gets the merge layout; all other types share the column
        // layout.
        if (viewType == 2) {
            return LayoutInflater.from(fragment.getContext()).inflate(R.layout.adapter_item_print_merge_attr, parent, false);
        } else {
            return LayoutInflater.from(fragment.getContext()).inflate(R.layout.adapter_item_print_column, parent, false);
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    public List<PrintConfig> getData() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder createViewHolder(View convertView, int viewType) {
        return new ViewHolder(convertView);
    }

    /**
     * Type 1 is mode 200 and type 2 is mode 201. Type 3 is an enabled attribute field. Any other
     * row is type 4 while the default field is selected and type 3 otherwise. Positions past the
     * end give -1.
     */
    @Override
    public int getItemViewType(int position) {
        if (position > items.size() - 1) {
            return -1;
        }
        PrintConfig printConfig = items.get(position);
        if (printConfig.getPrintMode() == 200) {
            return 1;
        }
        if (printConfig.getPrintMode() == 201) {
            // 分组
            return 2;
        }
        if (PrintTemplateManager.isAttrField(printConfig.getPrintMode()) && printConfig.isEnabled()) {
            return 3;
        }

        if (PrintTemplateManager.getInstance().getDefaultField().isSelected()) {
            return 4;
        } else {
            return 3;
        }
    }

    /**
     * Clears only mode 280 widths and does not notify, so the caller must refresh.
     */
    public void resetWidths() {
        for (PrintConfig config : items) {
            if (config.getPrintMode() == 280) {
                config.setCopies(0);
            }
        }
    }

    /**
     * Ignored when a row with the same print mode is already present. Otherwise the item goes
     * before the first row whose mode is not smaller, which keeps ascending order if the list
     * already had it. Example: modes [10,30] plus 20 gives pos 1 and [10,20,30]. No redraw is
     * triggered.
     */
    public void addItem(PrintConfig item) {
        if (item == null) {
            return;
        }
        for (PrintConfig config : items) {
            if (config.getPrintMode() == item.getPrintMode()) {
                return;
            }
        }

        int offset = item.getPrintMode();
        PrintTemplateManager.identity(offset);
        int pos;
        // 插入到第一个不小于该列的位置，没有则追加到末尾
        for (pos = 0; pos < items.size(); pos++) {
            int offset1 = items.get(pos).getPrintMode();
            PrintTemplateManager.identity(offset1);
            if (offset1 >= offset) {
                break;
            }
        }
        items.add(pos, item);
    }

    /**
     * Matches by print mode rather than by reference, and removes the first match only.
     */
    public void removeItem(PrintConfig item) {
        if (item == null) {
            return;
        }
        Iterator<PrintConfig> it = items.iterator();
        while (it.hasNext()) {
            PrintConfig printConfig = it.next();
            if (printConfig.getPrintMode() == item.getPrintMode()) {
                it.remove();
                break;
            }
        }
    }

    public void setData(List<PrintConfig> items) {
        this.items = items;
    }

    public void setContentListener(ContentChangeListener contentListener) {
        this.contentListener = contentListener;
    }

    public void setWidthListener(WidthChangeListener widthListener) {
        this.widthListener = widthListener;
    }

    public boolean isMergeEnabled() {
        return mergeEnabled;
    }

    public void refresh() {
        // Without a selected default field the current order is redrawn as it is.
        if (PrintTemplateManager.getInstance().getDefaultField().isSelected()) {
            regroupItems();
        }
        super.notifyDataSetChanged();
    }

    public interface WidthChangeListener {
        void onWidthChanged(int widthRemaining);
    }

    class ViewHolder extends BaseViewHolder {

        @Nullable
        @BindView(R.id.iv_drag)
        ImageView ivDrag;
        @Nullable
        @BindView(R.id.iv_del)
        ImageView ivDel;
        @Nullable
        @BindView(R.id.switch_merge)
        SwitchCompat switchMerge;
        @Nullable
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.edt_width)
        EditText edtWidth;
        @Nullable
        @BindView(R.id.tv_percent)
        TextView tvPercent;
        @Nullable
        @BindView(R.id.tv_disable_width)
        TextView tvDisableWidth;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public int getClickViewId() {
            return 0;
        }

        /**
         * Adds up the widths of attribute fields that are both selected and enabled; used as the
         * default field's width when grouping is switched on.
         */
        private int sumMergedWidth() {
            int sum = 0;
            for (PrintConfig printItem : items) {
                if (PrintTemplateManager.isAttrField(printItem.getPrintMode()) && printItem.isSelected() && printItem.isEnabled()) {
                    sum += printItem.getCopies();
                }
            }
            return sum;
        }

        private void onSwitchClick(View view) {
            contentListener.onContentChanged();
        }

        /**
         * Disabling the field moves it out of the enabled-attribute block on regroup, and every
         * row is redrawn because positions shift.
         */
        private void onDeleteClick(PrintConfig config, View v) {
            config.setEnabled(false);

            regroupItems();
            notifyDataSetChanged();
        }

        boolean isHidden(PrintConfig printConfig) {
            return printConfig.getPrintMode() == 280 && PrintTemplateManager.getInstance().getSpecsStyle() == 3;
        }

        public void bind(PrintConfig printConfig) {
            // Hidden rows are collapsed to zero size rather than removed, so adapter positions
            // stay in step with items; the else branch restores size for recycled views.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            if (isHidden(printConfig)) {
                itemView.setVisibility(View.GONE);
                layoutParams.height = 0;
                layoutParams.width = 0;
                return;
            } else {
                layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT;
                layoutParams.width = RecyclerView.LayoutParams.MATCH_PARENT;
                itemView.setVisibility(View.VISIBLE);
            }

            // Keeps remainingWidth current; the result is not reported from here.
            updateRemainingWidth();

            final PrintConfig mergeField = PrintTemplateManager.getInstance().getDefaultField();
            if (getItemViewType() == 2) {
                // The listener is cleared before setChecked so that restoring a recycled row's
                // state does not run the toggle logic.
                switchMerge.setOnCheckedChangeListener(null);
                switchMerge.setChecked(mergeField.isSelected());
                edtWidth.setVisibility(mergeField.isSelected() ? View.VISIBLE : View.GONE);
                tvPercent.setVisibility(mergeField.isSelected() ? View.VISIBLE : View.GONE);

                // Toggling sets every attribute field's enabled flag to the switch state and
                // regroups. It then sets the default field's width to their combined width, or to
                // 0 when off. Example: selected and enabled attribute widths 20 and 15 give the
                // default field 35.
                switchMerge.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        tvPercent.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                        edtWidth.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                        mergeField.setSelected(isChecked);
                        for (PrintConfig printConfig : items) {
                            if (PrintTemplateManager.isAttrField(printConfig.getPrintMode())) {
                                printConfig.setEnabled(isChecked);
                            }
                        }
                        regroupItems();
                        if (isChecked) {
                            PrintTemplateManager.getInstance().getDefaultField().setCopies(sumMergedWidth());
                        } else {
                            PrintTemplateManager.getInstance().getDefaultField().setCopies(0);
                        }
                        notifyDataSetChanged();
                    }
                });

                // The tag holds the watcher from this holder's previous bind. Removing it before
                // setText keeps the old watcher from writing into another row's config.
                TextWatcher previous = (TextWatcher) edtWidth.getTag();
                if (previous != null) {
                    edtWidth.removeTextChangedListener(previous);
                }
                if (mergeField.getCopies() != 0) {
                    edtWidth.setText(String.valueOf(mergeField.getCopies()));
                } else {
                    edtWidth.setText("");
                }

                switchMerge.setOnClickListener(this::onSwitchClick);

                // Media sizes below W210MM, or a set merge field type, force grouping on and hide
                // the switch.
                if (PrintTemplateManager.getInstance().getMediaSize() < PaperSize.W210MM.getValue() || PrintTemplateManager.getInstance().getMergeFieldType() != 0) {
                    // 强制开启并隐藏分组开关
                    switchMerge.setClickable(false);
                    mergeField.setSelected(true);
                    switchMerge.setVisibility(View.GONE);
                }

                if(PrintTemplateManager.getInstance().getMediaSize() < PaperSize.W120MM.getValue()){
                    edtWidth.setEnabled(false);
                }

                // At media size 0 or 1 the group width is neither shown nor counted.
                if (PrintTemplateManager.getInstance().getMediaSize() == 0 || PrintTemplateManager.getInstance().getMediaSize() == 1) {
                    edtWidth.setVisibility(View.GONE);
                    tvPercent.setVisibility(View.GONE);
                }
            } else {
                TextWatcher tag = (TextWatcher) edtWidth.getTag();
                if (tag != null) {
                    edtWidth.removeTextChangedListener(tag);
                }

                tvTitle.setText(printConfig.getResolvedText());

                ivDrag.setVisibility(getItemViewType() == 1 ? View.INVISIBLE : View.VISIBLE);
                edtWidth.setVisibility(View.VISIBLE);

                if (printConfig.getCopies() != 0) {
                    edtWidth.setText(printConfig.getCopies() + "");
                } else {
                    edtWidth.setText("");
                }

                // Enabled attribute fields under an active default field get the disabled-width
                // label and a locked input. The delete icon is shown only when mergeEnabled.
                if (mergeField.isSelected() && getItemViewType() == 3 && printConfig.isEnabled()) {
                    tvDisableWidth.setVisibility(View.VISIBLE);
                    edtWidth.setEnabled(false);
                    ivDel.setVisibility(mergeEnabled ? View.VISIBLE : View.GONE);
                    if (mergeEnabled) {
                        ivDel.setOnClickListener(v -> onDeleteClick(printConfig, v));
                    }
                } else {
                    ivDel.setVisibility(View.GONE);
                    tvDisableWidth.setVisibility(View.GONE);
                    tvPercent.setVisibility(View.VISIBLE);
                    edtWidth.setHint("");
                    edtWidth.setEnabled(true);
                }
            }
            // Blank text stores width 0; otherwise the trimmed text is parsed as the width.
            // contentListener fires only when before differs from count, so replacing "3" with "4"
            // (1 and 1) updates the width without a content event.
            InputTextWatcher textWatcher = new InputTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (TextUtils.isEmpty(s.toString().trim())) {
                        printConfig.setCopies(0);
                    } else {
                        printConfig.setCopies(Integer.parseInt(s.toString().trim()));
                    }

                    updateRemainingWidth();
                    widthListener.onWidthChanged(remainingWidth);
                    if (before != count) {
                        contentListener.onContentChanged();
                    }
                }
            };
            // Attached after the setText calls above, so binding does not fire it, and saved in
            // the tag so the next bind can remove it.
            edtWidth.addTextChangedListener(textWatcher);
            edtWidth.setTag(textWatcher);
        }
    }
}
