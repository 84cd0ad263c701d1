/*
 * Binds one customer ranking row: avatar, name and an optional company line, with the current
 * search keyword highlighted, then abbreviated sales, profit, quantity and order count figures.
 * The fragment sets the keyword before it reloads, so rows bound after the reload highlight the
 * new text.
 */
package com.cytatix.operator.biz.statistic.customer;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.glide.ImageLoader;
import com.cytatix.operator.pojo.CustomerStat;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.TextAbbrUtils;
import com.cytatix.operator.utils.ViewUtils;
import com.branovo.operator.R;

import java.util.List;

@Deprecated
public class CustomerStatisticAdapter extends BaseQuickAdapter<CustomerStat, BaseViewHolder> {

  /**
   * Starts empty and is set back to empty when search ends; highlightSubstring receives it for
   * both the name and the company.
   */
  private String searchKeyword = "";

  CustomerStatisticAdapter(int layoutResId, @Nullable List<CustomerStat> data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, CustomerStat item) {
    // Passes the picture together with two characters abbreviated from the customer name.
    ImageLoader.getInstance()
        .loadDefaultSize(item.customerPic,
            (ImageView) helper.getView(R.id.iv_user_head),
            TextAbbrUtils.abbreviateTwoChars(item.customerName));
    helper.setText(R.id.tv_user_name, item.customerName);
    ViewUtils
        .highlightSubstring((TextView) helper.getView(R.id.tv_user_name), searchKeyword);
    // With no company the line is hidden with GONE, so it takes no space; otherwise it is
    // formatted through the dot1 string and highlighted like the name.
    if (TextUtils.isEmpty(item.customerCompany)) {
      helper.setGone(R.id.tv_company_name, false);
    } else {
      helper.setGone(R.id.tv_company_name, true);
      helper.setText(R.id.tv_company_name,
          String.format(mContext.getString(R.string.dot1), item.customerCompany));
      ViewUtils.highlightSubstring((TextView) helper.getView(R.id.tv_company_name),
          searchKeyword);
    }

    helper.setText(R.id.tv_sale, NumberFormatUtil.formatAbbreviated(item.receivable));
    helper.setText(R.id.tv_profit, NumberFormatUtil.formatAbbreviated(item.profit));
    helper.setText(R.id.tv_quantity, NumberFormatUtil.formatAbbreviated(item.quantity));
    helper.setText(R.id.tv_order_count, NumberFormatUtil.formatAbbreviated(item.orderCount));

    // The profit value and its title use the same permission check, so both show or both hide;
    // hidden views become INVISIBLE and keep their space.
    helper.setVisible(R.id.tv_profit, AuthorityUtils.canProduct(32L));
    helper.setVisible(R.id.tv_profit_title, AuthorityUtils.canProduct(32L));
  }

  void setSearchKeyword(String searchKeyword) {
    this.searchKeyword = searchKeyword;
  }
}
