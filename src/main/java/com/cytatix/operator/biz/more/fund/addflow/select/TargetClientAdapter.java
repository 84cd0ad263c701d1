/*
 * Binds each Customer to a row of item_of_target_client: display name, a phone-or-email line, an
 * avatar with a two-letter fallback, the address, the handling staff name and a visitor marker.
 */
package com.cytatix.operator.biz.more.fund.addflow.select;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.glide.ImageLoader;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.utils.TextAbbrUtils;
import com.branovo.operator.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.List;

public final class TargetClientAdapter extends BaseQuickAdapter<Customer, BaseViewHolder> {

  public TargetClientAdapter(List<? extends Customer> list) {
    super(R.layout.item_of_target_client, (List) list);
  }

  protected void convert(BaseViewHolder helper, Customer item) {
    Intrinsics.checkNotNullParameter(helper, "helper");
    Intrinsics.checkNotNullParameter(item, "item");
    String name = item.customerEntity.customerName;
    // With a company name present, customer_name_format gets the customer name and company name as
    // its two arguments in that order; otherwise the bare customer name is shown.
    if (!TextUtils.isEmpty(item.customerEntity.companyName)) {
      View itemView = helper.itemView;
      Intrinsics.checkExpressionValueIsNotNull(itemView, "helper.itemView");
      String format = itemView.getContext().getString(R.string.customer_name_format);
      Intrinsics.checkExpressionValueIsNotNull(format, "helper.itemView.context.…ing.customer_name_format)");
      name = String.format(format, Arrays.copyOf(new Object[]{name,
          item.customerEntity.companyName}, 2));
      Intrinsics.checkNotNullExpressionValue(name, "java.lang.String.format(format, *args)");
    }
    // Phone takes priority over email; if both are null the field is set to an empty string.
    String phone = item.customerEntity.customerPhone != null ? item.customerEntity.customerPhone :
        item.customerEntity.customerEmail;
    helper.setText(R.id.tv_phone, phone == null ? "" : phone);
    // Null avatar URL and null customer name are swapped for empty strings before reaching the
    // image loader and the abbreviator, which supplies the fallback text.
    ImageLoader.getInstance()
        .loadDefaultSize(item.customerEntity.customerAvatar != null ? item.customerEntity.customerAvatar : "",
            helper.getView(R.id.iv_logo), TextAbbrUtils.abbreviateTwoChars(item.customerEntity.customerName != null ? item.customerEntity.customerName : ""));

    helper.setText(R.id.tv_name, name).setText(R.id.tv_address, item.getAddress())
        .setText(R.id.tv_handler_person, item.customerEntity.handlerStaffName);

    // customerId == 0 is passed as the flag to setGone, so tv_visitor's visibility depends only on
    // whether the id is 0.
    helper.setGone(R.id.tv_visitor,  item.customerEntity.customerId == 0);

  }
}
