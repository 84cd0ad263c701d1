/*
 * Produces the caption strings for label previews: attribute captions looked up in the product
 * settings and cut to a width limit, item captions from string resources, and sample product
 * names. The label views call these while they refresh.
 */
package com.cytatix.operator.widget.label;

import android.content.Context;
import android.text.TextUtils;

import com.annimon.stream.Stream;

import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.pojo.ProductSettingRead;
import com.branovo.operator.R;

public class LabelTextUtils {
    // Cuts the text to at most 20 width units, counting non-ASCII characters as 2
    public static String truncate(String attrText) {
        // Text under 10 characters cannot exceed 20 units (9 × 2 = 18), so it passes through
        // unchanged, as do null and empty text.
        if (!TextUtils.isEmpty(attrText) && attrText.length() >= 10) {
            int maxLen = 20;
            int len = 0;
            int cutIndex = 0;

            for (int i = 0; i < attrText.length(); i++) {
                int charLen = attrText.charAt(i) < 128 ? 1 : 2;
                len += charLen;
                if (len > maxLen)
                    break;
                else
                    cutIndex = i;
            }

            // Example: 26 ASCII letters overflow at index 20 while cutIndex stays 19, so 20
            // letters remain.
            attrText = attrText.substring(0, cutIndex + 1);
        }

        return attrText;
    }

    public static String getAttrLabel(Long attrId) {
        ProductSettingRead.AttrRead attrRead = (ProductSettingRead.AttrRead) Stream.of(KpApp.getAppComponent().getDataManager().getCorporationManager().getProductSettingRead().getAttrReadList())
                .filter(attrReadProtocol -> attrReadProtocol.getAttrId() == attrId.longValue())
                .findFirst()
                .orElse(null);

        // The full-width colon counts as 2 units in truncate, so a long key loses its colon first.
        // An unknown id gives an empty string.
        return attrRead == null ? "" : truncate(String.format("%s%s", attrRead.getAttrKeyValue(), "："));
    }

    public static String getItemLabel(Context context, String itemCode) {
        switch (itemCode) {
            case "productNo":
                return context.getString(R.string.label_product_no_text);
            case "price":
                return context.getString(R.string.label_price_text);
            default:
                return "";
        }
    }

    public static String getDefaultName(int line) {
        return line == 1 ? "伊利金典纯牛奶" : "伊利金典纯牛奶整箱儿童学生高端营养早餐奶";
    }
}
