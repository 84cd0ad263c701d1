/*
 * Label preview that inflates layout_label_3010 and shows up to two text views. After setTemplate,
 * refresh sets each view's visibility from the selected items and gives both views the same text
 * from getText. refresh cannot run before a template is set.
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

public class LabelView3010 extends RelativeLayout implements LabelTemplateView {

    @BindView(R.id.tv_product_no)
    TextView tvProductNo;
    @BindView(R.id.tv_text)
    TextView tvText;

    public LabelView3010(Context context) {
        this(context, null);
    }

    private LabelPrintTemplate template;

    public LabelView3010(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelView3010(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_label_3010, this);
        ButterKnife.bind(this, this);
    }

    /**
     * True when the product number, price or name is selected, or when attributes are selected
     * with a non-empty list; the barcode alone does not count.
     */
    private boolean hasVisibleItems() {
        return template.getProductNoItem().select || template.getPriceItem().select
                || template.getProductNameItem().select
                || (template.getAttributesItem().select && (template.getAttributesItem().attrList != null && !template.getAttributesItem().attrList.isEmpty()));
    }

    @Override
    public void refresh() {
        // If only the barcode is selected, tvText shows the fixed digit string and tvProductNo is
        // hidden.
        tvText.setVisibility(template.getBarCodeItem().select ? VISIBLE : GONE);

        tvProductNo.setVisibility(hasVisibleItems() ? VISIBLE : GONE);

        tvProductNo.setText(getText());

        tvText.setText(getText());
    }

    /**
     * Returns the text of the first selected item in this order: product number, barcode, price,
     * name, first attribute. For example, barcode and price selected gives the digit string;
     * nothing selected gives "".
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
            // Only the first attribute is reached, because the loop returns on its first element.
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
