/*
 * Lists a product's custom attributes as rows: a visible MessageItem gets an editable row with a
 * title, a text field and a history spinner, and a hidden one gets a blank row that holds only a
 * divider. Text typed into a field is written straight into its MessageItem, so the caller reads
 * edits back from the same list. When an editable field gains focus, the row is scrolled into view
 * in the outer NestedScrollView and, if the field is empty, a spinner opens with up to five saved
 * values for that attribute. setActivity, setRecyclerView and setScrollView must be called before
 * rows are bound or focused.
 */
package com.cytatix.operator.biz.product.add;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Stream;

import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.image.ProductAttrItem;
import com.cytatix.operator.model.MessageItem;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.widget.BaseRvAdapter;
import com.cytatix.operator.widget.KpSpinner;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.branovo.operator.R;

import java.util.List;

public class CustomAttrAdapter extends BaseRvAdapter<BaseRvAdapter.BaseViewHolder> {
    public enum AttrViewType {
        ITEM_TYPE_VISIBLE,
        ITEM_TYPE_GONE
    }

    /**
     * The caller's list is held, not copied; every edit calls setContent on these items, and
     * getAttrItems returns the same reference.
     */
    private List<MessageItem> attrItems;
    /**
     * Used for strings, the context of the divider colour, the applying-history check and the
     * lifecycle check before opening the spinner; bindItem calls activity.getString without a null
     * check.
     */
    private AddProductActivity activity;
    /**
     * Its top is added to the row's top to find how far to scroll the NestedScrollView.
     */
    private RecyclerView recyclerView;
    private NestedScrollView scrollView;
    /**
     * When false, spinners are hidden and focusing a field does nothing more.
     */
    private boolean editable = true;

    @Override
    protected BaseViewHolder createViewHolder(View view, int viewType) {
        // The view type is an AttrViewType ordinal: 0 gives an editable row and 1 gives a blank
        // divider row.
        return viewType == AttrViewType.ITEM_TYPE_VISIBLE.ordinal() ? new AttrAdapterHolder(view) : new EmptyAdapterHolder(view);
    }

