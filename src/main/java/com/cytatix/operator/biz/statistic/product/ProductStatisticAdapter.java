/*
 * Binds each ProductStat row of a product ranking list: it loads the product thumbnail, builds one
 * name line, highlights the current search keyword in it and fills four abbreviated figures. The
 * name line is the product name followed by whichever extra fields the corporation's
 * ProductSetting enables, so rows change with that setting's attrList. The setting is fetched once
 * in the constructor and reused for every row, while the keyword starts empty and is replaced
 * through setKeyword.
 */
package com.cytatix.operator.biz.statistic.product;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.glide.ImageLoader;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.ProductStat;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.ViewUtils;
import com.branovo.operator.R;

import java.util.List;

@Deprecated
public class ProductStatisticAdapter extends BaseQuickAdapter<ProductStat, BaseViewHolder> {
    /**
     * Text highlighted inside each row's name; empty until setKeyword is called.
     */
    private String keyword;
    /**
     * Its attrList decides, by position, which extra product fields join the name line.
     */
    private ProductSetting setting;

    ProductStatisticAdapter(int layoutResId, @Nullable List<ProductStat> data) {
        super(layoutResId, data);
        // Fetched once per adapter and reused for every bound row.
        this.setting = KpApp.getAppComponent().getDataManager().getCorporationManager().getProductSetting();
        this.keyword = "";
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductStat item) {
        ImageLoader.getInstance().loadGoodsLogo("product_img_small", item.productPic,
                (ImageView) helper.getView(R.id.iv_product_image));
        // Starts from the name, and each enabled, non-empty field is appended after one space. For
        // example, name "Tea", entry 0 enabled with productNo "T01" and entry 2 enabled with
        // productAttr2 "500g" gives "Tea T01 500g".
        StringBuilder productInfo = new StringBuilder(item.productName);
        // The index into attrList picks the field: 0 is productNo and 1 to 8 are productAttr1 to
        // productAttr8. Disabled entries and any entry past index 8 add nothing.
        for (int i = 0; i < setting.attrList.size(); i++) {
            if (setting.attrList.get(i).attrStatus) {
                switch (i) {
                    case 0:
                        if (!TextUtils.isEmpty(item.productNo)) {
                            productInfo.append(" ").append(item.productNo);
                        }
                        break;
                    case 1:
                        if (!TextUtils.isEmpty(item.productAttr1)) {
                            productInfo.append(" ").append(item.productAttr1);
                        }
                        break;
                    case 2:
                        if (!TextUtils.isEmpty(item.productAttr2)) {
                            productInfo.append(" ").append(item.productAttr2);
                        }
                        break;
                    case 3:
                        if (!TextUtils.isEmpty(item.productAttr3)) {
                            productInfo.append(" ").append(item.productAttr3);
                        }
                        break;
                    case 4:
                        if (!TextUtils.isEmpty(item.productAttr4)) {
                            productInfo.append(" ").append(item.productAttr4);
                        }
                        break;
                    case 5:
                        if (!TextUtils.isEmpty(item.productAttr5)) {
                            productInfo.append(" ").append(item.productAttr5);
                        }
                        break;
                    case 6:
                        if (!TextUtils.isEmpty(item.productAttr6)) {
                            productInfo.append(" ").append(item.productAttr6);
                        }
                        break;
                    case 7:
                        if (!TextUtils.isEmpty(item.productAttr7)) {
                            productInfo.append(" ").append(item.productAttr7);
                        }
                        break;
                    case 8:
                        if (!TextUtils.isEmpty(item.productAttr8)) {
                            productInfo.append(" ").append(item.productAttr8);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
        helper.setText(R.id.tv_product_name, productInfo.toString());
        // Runs after setText so the highlighting works on this row's new name rather than on text
        // left in a recycled view.
        ViewUtils.highlightSubstring((TextView) helper.getView(R.id.tv_product_name), keyword);

        helper.setText(R.id.tv_sale, NumberFormatUtil.formatAbbreviated(item.receivable));
        helper.setText(R.id.tv_profit, NumberFormatUtil.formatAbbreviated(item.profit));
        helper.setText(R.id.tv_quantity, NumberFormatUtil.formatAbbreviated(item.quantityOfBaseUnit));
        helper.setText(R.id.tv_order_count, NumberFormatUtil.formatAbbreviated(item.orderCount));

        // The profit value and its title show only when canProduct(32L) is true; both are set on
        // every bind so a recycled row never keeps another row's visibility.
        helper.setVisible(R.id.tv_profit, AuthorityUtils.canProduct(32L));
        helper.setVisible(R.id.tv_profit_title, AuthorityUtils.canProduct(32L));
    }

    /**
     * Does not redraw rows by itself; the fragment follows each call with a reload whose success
     * path calls notifyDataSetChanged.
     */
    void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
