/*
 * Renders ExpressInfo rows in three layouts chosen by type: 0 is a title row, 1 is a company row
 * and 2 is an "all" row. convert fills the title row from item.title and the company row from
 * expName.
 */
package com.cytatix.operator.biz.delivery.express.select;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.ExpressInfo;
import com.branovo.operator.R;

import java.util.List;

public class ExpressCompanyListAdapter extends BaseMultiItemQuickAdapter<ExpressInfo, BaseViewHolder> {

  public ExpressCompanyListAdapter(List<ExpressInfo> data) {
    super(data);
    addItemType(0, R.layout.item_of_express_title);
    addItemType(1, R.layout.item_of_express_info);
    addItemType(2, R.layout.item_of_express_all);
  }

  @Override
  protected void convert(@NonNull BaseViewHolder helper, ExpressInfo item) {
    switch (item.type) {
      case 0:
        convertTitle(helper, item);
        break;
      case 1:
        convertName(helper, item);
        break;
      // Type 2 rows and any other type bind nothing per item and show their layout as it is.
      default:
        break;
    }
  }

  private void convertName(BaseViewHolder helper, ExpressInfo item) {
    helper.setText(R.id.tv_name, item.expName);
  }

  private void convertTitle(BaseViewHolder helper, ExpressInfo item) {
    helper.setText(R.id.tv_title, item.title);
  }
}
