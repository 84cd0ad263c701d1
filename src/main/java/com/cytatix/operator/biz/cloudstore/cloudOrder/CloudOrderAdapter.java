/*
 * Binds one cloud order to each row of a list. A row shows the customer avatar and name, the
 * amount with a currency symbol, the completion time, an optional paid or unpaid badge, the remark
 * and up to three product thumbnails. Each convert call sets every view it touches both ways,
 * because row views are reused and would otherwise keep state from an earlier order.
 */
package com.cytatix.operator.biz.cloudstore.cloudOrder;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.glide.ImageLoader;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.TextAbbrUtils;
import com.branovo.operator.R;

import java.util.List;

public class CloudOrderAdapter extends BaseQuickAdapter<Order, BaseViewHolder> {
  /**
   * Number of digits kept after the decimal point for the amount; nothing in this class changes
   * it.
   */
  private int decimalPlaces = 2;

  CloudOrderAdapter(int layoutResId, @Nullable List<Order> data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(BaseViewHolder baseViewHolder, Order order) {
    // The image loader gets the avatar URL together with a two-character abbreviation of the
    // customer name.
    ImageLoader.getInstance()
        .loadDefaultSize(order.customerAvatar, (ImageView) baseViewHolder.getView(R.id.iv_user_head),
            TextAbbrUtils.abbreviateTwoChars(order.customerName));
    baseViewHolder.setText(R.id.tv_price_unit, LocaleUtils.getCurrencySymbol());
    // Without a company only the name is shown; otherwise the name and company are joined through
    // the dot2 format string.
    String customerCompany = TextUtils.isEmpty(order.customerCompany) ? order.customerName
        : String.format(mContext.getString(R.string.dot2), order.customerName, order.customerCompany);
    baseViewHolder.setText(R.id.tv_company_name, customerCompany);
    baseViewHolder.setText(R.id.tv_price, NumberFormatUtil.formatHalfUp(order.amount, decimalPlaces));
    // completeStatusTime is shown as year-month-day hour:minute.
    baseViewHolder.setText(R.id.tv_order_time,
        DateUtil.formatTime(order.completeStatusTime, "yyyy-MM-dd HH:mm"));
    // The merchant info is checked for null before configStatus is read. The badge appears only
    // when configStatus is 1. A payStatus of 3 picks the paid style, and any other value picks
    // unpaid.
    if (KpApp.getAppComponent().getDataManager().getCorporationManager().getMerchantInfo() != null
        && KpApp.getAppComponent().getDataManager().getCorporationManager().getMerchantInfo().configStatus == 1) {
      baseViewHolder.setVisible(R.id.tv_order_status, true);
      if (order.payStatus != 3) {
        baseViewHolder.setText(R.id.tv_order_status, R.string.no_paid);
        baseViewHolder.setTextColor(R.id.tv_order_status,
            ContextCompat.getColor(mContext, R.color.kpRed));
        baseViewHolder.setBackgroundRes(R.id.tv_order_status, R.drawable.shape_white_stroke_kpred);
      } else {
        baseViewHolder.setText(R.id.tv_order_status, R.string.paid);
        baseViewHolder.setTextColor(R.id.tv_order_status,
            ContextCompat.getColor(mContext, R.color.kpGreen));
        baseViewHolder.setBackgroundRes(R.id.tv_order_status, R.drawable.shape_white_stroke_kpgreen);
      }
    } else {
      baseViewHolder.setVisible(R.id.tv_order_status, false);
    }
    List<String> imageList = order.imageList;
    // In BaseQuickAdapter, setGone(id, true) makes a view visible and false makes it gone. So the
    // order block is dropped only when there are no products and no remark.
    if (order.productCount <= 0 && TextUtils.isEmpty(order.remark)) {
      baseViewHolder.setGone(R.id.ll_order, false);
    } else {
      baseViewHolder.setGone(R.id.ll_order, true);
      if (TextUtils.isEmpty(order.remark)) {
        baseViewHolder.setGone(R.id.tv_remark, false);
      } else {
        baseViewHolder.setGone(R.id.tv_remark, true);
        baseViewHolder.setText(R.id.tv_remark, order.remark);
      }

      // imageList is read only inside this branch, so it must be non-null whenever productCount is
      // positive.
      if (order.productCount <= 0) {
        baseViewHolder.setGone(R.id.ll_image, false);
      } else {
        baseViewHolder.setGone(R.id.ll_image, true);
        // The number of slots shown equals productCount, up to three; four or more show all three
        // slots plus tv_more. For example, with productCount 5 and two URLs, slots one and two get
        // those URLs and slot three gets an empty URL. The size checks keep get from reading past
        // the end of the list.
        switch (order.productCount) {
          case 1:
            // setVisible uses INVISIBLE rather than GONE, so hidden slots still take up their
            // space in the row.
            baseViewHolder.setVisible(R.id.image1, true);
            baseViewHolder.setVisible(R.id.image2, false);
            baseViewHolder.setVisible(R.id.image3, false);
            baseViewHolder.setVisible(R.id.tv_more, false);

            ImageLoader.getInstance()
                .loadGoodsLogo("product_img_small",
                    imageList.size() >= 1 ? imageList.get(0) : "",
                    (ImageView) baseViewHolder.getView(R.id.image1));
            break;
          case 2:
            baseViewHolder.setVisible(R.id.image1, true);
            baseViewHolder.setVisible(R.id.image2, true);
            baseViewHolder.setVisible(R.id.image3, false);
            baseViewHolder.setVisible(R.id.tv_more, false);

            ImageLoader.getInstance()
                .loadGoodsLogo("product_img_small",
                    imageList.size() >= 1 ? imageList.get(0) : "",
                    (ImageView) baseViewHolder.getView(R.id.image1));
            ImageLoader.getInstance()
                .loadGoodsLogo("product_img_small",
                    imageList.size() >= 2 ? imageList.get(1) : "",
                    (ImageView) baseViewHolder.getView(R.id.image2));
            break;
          case 3:
            baseViewHolder.setVisible(R.id.image1, true);
            baseViewHolder.setVisible(R.id.image2, true);
            baseViewHolder.setVisible(R.id.image3, true);
            baseViewHolder.setVisible(R.id.tv_more, false);

            ImageLoader.getInstance()
                .loadGoodsLogo("product_img_small",
                    imageList.size() >= 1 ? imageList.get(0) : "",
                    (ImageView) baseViewHolder.getView(R.id.image1));
            ImageLoader.getInstance()
                .loadGoodsLogo("product_img_small",
                    imageList.size() >= 2 ? imageList.get(1) : "",
                    (ImageView) baseViewHolder.getView(R.id.image2));
            ImageLoader.getInstance()
                .loadGoodsLogo("product_img_small",
                    imageList.size() >= 3 ? imageList.get(2) : "",
                    (ImageView) baseViewHolder.getView(R.id.image3));
            break;
          // Any count above three lands here, however large; only the first three image URLs are
          // loaded.
          default:
            baseViewHolder.setVisible(R.id.image1, true);
            baseViewHolder.setVisible(R.id.image2, true);
            baseViewHolder.setVisible(R.id.image3, true);
            baseViewHolder.setVisible(R.id.tv_more, true);

            ImageLoader.getInstance()
                .loadGoodsLogo("product_img_small",
                    imageList.size() >= 1 ? imageList.get(0) : "",
                    (ImageView) baseViewHolder.getView(R.id.image1));
            ImageLoader.getInstance()
                .loadGoodsLogo("product_img_small",
                    imageList.size() >= 2 ? imageList.get(1) : "",
                    (ImageView) baseViewHolder.getView(R.id.image2));
            ImageLoader.getInstance()
                .loadGoodsLogo("product_img_small",
                    imageList.size() >= 3 ? imageList.get(2) : "",
                    (ImageView) baseViewHolder.getView(R.id.image3));
        }
      }
    }
  }
}
