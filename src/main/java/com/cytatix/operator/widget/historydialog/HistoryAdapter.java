/*
 * Supplies the rows for the history dialog's list, with each row showing one history entry as
 * text. Entries are plain strings unless the data type set by the dialog is "local.product.unit".
 * In that case each entry is parsed as a product, and its chain of units is rendered as conversion
 * text. The precision passed in at construction controls how those conversion factors are
 * formatted. Callers set the data type before the items, because only setItems triggers a rebind.
 */
package com.cytatix.operator.widget.historydialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.JsonHelper;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.widget.BaseRvAdapter;
import com.branovo.operator.R;

import java.util.List;

public class HistoryAdapter extends BaseRvAdapter<HistoryAdapter.HistoryViewHolder> {
    private List items;
    /**
     * Starts as an empty string so the equals check in onBindViewHolder has a value before
     * setDataType is called.
     */
    private String mDataType = "";
    private int precision = 2;


    public HistoryAdapter(int precision) {
        this.precision = precision;
    }


    @Override
    public void onBindViewHolder(@NonNull HistoryViewHolder holder, int position) {
        String history;
        // Any data type other than unit history shows the stored entry as is.
        if (!mDataType.equals("local.product.unit")) {
            history = (String) items.get(position);
        } else {
            // Unit history entries are stored as serialized products
            Product product = JsonHelper.getInstance().fromJson((String) items.get(position), Product.class);
            StringBuilder sb = new StringBuilder();
            if (product.unitList.size() > 1) {
                // Starts at 1 because each unit is described against the unit before it, so the
                // first unit only serves as the base of the second.
                for (int i = 1; i < product.unitList.size(); i++) {
                    appendUnitText(sb, i, product, holder.getItemContext());
                }
            } else if (!product.unitList.isEmpty()) {
                // A product with a single unit shows just that unit's name. An empty unit list
                // leaves the row text empty.
                sb.append(product.unitList.get(0).unitName);
            }
            history = sb.toString();
        }
        holder.setName(history);
    }

    private void appendUnitText(StringBuilder sb, int i, Product product, Context context) {
        Product.Unit unit = product.unitList.get(i);
        Product.Unit parentUnit = product.unitList.get(i - 1);
        // The factor is this unit's ratio divided by the previous unit's ratio. For example, with
        // ratios 1, 12 and 48, the third unit gets 48 / 12 = 4, formatted to the precision given
        // at construction.
        String factor = NumberFormatUtil.formatHalfUp(DoubleUtil.divide(unit.unitRatio, parentUnit.unitRatio), precision);
        // Index 1 is the first entry written, so every later entry is preceded by a comma and a
        // space.
        if (i > 1) {
            sb.append(",");
            sb.append(context.getString(R.string.space));
        }
        sb.append(String.format(context.getString(R.string.unit_equation), unit.unitName, factor, parentUnit.unitName));
    }

    @Override
    public int getItemCount() {
        // Reports no rows until setItems has supplied a list.
        return items != null ? items.size() : 0;
    }

    @Override
    public HistoryViewHolder createViewHolder(View holder, int viewType) {
        return new HistoryViewHolder(holder);
    }

    @Override
    public View inflateItemView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_history, parent, false);
    }

    static class HistoryViewHolder extends BaseRvAdapter.BaseViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;


        HistoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setName(String name) {
            tvName.setText(name);
        }

        @Override
        public int getClickViewId() {
            return com.jxccp.ui.R.id.list_item;
        }
    }

    public List getItems() {
        return items;
    }

    public void setItems(List items) {
        // Replaces the whole list and redraws every row; there are no per-item change
        // notifications.
        this.items = items;
        notifyDataSetChanged();
    }

    public void setDataType(String dataType) {
        this.mDataType = dataType;
    }
}
