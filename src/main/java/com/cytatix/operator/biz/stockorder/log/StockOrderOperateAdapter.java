/*
 * Renders the operation history of a stock order as timeline rows. Every row shows time, date,
 * operator and content, and a row kind then adds more. Type 0 is plain text, with operation type 9
 * shown as a highlighted amount. Type 2 offers a detail link, type 1 shows a remark and up to
 * three images, and type 3 nests a list of other-expense lines.
 */
package com.cytatix.operator.biz.stockorder.log;

import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.glide.ImageLoader;
import com.cytatix.operator.pojo.OperationRecord;
import com.cytatix.operator.pojo.StockOrderOperateRecord;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.LocaleUtils;
import com.branovo.operator.R;

import java.util.List;

public class StockOrderOperateAdapter extends BaseMultiItemQuickAdapter<StockOrderOperateRecord, BaseViewHolder> {

    StockOrderOperateAdapter(List<StockOrderOperateRecord> data) {
        super(data);
        KpApp.getAppComponent().getDataManager().getCorporationManager().getPricePrecision();
        KpApp.getAppComponent().getDataManager().getCorporationManager().getQualityPrecision();
        // Row kinds come from `getItemType()`: 0 is normal, 2 is a list with details, 1 is a
        // remark and 3 is an other-expense row.
        addItemType(0, R.layout.item_of_stock_order_opera_normal);
        addItemType(2, R.layout.item_of_stock_order_opera_list);
        addItemType(1, R.layout.item_of_stock_order_opera_remark);
        addItemType(3, R.layout.item_of_stock_order_opera_other);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, StockOrderOperateRecord item) {
        // These four fields are set for every row, and the later cases may overwrite
        // `tv_opera_name`.
        helper.setText(R.id.tv_time, DateUtil.formatTime(item.createTime, "HH:mm"))
                .setText(R.id.tv_date, DateUtil.formatTime(item.createTime, "yyyy-MM-dd"))
                .setText(R.id.tv_person_name, item.operatorName)
                .setText(R.id.tv_opera_name, item.content);
        switch (item.getItemType()) {
            case 0:
                //普通的
                if (item.operationType == 9) {
                    helper.setText(R.id.tv_opera_name, Html.fromHtml("<font color=\"#000000\">" + mContext.getString(R.string.receive_discounts) + "</font>" + "<font color=\"#ee2121\">" + LocaleUtils.getCurrencySymbol() + item.content + "</font>"));
                }
                break;
            case 2:
                //列表的
                List<OperationRecord.SubOperation> subOperations = item.subOperations;
                // The detail link appears only when the row has sub-operations. Its click goes to
                // the item-child-click listener the fragment registers, and that listener receives
                // the row position.
                helper.setGone(R.id.tv_look_detail, (subOperations != null && !subOperations.isEmpty()));
                helper.addOnClickListener(R.id.tv_look_detail);
                break;
            case 1:
                //备注的
                helper.setGone(R.id.ll_remark, true);
                helper.setText(R.id.tv_opera_name, R.string.change_remark);
                String remark = TextUtils.isEmpty(item.content) ? "" : item.content;
                helper.setText(R.id.tv_remark, remark);
                helper.setGone(R.id.tv_remark, !TextUtils.isEmpty(item.content));
                // Images come as comma-separated URLs. For example, "a.jpg,b.jpg" shows `image1`
                // and `image2`, hides `image3` and loads both pictures. An empty string yields no
                // images and hides the whole image row.
                String[] remarkImages = TextUtils.isEmpty(item.image) ? new String[0] : item.image.split(",");
                helper.setGone(R.id.ll_remark_image, remarkImages.length > 0);
                helper.setGone(R.id.image1, remarkImages.length > 0);
                helper.setGone(R.id.image2, remarkImages.length > 1);
                helper.setGone(R.id.image3, remarkImages.length > 2);
                // Index 0 loads into `image1`, index 1 into `image2`, and every higher index into
                // `image3`.
                com.annimon.stream.Stream.of(remarkImages).forEachIndexed((idx, pic) -> {
                    ImageLoader.getInstance().loadGoodsLogo("product_img_small", pic, (ImageView) helper.getView(idx == 0 ? R.id.image1 : (idx == 1 ? R.id.image2 : R.id.image3)));
                });
                break;
            case 3:
                //编辑其他支出
                helper.setText(R.id.tv_opera_name, mContext.getString( R.string.edit_other_expense));
                // A new nested adapter and layout manager are attached on every bind, so the inner
                // list always reflects this row's `subOperations`.
                RecyclerView rvOperaList = helper.getView(R.id.rv_list);
                rvOperaList.setLayoutManager(new LinearLayoutManager(mContext));
                OtherExpenseLogAdapter otherExpenseLogAdapter = new OtherExpenseLogAdapter(item.subOperations);
                otherExpenseLogAdapter.bindToRecyclerView(rvOperaList);
                break;
            default:
                break;
        }
    }
}
