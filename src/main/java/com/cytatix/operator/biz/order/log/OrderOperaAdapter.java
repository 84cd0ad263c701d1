/*
 * Shows an order's operation history with a separate row layout for each item type. The
 * constructor registers item types 0, 1, 2 and 4. convert fills in the time, date and operator for
 * every row, then branches on the item type. Type 0 picks a label by operationType, and type 1
 * shows the remark text and up to three images. Type 2 picks a label and shows a detail link only
 * when there are sub-operations, and type 4 reads the first sub-operation for the print result.
 */
package com.cytatix.operator.biz.order.log;

import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.glide.ImageLoader;
import com.cytatix.operator.pojo.OperationRecord;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.LocaleUtils;
import com.branovo.operator.R;

import java.util.List;

public class OrderOperaAdapter extends BaseMultiItemQuickAdapter<OperationRecord, BaseViewHolder> {

  OrderOperaAdapter(List<OperationRecord> data) {
    super(data);
    CorpDataUtils.getDataVersion();
    CorpDataUtils.getDecimalPlaces();
    // The value returned by each record's getItemType selects one of these layouts, so it has to
    // be one of the four registered types.
    addItemType(0, R.layout.item_of_sale_order_opera_normal);
    addItemType(1, R.layout.item_of_sale_order_opera_remark);
    addItemType(2, R.layout.item_of_sale_order_opera_list);
    addItemType(4, R.layout.item_of_sale_order_opera_print);
  }


  @Override
  protected void convert(@NonNull BaseViewHolder helper, OperationRecord item) {
    helper.setText(R.id.tv_time, DateUtil.formatTime(item.createTime, "HH:mm"));
    helper.setText(R.id.tv_date, DateUtil.formatTime(item.createTime, "yyyy-MM-dd"));
    helper.setText(R.id.tv_person_name, item.operatorName);
    switch (item.getItemType()) {
      case 0:
        switch (item.operationType) {
          case 1:
            helper.setText(R.id.tv_opera_name, com.jxccp.ui.R.string.save_draft_order);
            break;
          case 2:
            helper.setText(R.id.tv_opera_name, R.string.commit_order);
            break;
          case 3:
            helper.setText(R.id.tv_opera_name, R.string.confirm_cloud_order);
            break;
          case 5:
            helper.setText(R.id.tv_opera_name, R.string.invalid_order);
            break;
          case 9:
            helper.setText(R.id.tv_opera_name, R.string.out_stock);
            break;
          // These operation types show the record's content as the label. Any type not listed
          // falls to the default branch, which shows an empty label.
          case 8:
          case 10:
          case 11:
          case 15:
            helper.setText(R.id.tv_opera_name, item.content);
            break;
          case 7:
            helper.setText(R.id.tv_opera_name, R.string.update_order_customer);
            break;
          case 13:
            // The label text uses the first font colour. The currency symbol followed by the
            // record's content uses a second font colour.
            helper.setText(R.id.tv_opera_name, Html.fromHtml("<font color=\"#000000\">" +
                mContext.getString(R.string.receive_discounts) + "</font>" +
                "<font color=\"#ee2121\">" + LocaleUtils.getCurrencySymbol() + item.content + "</font>"
            ));
            break;
          default:
            helper.setText(R.id.tv_opera_name, "");
            break;
        }
        break;
      case 1:
        // In this holder, setGone's boolean means visible: true shows the view and false sets it
        // to GONE.
        helper.setGone(R.id.ll_remark, true);
        helper.setText(R.id.tv_opera_name, R.string.change_remark);
        helper.setText(R.id.tv_remark, !TextUtils.isEmpty(item.content) ? item.content : "");
        // The remark text is shown only when the content is non-empty.
        helper.setGone(R.id.tv_remark, !TextUtils.isEmpty(item.content));
        // Images come as one comma-separated string, and an empty value gives an empty array. For
        // example, "a,b" gives two entries, which shows image1 and image2 and hides image3. Zero
        // entries, or more than three, reach the default branch, which hides the whole image row.
        String[] images = TextUtils.isEmpty(item.image) ? new String[]{} : item.image.split(",");
        switch (images.length) {
          case 1:
            helper.setGone(R.id.ll_remark_image, true);
            helper.setGone(R.id.image1, true);
            helper.setGone(R.id.image2, false);
            helper.setGone(R.id.image3, false);
            ImageLoader.getInstance().loadGoodsLogo("product_img_small", images[0], (ImageView) helper.getView(R.id.image1));
            break;
          case 2:
            helper.setGone(R.id.ll_remark_image, true);
            helper.setGone(R.id.image1, true);
            helper.setGone(R.id.image2, true);
            helper.setGone(R.id.image3, false);
            ImageLoader.getInstance().loadGoodsLogo("product_img_small", images[0], (ImageView) helper.getView(R.id.image1));
            ImageLoader.getInstance().loadGoodsLogo("product_img_small", images[1], (ImageView) helper.getView(R.id.image2));
            break;
          case 3:
            helper.setGone(R.id.ll_remark_image, true);
            helper.setGone(R.id.image1, true);
            helper.setGone(R.id.image2, true);
            helper.setGone(R.id.image3, true);
            ImageLoader.getInstance().loadGoodsLogo("product_img_small", images[0], (ImageView) helper.getView(R.id.image1));
            ImageLoader.getInstance().loadGoodsLogo("product_img_small", images[1], (ImageView) helper.getView(R.id.image2));
            ImageLoader.getInstance().loadGoodsLogo("product_img_small", images[2], (ImageView) helper.getView(R.id.image3));
            break;
          default:
            helper.setGone(R.id.ll_remark_image, false);
            break;
        }
        break;
      case 2:
        switch (item.operationType) {
          case 4:
            helper.setText(R.id.tv_opera_name, com.jxccp.ui.R.string.edit_order);
            break;
          case 16:
            helper.setText(R.id.tv_opera_name, R.string.edit_distribution_mode);
            break;
          default:
            // Any operationType other than 4 or 16 falls back to the change_receive_address label.
            helper.setText(R.id.tv_opera_name, R.string.change_receive_address);
            break;
        }
        if (item.subOperations != null && !item.subOperations.isEmpty()) {
          helper.setGone(R.id.tv_look_detail, true);
        } else {
          helper.setGone(R.id.tv_look_detail, false);
        }
        // The click listener is registered even when the link is hidden. Clicks on the link go to
        // the adapter's item-child click listener.
        helper.addOnClickListener(R.id.tv_look_detail);
        break;
      case 4:
        // Rows are recycled, so the remark is hidden first here, and only a failed-print row shows
        // it again.
        helper.setGone(R.id.tv_remark, false);
        helper.setText(R.id.tv_opera_name, com.jxccp.ui.R.string.print_sale_order);
        // Only the first sub-operation is read, so a print row needs at least one.
        OperationRecord.SubOperation subOperation = item.subOperations.get(0);
        // Sub-operation type 12 marks a failed print
        if (subOperation.type == 12) {
          helper.setGone(R.id.tv_remark, true);
          helper.setText(R.id.tv_remark, R.string.print_fail_tip);
        }
        helper.setText(R.id.tv_content, subOperation.content);
        break;
    }
  }
}
