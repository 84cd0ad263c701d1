/*
 * Label preview that inflates layout_label_2010 and shows up to two text views. setTemplate stores
 * the template. refresh, which needs a template already set, chooses each view's visibility from
 * the template's selected items and writes the same single text into both views.
 */
package com.cytatix.operator.widget.label;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytatix.operator.pojo.LabelPrintTemplate;
import com.branovo.operator.R;

public class LabelView2010 extends RelativeLayout implements LabelTemplateView {
    @BindView(R.id.tv_product_no)
    TextView tvProductNo;
    @BindView(R.id.tv_text)
    TextView tvText;

    public LabelView2010(Context context) {
        this(context, null);
    }

    private LabelPrintTemplate template;

    public LabelView2010(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelView2010(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_label_2010, this);
        ButterKnife.bind(this, this);
    }

    /**
     * True when any item other than the barcode is selected; the attributes item counts only when
     * its list is non-empty.
     */
    private boolean hasVisibleItems() {
        return template.getProductNoItem().select || template.getPriceItem().select
                || template.getProductNameItem().select
                || (template.getAttributesItem().select && (template.getAttributesItem().attrList != null && !template.getAttributesItem().attrList.isEmpty()));
    }

    @Override
    public void refresh() {
        // With only the barcode selected, tvProductNo is hidden and tvText shows the fixed digit
        // string returned by getText.
        tvText.setVisibility(template.getBarCodeItem().select ? VISIBLE : GONE);
        tvProductNo.setVisibility(hasVisibleItems() ? VISIBLE : GONE);
        tvProductNo.setText(getText());
        tvText.setText(getText());
    }

    /**
     * Picks one text by a fixed priority: product number, then barcode, price, name and the first
     * attribute. For example, with price and name both selected the price label is returned, and
     * with nothing selected the result is "".
     */
    private String getText() {
        if (template.getProductNoItem().select) {
            return LabelTextUtils.getItemLabel(getContext(), template.getProductNoItem().itemKey);
        } else if (template.getBarCodeItem().select) {
            return "1239488920048";
        } else if (template.getPriceItem().select) {
            return LabelTextUtils.getItemLabel(getContext(), template.getPriceItem().itemKey);
        } else if (template.getProductNameItem().select) {
            return LabelTextUtils.getDefaultName(template.getProductNameItem().line);
        } else if (template.getAttributesItem().select && template.getAttributesItem().attrList != null && template.getAttributesItem().attrList.size() > 0) {
            // Returns during the first pass of the loop, so only the first attribute's label is
            // used.
            for (LabelPrintTemplate.ItemsBean.AttrLabel label : template.getAttributesItem().attrList) {
                return LabelTextUtils.getAttrLabel(label.id);
            }
        }
        return "";
    }

    @Override
    public void setTemplate(LabelPrintTemplate template) {
        this.template = template;
    }
}
