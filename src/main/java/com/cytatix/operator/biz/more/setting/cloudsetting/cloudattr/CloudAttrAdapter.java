/*
 * List adapter that shows one switch row per product attribute. convert binds each row's switch to
 * its item's selected flag and label. A toggle updates the item and reports its position and item
 * to the listener passed in the constructor.
 */
package com.cytatix.operator.biz.more.setting.cloudsetting.cloudattr;

import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.ProAttrEntity;
import com.branovo.operator.R;

import java.util.List;

public class CloudAttrAdapter extends BaseQuickAdapter<ProAttrEntity, BaseViewHolder> {

    /**
     * Must not be null: notifySelectChanged calls it on every toggle without a check.
     */
    private OnAttrCheckedListener listener;

    public CloudAttrAdapter(@Nullable List<ProAttrEntity> list, OnAttrCheckedListener listener) {
        super(R.layout.item_of_cloud_attr, list);
        this.listener = listener;
    }

    /**
     * Updates the item before notifying, so the listener sees the new state; the position can be
     * RecyclerView.NO_POSITION if the row is no longer laid out.
     */
    private void notifySelectChanged(ProAttrEntity item, BaseViewHolder helper, CompoundButton button, boolean
        isChecked) {
        item.setSelected(isChecked);
        listener.onAttrChecked(helper.getAdapterPosition(), item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ProAttrEntity item) {
        SwitchCompat switchCompat = helper.getView(R.id.switchCompat);
        // Drop the listener of a recycled row so setChecked does not report for the previous item
        switchCompat.setOnCheckedChangeListener(null);
        switchCompat.setChecked(item.getSelected());
        switchCompat.setOnCheckedChangeListener((buttonView, isChecked) -> notifySelectChanged(item, helper,
            buttonView, isChecked));
        helper.setText(R.id.tv_name, item.attrKeyValue);
    }

    public interface OnAttrCheckedListener {
        void onAttrChecked(int position, ProAttrEntity item);
    }
}
