/*
 * Shows one SKU's stock broken down by warehouse. It reads a preformatted total, a serialized SKU
 * model and a serialized list of subtitled items from the launching intent. The SKU's elements,
 * joined by spaces, become the title and the total the subtitle, and the items are listed with a
 * divider. StockProductDetailFragment writes these extras, so the keys must match there.
 */
package com.cytatix.operator.biz.stock.product;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.model.SubtitledItem;
import com.cytatix.operator.adapter.SimpleListSubtitleAdapter;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.branovo.operator.R;

import java.util.List;

public class SkuStockDetailActivity extends BaseBizActivity {

    @BindView(R.id.rv_subtitle)
    RecyclerView rvContent;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_subtitle)
    TextView tvSubtitle;

    private String totalStock;
    private List<SubtitledItem> skuStocks;
    private ProductSkuModel stockDetail = null;


    private void readIntentExtras() {
        totalStock = getIntent().getStringExtra("total_stock");
        // Both byte-array extras are cast without checks, so the sender must serialize a
        // ProductSkuModel and a List of SubtitledItem under these keys.
        stockDetail = (ProductSkuModel) SerializeUtil.deserialize(getIntent().getByteArrayExtra("stock_detail"));
        skuStocks = (List<SubtitledItem>)SerializeUtil.deserialize(getIntent().getByteArrayExtra("sku_stock"));
    }

    private void showDetail() {
        tvTitle.setText(TextUtils.join(" ", stockDetail.elements));
        tvSubtitle.setText(totalStock);

        SimpleListSubtitleAdapter simpleListSubtitleAdapter = new SimpleListSubtitleAdapter(R.layout.item_of_list_subtitle, skuStocks);
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        // The adapter and decoration are attached once, from initPage, so divider decorations do
        // not pile up.
        rvContent.setHasFixedSize(true);
        rvContent.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        rvContent.setAdapter(simpleListSubtitleAdapter);
    }

    @Override
    protected void initPage(@Nullable Bundle bundle) {
        setContentView(R.layout.activity_sku_stock_detail);

        // Extras must be read before showDetail, which uses stockDetail, totalStock and skuStocks.
        readIntentExtras();
        showDetail();
    }
}
