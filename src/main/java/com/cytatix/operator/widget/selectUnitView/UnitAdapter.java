/*
 * Binds each Product.Unit to a cell showing its unitName and marks as selected the cell whose
 * adapter position equals selectedPosition; the owning view sets that index and then refreshes the
 * list.
 */
package com.cytatix.operator.widget.selectUnitView;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.Product;
import com.branovo.operator.R;

public class UnitAdapter extends BaseQuickAdapter<Product.Unit, UnitAdapter.UnitViewHolder> {

    /**
     * Starts at 0, so the first unit is highlighted until a caller sets another index.
     */
    private int selectedPosition = 0;

    public UnitAdapter() {
        super(R.layout.adapter_unit_item, null);
    }

    @Override
    protected void convert(@NonNull UnitViewHolder helper, Product.Unit item) {
        helper.unitNameView.setSelected(selectedPosition == helper.getAdapterPosition());
        helper.unitNameView.setText(item.unitName);
    }

    /**
     * Only stores the index; nothing is redrawn until the caller refreshes the list.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    class UnitViewHolder extends BaseViewHolder {
        TextView unitNameView;

        public UnitViewHolder(View v) {
            super(v);
            unitNameView = (TextView) v.findViewById(R.id.tv_unit);
        }
    }

}
