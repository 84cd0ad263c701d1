/*
 * Label preview from layout_label_3025 that maps each template item directly to one view. The
 * product number, barcode code text, price and name are each shown only when their item is
 * selected. refresh reads the template, so setTemplate must be called first.
 */
package com.cytatix.operator.widget.label;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytatix.operator.pojo.LabelPrintTemplate;
import com.branovo.operator.R;

public class LabelView3025 extends RelativeLayout implements LabelTemplateView {

    @BindView(R.id.tv_product_no)
    TextView tvProductNo;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_barcode)
    ImageView ivBarcode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.cl_content)
    ConstraintLayout clContent;


    private LabelPrintTemplate template;

    public LabelView3025(Context context) {
        this(context, null);
    }

    public LabelView3025(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelView3025(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_label_3025, this);
        ButterKnife.bind(this, this);
    }

    @Override
    public void refresh() {
        // 平台商品编码
        tvProductNo.setVisibility(template.getProductNoItem().select ? VISIBLE : GONE);
        // 条形码
        tvCode.setVisibility(template.getBarCodeItem().select ? VISIBLE : GONE);
        // 价格
        tvPrice.setVisibility(template.getPriceItem().select ? VISIBLE : GONE);
        // 品名
        tvName1.setMaxLines(template.getProductNameItem().line);
        // The name's maximum line count is taken from the item's line value and is set whether or
        // not the name is selected; only visibility follows the selection.
        tvName1.setVisibility(template.getProductNameItem().select ? VISIBLE : GONE);
    }

    @Override
    public void setTemplate(LabelPrintTemplate template) {
        this.template = template;
    }
}
