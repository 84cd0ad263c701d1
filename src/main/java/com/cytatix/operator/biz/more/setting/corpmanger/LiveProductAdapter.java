/*
 * Draws one card of the live-service product grid from a fee template product: name, remark, a
 * struck-through list price, the current price, and a selected or unselected style driven by the
 * bean's select field.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import android.text.TextPaint;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.ServiceFeeTemplate;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.branovo.operator.R;

import java.util.List;

public class LiveProductAdapter extends BaseQuickAdapter<ServiceFeeTemplate.ProductDetailsBean, BaseViewHolder> {
  LiveProductAdapter(int layoutResId, @Nullable List<ServiceFeeTemplate.ProductDetailsBean> data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(@NonNull BaseViewHolder helper, ServiceFeeTemplate.ProductDetailsBean item) {
    helper.setText(R.id.tv_name, item.subProductName);
    helper.setText(R.id.tv_remark, item.desc);
    TextView tvSymbol = helper.getView(R.id.tv_symbol);
    TextView tvPrice = helper.getView(R.id.tv_price);
    TextView tvLinePrice = helper.getView(R.id.tv_line_price);
    // Both prices show the currency symbol from LocaleUtils and a value formatted by formatHalfUp
    // with 2 decimal places.
    tvLinePrice.setText(LocaleUtils.getYenSymbol() + NumberFormatUtil.formatHalfUp(item.linePrice, 2));
    TextPaint paint = tvLinePrice.getPaint();
    // The strike-through is applied on every bind, because a recycled view keeps the paint it had
    // before.
    paint.setFlags(TextPaint.STRIKE_THRU_TEXT_FLAG);
    tvSymbol.setText(LocaleUtils.getYenSymbol());
    helper.setText(R.id.tv_price, NumberFormatUtil.formatHalfUp(item.productPrice, 2));
    // Both branches set the same views, both colors, footer state and both visibilities, so a
    // recycled card never keeps the previous item's look; the remark is shown only on the selected
    // card.
    if (item.select) {
      tvSymbol.setTextColor(ContextCompat.getColor(mContext, R.color.lepiRed));
      tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.lepiRed));
      helper.getView(R.id.rl_foot).setSelected(true);
      helper.setVisible(R.id.iv_choose, true);
      helper.setVisible(R.id.tv_remark, true);
    } else {
      tvSymbol.setTextColor(ContextCompat.getColor(mContext, R.color.color_7F7F7F));
      tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.color_7F7F7F));
      helper.getView(R.id.rl_foot).setSelected(false);
      helper.setVisible(R.id.iv_choose, false);
      helper.setVisible(R.id.tv_remark, false);
    }
    // The overflow marker uses the same flag value 1 that makes LiveOpenActivity preselect a
    // product.
    helper.setVisible(R.id.tv_overflow, item.flag == 1);
  }
}
