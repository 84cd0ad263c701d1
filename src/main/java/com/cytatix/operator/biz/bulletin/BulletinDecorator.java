package com.cytatix.operator.biz.bulletin;

import android.text.TextUtils;

import com.cytatix.operator.model.Bulletin2;

/**
 * Read view of a bulletin for the detail dialog and the product notice page. Title, content,
 * subtype and time come from the bulletin; a product bulletin's remark carries "prefix_suffix",
 * the batch id and the product id.
 */
public class BulletinDecorator {

    private final Bulletin2 bulletin;
    private final String prefix;
    private final String suffix;

    private BulletinDecorator(Bulletin2 bulletin) {
        this.bulletin = bulletin;
        String remark = bulletin.getRemark() == null ? "" : bulletin.getRemark();
        int index = remark.indexOf('_');
        // A remark without "_" is the suffix alone, with an empty prefix.
        prefix = index < 0 ? "" : remark.substring(0, index);
        suffix = index < 0 ? remark : remark.substring(index + 1);
    }

    public static BulletinDecorator wrap(Bulletin2 bulletin) {
        return new BulletinDecorator(bulletin);
    }

    public String getTitle() {
        return TextUtils.isEmpty(bulletin.getTitle()) ? "" : bulletin.getTitle();
    }

    public String getContent() {
        return TextUtils.isEmpty(bulletin.getContent()) ? "" : bulletin.getContent();
    }

    public int getSubType() {
        return bulletin.getSubType();
    }

    public long getTime() {
        return bulletin.getTime();
    }

    public String getPrefix() {
        return prefix;
    }

    public String getSuffix() {
        return suffix;
    }
}
