/*
 * Fills one row of the code list for each StoreCode, using format string resources. A row shows
 * the bundle number (with the default handler's name when there is one), the bind date as
 * year/month/day, the spec text and the staff name. It shows the list that StoreCodeListActivity
 * passes in and refills.
 */
package com.cytatix.operator.biz.more.setting.storecodebind;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.StoreCode;
import com.cytatix.operator.utils.DateUtil;
import com.branovo.operator.R;

import java.util.List;

public class StoreCodeListAdapter extends BaseQuickAdapter<StoreCode, BaseViewHolder> {

  StoreCodeListAdapter(int layoutResId, @Nullable List<StoreCode> data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(@NonNull BaseViewHolder helper, StoreCode item) {
    // A null or empty handler name selects the one-argument format with just bundleNum. Otherwise
    // the second format receives bundleNum and the name.
    helper.setText(R.id.tv_store_code_number, TextUtils.isEmpty(item.defaultHandleStaffName) ? String.format(mContext.getString(R.string.store_code_number_format1), item.bundleNum) : String.format(mContext.getString(R.string.store_code_number_format2), item.bundleNum, item.defaultHandleStaffName));
    helper.setText(R.id.tv_bind_time, DateUtil.formatTime(item.bindTime, "yyyy/MM/dd"));
    helper.setText(R.id.tv_store_code_spec, String.format(mContext.getString(R.string.store_code_spec_format), item.formatter));
    helper.setText(R.id.tv_staff, String.format(mContext.getString(R.string.store_code_staff_format), item.staffName));
  }
}
