/*
 * List adapter for a flow's operation records. It picks one of three row layouts by each record's
 * item type and fills the row in convert. Every row shows the time, the date and the staff name.
 * The type then decides the title and whether the row shows old-to-new payment text, a remark with
 * an optional image, or a created or voided label.
 */
package com.cytatix.operator.biz.more.fund.flowdetail;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.glide.ImageLoader;
import com.cytatix.operator.pojo.FlowOperateRecord;
import com.cytatix.operator.utils.DateUtil;
import com.branovo.operator.R;

import java.util.List;

public class FlowOperateRecordAdapter extends BaseMultiItemQuickAdapter<FlowOperateRecord,
        BaseViewHolder> {

    /**
     * The constructor is package-private, so only code in this package creates this adapter. The
     * list goes straight to the base adapter.
     */
    FlowOperateRecordAdapter(List<FlowOperateRecord> data) {
        super(data);
        // 1: flow created / voided, 3: pay way changed, 2: remark changed
        addItemType(1, R.layout.item_of_flow_opera_normal);
        addItemType(3, R.layout.item_of_flow_opera_pay_way);
        addItemType(2, R.layout.item_of_flow_opera_remark);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FlowOperateRecord item) {

        // Both lines come from the same createTime, split into an hour:minute part and a
        // year-month-day part.
        helper.setText(R.id.tv_time, DateUtil.formatTime(item.createTime, "HH:mm"));
        helper.setText(R.id.tv_date, DateUtil.formatTime(item.createTime, "yyyy-MM-dd"));
        helper.setText(R.id.tv_sub_title, item.staffName);
        int type = item.getItemType();
        switch (type) {
            case 3:
                helper.setText(R.id.tv_title, R.string.change_pay_way);
                // The format string receives the old value and then the new one, so the
                // placeholder order in the resource decides which appears first.
                String dataStr = mContext.getString(R.string.chang_pay_way_format, item.oldValue, item.newValue);
                helper.setText(R.id.tv_content, dataStr);
                break;
            case 2:
                String content;
                helper.setText(R.id.tv_title, R.string.change_remark);
                // An empty or null remark becomes an empty string and its text view is hidden, so
                // setText never gets null.
                if (TextUtils.isEmpty(item.newValue)) {
                    content = "";
                } else {
                    content = item.newValue;
                }
                helper.setText(R.id.tv_content, content);
                helper.setGone(R.id.tv_content, !TextUtils.isEmpty(item.newValue));

                // The image's visibility depends only on imageUri, separate from the remark text,
                // so a row can show an image with no text.
                helper.setGone(R.id.iv_content_image, !TextUtils.isEmpty(item.imageUri));
                ImageLoader.getInstance().loadGoodsLogo("product_img_small", item.imageUri, (ImageView) helper.getView(R.id.iv_content_image));
                break;
            case 1:
                // record type 1 means the flow was created, otherwise it was voided
                if (item.type == 1) {
                    helper.setText(R.id.tv_title, R.string.create_flow);
                } else {
                    helper.setText(R.id.tv_title, R.string.invalid_flow);
                }
                break;
            // Any other item type keeps only the shared time, date and staff lines.
            default:
                break;
        }
    }
}
