/*
 * Shows the detail of one product line in a sale order. start packs the product into an intent,
 * initExtras unpacks it into productExtend plus a working copy of its detail rows, and initViews
 * fills the header views and hands the rows to OrderProductDetailAdapter. initViews reads the
 * fields that initExtras sets, so initExtras has to run first. Cost and profit amounts are shown
 * as asterisks when the show_cost_or_profit flag is false, and sent quantities appear only when
 * show_send is true. Tapping the product image opens ProductImagePreviewActivity when the product
 * has an image or a video.
 */
package com.cytatix.operator.biz.order.orderproduct;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.common.imagepicker.ProductImagePreviewActivity;
import com.cytatix.operator.databinding.ActivityOrderProductDetailBinding;
import com.cytatix.operator.glide.ImageLoader;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.ProductHelper;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单商品详情页
 */
public class OrderProductDetailActivity extends BaseBindingActivity<ActivityOrderProductDetailBinding>
        implements View.OnClickListener {

    private boolean showSend = false;//订单发货数量显示标记
    private ProductExtend productExtend;//传入参数
    private List<SaleOrderData.Detail> details;//数据源
    /**
     * When false, the profit shown here and the cost and profit shown in the rows are replaced by
     * asterisks.
     */
    private boolean showCostOrProfit;

    /**
     * 订单商品详情页
     *
     * @param context      activity上下文
     * @param productExtend 商品封装对象
     * @param showSend     订单发货数量显示标记
     */
    public static void start(Context context, ProductExtend productExtend, boolean showSend, boolean showCostOrProfit) {
        Intent intent = new Intent(context, OrderProductDetailActivity.class);
        ProductExtend cloneProduct = SerializeUtil.deepCopy(productExtend);
        // The SKU list is emptied on the object returned by deepCopy, not on the caller's
        // productExtend, so the caller keeps its list and the serialized extra leaves it out.
        cloneProduct.product.productSkuModels = new ArrayList<>();
        // These three extra keys must match the ones read in initExtras.
        intent.putExtra("productExtend", SerializeUtil.serialize(cloneProduct));
        intent.putExtra("show_send", showSend);
        intent.putExtra("show_cost_or_profit", showCostOrProfit);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_product_image) {//图片放大
            Product product = ProductHelper.copyProductTemplate(productExtend.product);
            // With neither a first image nor a video there is nothing to preview, so the tap is
            // ignored.
            if (TextUtils.isEmpty(product.getFirstImage()) && TextUtils.isEmpty(product.video)) {
                return;
            }
            Intent intent = new Intent(this, ProductImagePreviewActivity.class);
            intent.putExtra("product", SerializeUtil.serialize(product));
            startActivity(intent);
        }
    }

    @Override
    protected void initExtras() {
        showSend = getIntent().getBooleanExtra("show_send", false);//是否显示已送数量
        // A missing flag counts as true, so cost and profit show unless a caller turns them off.
        showCostOrProfit = getIntent().getBooleanExtra("show_cost_or_profit", true);
        productExtend = (ProductExtend) SerializeUtil.deserialize(getIntent().getByteArrayExtra("productExtend"));
        // The rows are copied into a new list that becomes the adapter's data, while the header
        // keeps reading saleProduct.details directly.
        details = new ArrayList<>();
        details.addAll(productExtend.saleProduct.details);
    }

    @Override
    protected void initViews() {
        ProductExtend productDetailBean = productExtend;
        SaleOrderData saleOrderData = productDetailBean.saleProduct;
        Product product = productDetailBean.product;
        // The header takes its unit names from the first detail row, so details must hold at least
        // one row or get(0) throws.
        SaleOrderData.Detail detail = saleOrderData.details.get(0);
        //商品信息
        ImageLoader.getInstance().loadGoodsLogo("product_img_small", product.getFirstImage(),
                binding.productImage);
        binding.productNameText.setText(product.productName);
        String type = ProductHelper.getAttrText(product);
        binding.productAttrText.setText(type);
        binding.productAttrText.setVisibility(TextUtils.isEmpty(type) ? View.GONE : View.VISIBLE);
        //毛利
        if (AuthorityUtils.canOrder(16384L)) {
            // Profit appears only when canOrder grants flag 16384, rounded to the price precision,
            // or as asterisks when showCostOrProfit is false.
            binding.grossMarginText.setVisibility(View.VISIBLE);
            binding.grossMarginText.setText(String.format(getString(R.string.profit_format), showCostOrProfit ? NumberFormatUtil.formatHalfUp(saleOrderData.getProductProfit(), getPricePrecision()) : "****"));
        } else {
            binding.grossMarginText.setVisibility(View.GONE);
        }
        //赠品
        binding.giftText.setVisibility(saleOrderData.isFree() ? View.VISIBLE : View.GONE);
        //单价
        binding.priceTitleText.setText(LocaleUtils.getCurrencySymbol());
        String saleUnitName = detail.priceUnitName;
        // SaleOrderData builds the price text, and it is told whether bit 0x80 of productStatus is
        // set.
        String price = saleOrderData.getSaleSectionPrice((product.productStatus & 0x80L) != 0, getPricePrecision());
        binding.salePriceText.setText(price);
        binding.saleUnitText.setText(TextUtils.isEmpty(saleUnitName) ? "" : "/" + saleUnitName);

        //销售数量
        String unitName = detail.unitName;
        // The unit name is appended straight after the rounded total quantity with no space
        // between them; an empty unit leaves just the number.
        binding.saleNumberText.setText(TextUtils.isEmpty(unitName) ?
                NumberFormatUtil.formatHalfUp(saleOrderData.totalQty, getQuantityPrecision()) :
                NumberFormatUtil.formatHalfUp(saleOrderData.totalQty, getQuantityPrecision()) + unitName);

        //已送数量
        binding.sendText.setVisibility(showSend ? View.VISIBLE : View.GONE);
        // With no auxiliary unit, the auxiliary count is hidden and the sent text gives only the
        // main quantity. With an auxiliary unit, the auxiliary total and the sent quantities in
        // both units are shown. sendText is filled in either case, even when showSend hides it.
        if (TextUtils.isEmpty(product.auxiliaryUnitName)) {
            binding.subUnitNumberText.setVisibility(View.GONE);
            binding.sendText.setText(String.format(getString(R.string.sent_format),
                    NumberFormatUtil.formatHalfUp(saleOrderData.realDeliverQuantity, getQuantityPrecision()), unitName));
        } else {
            binding.subUnitNumberText.setVisibility(View.VISIBLE);
            binding.subUnitNumberText.setText(getString(R.string.stock_count_product_assist_stock, NumberFormatUtil.formatHalfUp(saleOrderData.totalAuxQty, getQuantityPrecision()), product.auxiliaryUnitName));
            binding.sendText.setText(getString(R.string.sent_format1,
                    NumberFormatUtil.formatHalfUp(saleOrderData.realDeliverQuantity, getQuantityPrecision()), unitName,
                    NumberFormatUtil.formatHalfUp(saleOrderData.realDeliverAuxQuantity, getQuantityPrecision()), product.auxiliaryUnitName));
        }
        // batchDeliveryType values 1 to 5 each pick their own label, and any other value hides the
        // label.
        switch (saleOrderData.batchDeliveryType) {
            case 1:
                binding.batchText.setVisibility(View.VISIBLE);
                binding.batchText.setText(R.string.batch_item1);
                break;
            case 2:
                binding.batchText.setVisibility(View.VISIBLE);
                binding.batchText.setText(R.string.batch_item2);
                break;
            case 3:
                binding.batchText.setVisibility(View.VISIBLE);
                binding.batchText.setText(R.string.batch_item3);
                break;
            case 4:
                binding.batchText.setVisibility(View.VISIBLE);
                binding.batchText.setText(R.string.batch_item4);
                break;
            case 5:
                binding.batchText.setVisibility(View.VISIBLE);
                binding.batchText.setText(R.string.batch_item5);
                break;
            default:
                binding.batchText.setVisibility(View.GONE);
                break;
        }

        binding.remarkLayout.setVisibility(TextUtils.isEmpty(saleOrderData.remark) ? View.GONE : View.VISIBLE);
        binding.productRemarkText.setText(TextUtils.isEmpty(saleOrderData.remark) ? "" : saleOrderData.remark);
        //批次
        int batchStatusType = 0;
        // Maps batchStatus to the adapter's batch type. Bit 4 set with bit 2 set gives 0, bit 4
        // set without bit 2 gives 1, and bit 4 clear gives 2. For example, batchStatus 6 gives 0,
        // 4 gives 1, and 2 gives 2.
        if ((product.batchStatus & 4L) != 0) {
            boolean isProduction = (product.batchStatus & 2L) != 0;
            batchStatusType = isProduction ? 0 : 1;
        } else {
            batchStatusType = 2;
        }
        //列表子项适配器
        OrderProductDetailAdapter adapter = new OrderProductDetailAdapter(R.layout.item_of_order_spec_detail, details,
                batchStatusType, showSend, (product.productStatus & 4L) != 0, showCostOrProfit);
        // The rows are laid out vertically with a divider. The adapter's showDetail comes from bit
        // 4 of productStatus, so without that bit each row shows only its batch list.
        binding.productList.setLayoutManager(new LinearLayoutManager(this));
        binding.productList.setHasFixedSize(true);
        binding.productList.setItemAnimator(new DefaultItemAnimator());
        binding.productList.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        binding.productList.setAdapter(adapter);
    }

    @Override
    protected ActivityOrderProductDetailBinding createBinding() {
        return ActivityOrderProductDetailBinding.inflate(getLayoutInflater());
    }
}