    @Override
    protected View inflateItemView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext()).inflate(viewType == AttrViewType.ITEM_TYPE_VISIBLE.ordinal() ? R.layout.adapter_attr_item : R.layout.empty_view, parent, false);
    }

    @Override
    public int getItemCount() {
        return attrItems != null ? attrItems.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        MessageItem attrItem = getAttrItem(position);
        // An item that is missing or out of range counts as hidden and gets the blank layout.
        return attrItem != null && attrItem.isVisible() ? AttrViewType.ITEM_TYPE_VISIBLE.ordinal() : AttrViewType.ITEM_TYPE_GONE.ordinal();
    }

    public MessageItem getAttrItem(int position) {
        // -1 is RecyclerView's no-position value and is rejected together with out-of-range
        // indices.
        if (position != -1 && attrItems != null && position < attrItems.size()) {
            return attrItems.get(position);
        }
        return null;
    }

    public List<MessageItem> getAttrItems() {
        return attrItems;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        if (holder instanceof AttrAdapterHolder) {
            ((AttrAdapterHolder) holder).bindItem(getAttrItem(position), position, holder.getItemContext());
        } else if (holder instanceof EmptyAdapterHolder) {
            ((EmptyAdapterHolder) holder).bindLine(getAttrItem(position), position);
        }
    }

    public void setActivity(AddProductActivity activity) {
        this.activity = activity;
    }

    public void setAttrItems(List<MessageItem> attrItems) {
        this.attrItems = attrItems;
        // A full redraw, since the whole list may have been replaced.
        notifyDataSetChanged();
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setScrollView(NestedScrollView scrollView) {
        this.scrollView = scrollView;
    }

    public void setEditable(boolean b) {
        this.editable = b;
    }

    class AttrAdapterHolder extends BaseViewHolder {
        @BindView(R.id.tv_custom)
        TextView tvCustom;

        @BindView(R.id.et_custom)
        EditText etCustom;

        @BindView(R.id.spinner)
        KpSpinner spinner;

        @BindView(R.id.root)
        LinearLayout root;

        @BindView(com.jxccp.ui.R.id.line)
        View line;

        private SimpleTextWatcher contentWatcher;

        AttrAdapterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindItem(MessageItem item, int position, Context context) {
            // The divider is shown only when the next item exists and is visible, so the last row
            // and rows before hidden ones have none.
            if (position + 1 < attrItems.size() && attrItems.get(position + 1).isVisible()) {
                line.setVisibility(View.VISIBLE);
            } else {
                line.setVisibility(View.GONE);
            }

            // The item must be a ProductAttrItem, because its attr key picks which history list is
            // read.
            List<String> options = loadOptions((ProductAttrItem) item);

            // 最多显示5条数据
            List<String> last5Options = Stream.of(options).filterIndexed((index, value) -> index < 5).toList();
            HistorySpinnerAdapter adapter = new HistorySpinnerAdapter(getItemContext(), last5Options);
            spinner.setAdapter(adapter);
            if (!editable) {
                spinner.setVisibility(View.GONE);
            }

            // The focus listener is replaced on each bind, so it always uses this bind's adapter.
            etCustom.setOnFocusChangeListener((v, hasFocus) -> onEtFocusChanged(adapter, v, hasFocus));

            tvCustom.setText(item.getTitle());
            // The previous watcher is removed before setText, otherwise loading this item's text
            // would write it into the item a recycled holder showed before.
            if (contentWatcher != null) {
                etCustom.removeTextChangedListener(contentWatcher);
            }
            etCustom.setText(item.getContent());
            etCustom.setSelectAllOnFocus(true);
            etCustom.setHint(context.getString(R.string.input_format, item.getTitle()));

            // Each change is stored on the item; if the field becomes empty and there is history,
            // the spinner opens so a saved value can be picked.
            contentWatcher = new SimpleTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    item.setContent(s.toString());
                    if (TextUtils.isEmpty(s.toString()) && adapter.getCount() > 0) {
                        spinner.performClick();
                    }
                }
            };
            etCustom.addTextChangedListener(contentWatcher);

            // Input is capped at 200 characters, with a toast that shows the limit.
            ViewUtils.limitInputLengthWithToast(etCustom, 200, activity.getString(R.string.word_number_hint, 200));
        }

        /**
         * 根据属性名称获取属性历史数据
         */
        private List<String> loadOptions(ProductAttrItem item) {
            String key;
            // productAttr2 to productAttr8 map to their own keys; productAttr1 and any other key
            // fall back to local.product.attr1.
            switch (item.attr.attrKey) {
                case "productAttr2":
                    key = "local.product.attr2";
                    break;
                case "productAttr3":
                    key = "local.product.attr3";
                    break;
                case "productAttr4":
                    key = "local.product.attr4";
                    break;
                case "productAttr5":
                    key = "local.product.attr5";
                    break;
                case "productAttr6":
                    key = "local.product.attr6";
                    break;
                case "productAttr7":
                    key = "local.product.attr7";
                    break;
                case "productAttr8":
                    key = "local.product.attr8";
                    break;
                default:
                    key = "local.product.attr1";
                    break;
            }
            return LocalManager.getInstance().getStringList(key, false);
        }


        /**
         * 打开下拉菜单
         */
        private void openSpinner() {
            // The popup is opened only while the activity exists and is neither finishing nor
            // destroyed, as the 50 ms delay may let it close first.
            if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
                spinner.performClick();
            }
        }

        /**
         * 焦点改变，触发出现下拉
         */
        private void onEtFocusChanged(HistorySpinnerAdapter adapter, View v, boolean hasFocus) {
            if (editable && hasFocus) {
                // While the activity is applying unit history, focus changes caused by that do not
                // scroll or open the spinner.
                if (activity != null && activity.isApplyingUnitHistory()) {
                    return;
                }
                // Scroll and spinner setup run 100 ms later on the main thread, not inside the
                // focus callback.
                EventDispatcher.getInstance().scheduleMainDelayed(() -> setupSpinner(adapter), 100L);
            }
        }

        /**
         * 调整滚动位置并设置下拉菜单
         */
        private void setupSpinner(HistorySpinnerAdapter adapter) {
            // 调整位置
            scrollView.scrollTo(0, recyclerView.getTop() + root.getTop());
            // Picking a history entry replaces the field text, which the text watcher then stores
            // on the item, and the cursor moves to the end.
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    etCustom.setText(adapter.getItem(position));
                    ViewUtils.focusAndMoveCursorToEnd(etCustom);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            // The spinner opens by itself only when the field is empty and history exists;
            // otherwise the user keeps typing.
            if (TextUtils.isEmpty(etCustom.getText().toString()) && adapter.getCount() > 0) {
                EventDispatcher.getInstance().scheduleMainDelayed(this::openSpinner, 50);
            }
        }

        @Override
        public int getClickViewId() {
            // Returns 0, unlike the price row, which returns its root id.
            return 0;
        }
    }

    class EmptyAdapterHolder extends BaseViewHolder {

        @BindView(com.jxccp.ui.R.id.line)
        View line;

        EmptyAdapterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindLine(MessageItem item, int position) {
            if(item != null){
                // The indented divider drawable is used only when both this item and the next are
                // visible; otherwise the line is painted white.
                if (position + 1 < attrItems.size() && attrItems.get(position + 1).isVisible() && item.isVisible()) {
                    line.setBackgroundResource(R.drawable.h_line_d4d4d4_left_15dp);
                } else {
                    // The activity supplies the context for the colour, so it must be set before
                    // this row is bound.
                    line.setBackgroundColor(ContextCompat.getColor(activity,com.jxccp.ui.R.color.white));
                }
            }
        }

        @Override
        public int getClickViewId() {
            return 0;
        }
    }
}
