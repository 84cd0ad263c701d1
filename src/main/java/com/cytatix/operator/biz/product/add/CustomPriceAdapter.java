/*
 * Lists a product's price fields as rows: a visible MessageItem gets a row with its title and
 * either read-only text or a decimal input, and a hidden one gets a blank divider row. In editable
 * mode, each change is stored on the MessageItem. When the activity reports exactly one unit, the
 * change is also parsed into that unit's price at the same index. setActivity and setDecimalPlaces
 * should be called before binding, since the text watcher and the blank rows use the activity and
 * the input filter uses the decimal places.
 */
package com.cytatix.operator.biz.product.add;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytatix.operator.model.MessageItem;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.utils.DeviceModelUtils.DeviceChecker;
import com.cytatix.operator.widget.BaseRvAdapter;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.SuperEditText;
import com.branovo.operator.R;

import java.util.List;

public class CustomPriceAdapter extends BaseRvAdapter<BaseRvAdapter.BaseViewHolder> {
    public enum PriceViewType {
        ITEM_TYPE_VISIBLE,
        ITEM_TYPE_GONE
    }

    private List<MessageItem> priceItems;
    private AddProductActivity activity;
    /**
     * Stays 0 until setDecimalPlaces is called, and is read each time an editable row is bound.
     */
    private int decimalPlaces;
    private boolean editable = true;

    @Override
    protected BaseViewHolder createViewHolder(View view, int viewType) {
        // The view type is a PriceViewType ordinal: 0 gives a price row and 1 gives a blank
        // divider row.
        return viewType == PriceViewType.ITEM_TYPE_VISIBLE.ordinal() ? new PriceAdapterHolder(view) : new EmptyAdapterHolder(view);
    }

    @Override
    protected View inflateItemView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext()).inflate(viewType == PriceViewType.ITEM_TYPE_VISIBLE.ordinal() ? R.layout.adapter_price_item : R.layout.empty_view, parent, false);
    }

    @Override
    public int getItemCount() {
        return priceItems != null ? priceItems.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        MessageItem priceItem = getPriceItem(position);
        // An item that is missing or out of range counts as hidden and gets the blank layout.
        return priceItem != null && priceItem.isVisible() ? PriceViewType.ITEM_TYPE_VISIBLE.ordinal() : PriceViewType.ITEM_TYPE_GONE.ordinal();
    }

    public MessageItem getPriceItem(int position) {
        // -1 is RecyclerView's no-position value and is rejected together with out-of-range
        // indices.
        if (position != -1 && priceItems != null && position < priceItems.size()) {
            return priceItems.get(position);
        }
        return null;
    }

    public List<MessageItem> getPriceItems() {
        return priceItems;
    }

    public boolean isEditable() {
        return editable;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        if (holder instanceof PriceAdapterHolder) {
            ((PriceAdapterHolder) holder).bindItem(getPriceItem(position), position, holder.getItemContext());
        } else if (holder instanceof EmptyAdapterHolder) {
            ((EmptyAdapterHolder) holder).bindLine(getPriceItem(position), position);
        }
    }

    public void setActivity(AddProductActivity activity) {
        this.activity = activity;
    }

    public void setPriceItems(List<MessageItem> priceItems) {
        this.priceItems = priceItems;
        notifyDataSetChanged();
    }

    public void setDecimalPlaces(int decimalPlaces) {
        this.decimalPlaces = decimalPlaces;
    }

    public void setEditable(boolean b) {
        this.editable = b;
    }

    class PriceAdapterHolder extends BaseViewHolder {
        @BindView(R.id.tv_price)
        TextView tvPrice;

        @BindView(R.id.tv_price_name)
        TextView tvPriceName;

        @BindView(R.id.et_price)
        SuperEditText etPrice;

        @BindView(R.id.iv_right_icon)
        ImageView ivRightIcon;

        @BindView(com.jxccp.ui.R.id.line)
        View line;


        PriceAdapterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindItem(MessageItem item, int position, Context context) {
            // The icon is shown first and hidden again in the editable branch, so only read-only
            // rows keep it.
            ivRightIcon.setVisibility(View.VISIBLE);
            if (item != null) {
                // The divider is shown only when the next item exists and is visible.
                if (position + 1 < priceItems.size() && priceItems.get(position + 1).isVisible()) {
                    line.setVisibility(View.VISIBLE);
                } else {
                    line.setVisibility(View.GONE);
                }
                // Old watchers are dropped before setText, otherwise loading this item's value
                // would also be written into the item a recycled holder showed before.
                etPrice.clearWatchers();
                etPrice.setHint(context.getString(R.string.input_format, item.getTitle()));
                tvPriceName.setText(item.getTitle());
                if (!editable) {
                    tvPrice.setText(item.getContent());
                    tvPrice.setVisibility(View.VISIBLE);
                    etPrice.setVisibility(View.GONE);
                } else {
                    tvPrice.setVisibility(View.GONE);
                    ivRightIcon.setVisibility(View.GONE);
                    etPrice.setVisibility(View.VISIBLE);
                    etPrice.setSelectAllOnFocus(true);
                    etPrice.setText(item.getContent());
                    // Input is restricted to a decimal format set by 8 and decimalPlaces, and is
                    // applied again on every bind.
                    ViewUtils.setDecimalInputFilter(etPrice, 8, decimalPlaces);
                    // On devices where DeviceChecker.isLegacyIDataDevice() is true, the field does
                    // not bring up the soft keyboard when focused.
                    if (DeviceChecker.isLegacyIDataDevice()) {
                        ViewUtils.disableSoftInputOnFocus(etPrice);
                    }

                    etPrice.addTextChangedListener(new SimpleTextWatcher() {
                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            // Without an activity nothing is stored, not even the item's own
                            // content.
                            if (activity != null) {
                                item.setContent(s.toString());
                                List<Product.Unit> unitList = activity.getUnitList();
                                // With exactly one unit, its priceList is indexed by this row's
                                // adapter position, so that list must follow the same order as
                                // priceItems; e.g. typing "12.5" in row 2 sets
                                // priceList.get(2).price to the parsed value 12.5.
                                if (unitList != null && unitList.size() == 1) {
                                    unitList.get(0).priceList.get(getAdapterPosition()).price = NumberUtils.parseDouble(item.getContent());
                                }
                            }
                        }
                    });
                }
            }
        }

        @Override
        public int getClickViewId() {
            // Returns the row's root id, unlike the attribute and blank rows, which return 0.
            return R.id.root;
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
            if(item != null) {
                // The indented divider drawable is used only when both this item and the next are
                // visible; otherwise the line is painted white.
                if (position + 1 < priceItems.size() && priceItems.get(position + 1).isVisible() && item.isVisible()) {
                    line.setBackgroundResource(R.drawable.h_line_d4d4d4_left_15dp);
                } else {
                    // The activity supplies the context for the colour, so it must be set before
                    // this row is bound.
                    line.setBackgroundColor(ContextCompat.getColor(activity, com.jxccp.ui.R.color.white));
                }
            }
        }

        @Override
        public int getClickViewId() {
            return 0;
        }
    }
}
