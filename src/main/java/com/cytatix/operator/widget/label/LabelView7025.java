/*
 * Renders a preview of a label layout with up to three caption lines, plus a product name whose
 * line limit comes from the template. setTemplate stores the template, and refresh rebuilds the
 * view from it. Refresh hides all caption lines, then fills them in order: product number, each
 * selected attribute, then price. The shared lineIndex counter picks the next free line, so any
 * item beyond the third is dropped.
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

public class LabelView7025 extends RelativeLayout implements LabelTemplateView {

    @BindView(R.id.tv_line1)
    TextView tvLine1;
    @BindView(R.id.tv_line2)
    TextView tvLine2;
    @BindView(R.id.tv_name)
    TextView tvName1;
    @BindView(R.id.tv_line3)
    TextView tvLine3;
    @BindView(R.id.iv_barcode)
    ImageView ivBarcode;
    @BindView(R.id.tv_code)
    TextView tvCode;

    /**
     * Counts the caption lines handed out since the last refresh.
     */
    private int lineIndex = 0;
    private LabelPrintTemplate template;

    public LabelView7025(Context context) {
        this(context, null);
    }

    public LabelView7025(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelView7025(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_label_7025, this);
        ButterKnife.bind(this, this);
    }

    private void showLine(TextView textView, String text) {
        textView.setVisibility(VISIBLE);
        textView.setText(text);
    }

    /**
     * Indexes 0 to 2 map to tvLine1 to tvLine3. Any higher index is ignored, though lineIndex
     * still grows.
     */
    private void setText(String text) {
        switch (lineIndex) {
            case 0:
                showLine(tvLine1, text);
                break;
            case 1:
                showLine(tvLine2, text);
                break;
            case 2:
                showLine(tvLine3, text);
                break;
        }

        lineIndex++;
    }

    @Override
    public void refresh() {
        lineIndex = 0;
        tvLine1.setVisibility(GONE);
        tvLine2.setVisibility(GONE);
        tvLine3.setVisibility(GONE);

        tvCode.setVisibility(template.getBarCodeItem().select ? VISIBLE : GONE);
        tvName1.setText(LabelTextUtils.getDefaultName(template.getProductNameItem().line));
        tvName1.setVisibility(template.getProductNameItem().select ? VISIBLE : GONE);
        // The line value both picks the sample name and caps the name's lines. For example, 1
        // gives the short name limited to one line.
        tvName1.setMaxLines(template.getProductNameItem().line);
        if (template.getProductNoItem().select)
            setText(LabelTextUtils.getItemLabel(getContext(), template.getProductNoItem().itemKey));

        if (template.getAttributesItem().select && template.getAttributesItem().attrList != null
                && template.getAttributesItem().attrList.size() > 0) {
            for (LabelPrintTemplate.ItemsBean.AttrLabel attrLabel : template.getAttributesItem().attrList)
                setText(LabelTextUtils.getAttrLabel(attrLabel.id));
        }

        if (template.getPriceItem().select)
            setText(LabelTextUtils.getItemLabel(getContext(), template.getPriceItem().itemKey));
    }

    @Override
    public void setTemplate(LabelPrintTemplate template) {
        this.template = template;
    }
}
