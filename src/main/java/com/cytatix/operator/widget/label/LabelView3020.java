/*
 * Label preview built from layout_label_4030, with four stacked text lines, a name view, a barcode
 * image and a code text. refresh hides all the lines, then fills them in order through setText:
 * product number, each attribute, then price. The name and code views are shown or hidden by their
 * own items. setTemplate must be called before refresh.
 */
package com.cytatix.operator.widget.label;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytatix.operator.pojo.LabelPrintTemplate;
import com.branovo.operator.R;

public class LabelView3020 extends RelativeLayout implements LabelTemplateView {

    @BindView(R.id.tv_line1)
    TextView tvLine1;
    @BindView(R.id.tv_name)
    TextView tvName1;
    @BindView(R.id.tv_line2)
    TextView tvLine2;
    @BindView(R.id.tv_line3)
    TextView tvLine3;
    @BindView(R.id.tv_line4)
    TextView tvLine4;
    @BindView(R.id.iv_barcode)
    ImageView ivBarcode;
    @BindView(R.id.tv_code)
    TextView tvCode;

    private LabelPrintTemplate template;
    /**
     * Index of the next line to fill; refresh sets it back to 0.
     */
    private int lineIndex = 0;

    public LabelView3020(Context context) {
        this(context, null);
    }

    public LabelView3020(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelView3020(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_label_4030, this);
        ButterKnife.bind(this, this);
    }

    private void setLineText(TextView textView, String text) {
        textView.setVisibility(VISIBLE);
        textView.setText(text);
    }

    private void setText(String text) {
        switch (lineIndex) {
            case 0:
                setLineText(tvLine1, text);
                break;
            case 1:
                setLineText(tvLine2, text);
                break;
            case 2:
                setLineText(tvLine3, text);
                break;
            case 3:
                setLineText(tvLine4, text);
                break;
        }
        lineIndex++;
    }

    @Override
    public void refresh() {
        // Resetting the index and hiding every line first stops a repeated refresh from shifting
        // text down or leaving old lines visible.
        lineIndex = 0;

        tvLine1.setVisibility(GONE);
        tvLine2.setVisibility(GONE);
        tvLine3.setVisibility(GONE);
        tvLine4.setVisibility(GONE);

        // 条形码
        tvCode.setVisibility(template.getBarCodeItem().select ? VISIBLE : GONE);

        // 品名
        tvName1.setText(LabelTextUtils.getDefaultName(template.getProductNameItem().line));
        // The name text is set whether or not its item is selected; only the name's visibility
        // follows the selection.
        tvName1.setVisibility(template.getProductNameItem().select ? VISIBLE : GONE);

        if (template.getProductNoItem().select) {
            setText(LabelTextUtils.getItemLabel(getContext(), template.getProductNoItem().itemKey));
        }

        // Each attribute takes its own line, in list order, ahead of the price.
        if (template.getAttributesItem().select && template.getAttributesItem().attrList != null && template.getAttributesItem().attrList.size() > 0) {
            for (LabelPrintTemplate.ItemsBean.AttrLabel label : template.getAttributesItem().attrList) {
                setText(LabelTextUtils.getAttrLabel(label.id));
            }
        }

        if (template.getPriceItem().select) {
            setText(LabelTextUtils.getItemLabel(getContext(), template.getPriceItem().itemKey));
        }
    }

    @Override
    public void setTemplate(LabelPrintTemplate template) {
        this.template = template;
    }
}
