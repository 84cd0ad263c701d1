/*
 * Shows a three-column grid of product units and keeps one unit highlighted. The constructors
 * inflate the layout and wire a UnitAdapter. setUnitList or setUnitsWithSelection stores the
 * highlighted index before loading the list. A tap moves the highlight, redraws every cell and
 * then reports the tapped unit and its index to the registered listener, if one is set.
 */
package com.cytatix.operator.widget.selectUnitView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.branovo.operator.R;

import java.util.List;

public class SelectUnitView extends RelativeLayout {

    private Context context;

    private UnitAdapter adapter;

    public interface OnUnitSelectListener {
        void onUnitSelected(Product.Unit unit, int index);
    }

    private OnUnitSelectListener unitSelectListener;


    public SelectUnitView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public SelectUnitView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        // With attachToRoot true the layout's views are added under this RelativeLayout and
        // inflate returns this view, so rv_unit is found among its children.
        View v = LayoutInflater.from(context).inflate(R.layout.layout_select_unit_view, this, true);
        RecyclerView rvUnit = v.findViewById(R.id.rv_unit);
        rvUnit.addItemDecoration(new SpaceItemDecoration(20, 3));
        rvUnit.setLayoutManager(new GridLayoutManager(context, 3));
        adapter = new UnitAdapter();
        rvUnit.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
    }

    /**
     * A full notifyDataSetChanged is used because the previously highlighted cell must also be
     * redrawn to clear its selected state.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        this.adapter.setSelectedPosition(position);
        this.adapter.notifyDataSetChanged();
        if (unitSelectListener != null) {
            unitSelectListener.onUnitSelected(this.adapter.getItem(position), position);
        }
    }

    public void setOnUnitSelectListener(OnUnitSelectListener listener) {
        this.unitSelectListener = listener;
    }

    public void setUnitList(List<Product.Unit> list) {
        setUnitsWithSelection(list, 0);
    }

    /**
     * The index is stored before setNewData so the rebind that setNewData triggers already draws
     * the right cell as selected. An index outside the list matches no adapter position, so no
     * cell is highlighted.
     */
    public void setUnitsWithSelection(List<Product.Unit> list, int selectedIndex) {
        if (adapter != null) {
            adapter.setSelectedPosition(selectedIndex);
            adapter.setNewData(list);
        }
    }

}
