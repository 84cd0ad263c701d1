/*
 * Describes a print layout: a head, a body and a foot, each an ordered list of Field entries, plus
 * page settings such as paper size, font, copies and item ordering. Fields are made with
 * Field.Builder and appended with addField, so each section prints its fields in the order they
 * were added. The page settings are plain ints and longs, and their getters and setters store
 * values without any checks.
 */
package com.cytatix.operator.pojo;

import com.google.gson.annotations.JsonAdapter;

import com.cytatix.operator.utils.JsonHelper;

import java.util.ArrayList;
import java.util.List;

public class PrintTemplate {

    /**
     * Codes for ordering product lines: DEFAULT keeps them as given, and REVERSE shows them back
     * to front.
     */
    public interface ElementOrder {
        // 0：默认
        int DEFAULT = 0;
        // 1：商品项反过来展示
        int REVERSE = 1;
    }

    /**
     * Each section's list starts empty and addField appends to it, so fields keep their insertion
     * order.
     */
    public static class Head {
        public List<Field> field = new ArrayList<>();

        public void addField(Field element) {
            field.add(element);
        }
    }

    /**
     * Besides its fields, the body holds the spec layout, the merge switch and specDetailList,
     * which stays null until assigned.
     */
    public static class Body {
        public List<Field> field = new ArrayList<>();
        /**
         * 商品规格(字段var(97))：0：不展开，1、行展开，2、块展开
         */
        public int specsStyle;
        // 商品合并（字段var(98)）: 0：不展开，1：开启合并（前提条件下，订单商品名称、商品编号、金额相同）
        public int mergeFieldType;
        public List<Spec> specDetailList;

        public void addField(Field element) {
            field.add(element);
        }
    }

    public static class Foot {
        public List<Field> field = new ArrayList<>();

        public void addField(Field element) {
            field.add(element);
        }
    }

    public static class Field {
        public String value;
        public boolean show;
        /**
         * A Field built without setAlign keeps 0, which is none of the three listed values.
         */
        public int align; //    对齐方式（1左对齐，2居中，3右对齐）
        public int width;
        public int type; //是否批发建议零售显示
        public String name;
        public int bold; // 是否加粗
        /**
         * A boxed Boolean, so it can be null as well as true or false. A builder that never calls
         * setCombo produces null.
         */
        public Boolean combo; //是否需要拼接

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Only newBuilder can create one, because the constructor is private. Each setter returns
         * the same builder for chaining, as in
         * Field.newBuilder().setName(n).setShow(true).build().
         */
        public static final class Builder {
            public String value;
            public boolean show;
            public int align;
            public int width;
            public int type;
            public String name;
            public int bold;
            public Boolean combo;

            private Builder() {
            }

            public Builder setValue(String val) {
                value = val;
                return this;
            }

            public Builder setShow(boolean val) {
                show = val;
                return this;
            }

            public Builder setAlign(int val) {
                align = val;
                return this;
            }

            public Builder setWidth(int val) {
                width = val;
                return this;
            }

            public Builder setType(int val) {
                type = val;
                return this;
            }

            public Builder setName(String val) {
                name = val;
                return this;
            }

            public Builder setBold(int val) {
                bold = val;
                return this;
            }

            public Builder setCombo(Boolean val) {
                combo = val;
                return this;
            }

            /**
             * Copies every builder value into a new Field. One builder can therefore build several
             * Fields, and later setter calls leave Fields already built unchanged.
             */
            public Field build() {
                Field field = new Field();
                field.value = this.value;
                field.show = this.show;
                field.align = this.align;
                field.width = this.width;
                field.type = this.type;
                field.name = this.name;
                field.bold = this.bold;
                field.combo = this.combo;
                return field;
            }
        }
    }

    /**
     * Created up front, so a template made with the no-argument constructor has three empty
     * sections ready for addField.
     */
    public Head head = new Head();
    public Body body = new Body();
    public Foot foot = new Foot();

    public long templateId;
    public long corpId;
    public String name;//模板名称，最大长度15
    public long createTime;
    public long modifyTime;
    public int type;   // 48: 按订单打印
    public long sysSequence;
    public long sysStatus;
    /**
     * 字段顺序 0：不展示，1、倒序，2、正序
     */
    public int elementOrder;
    /**
     * 字段var(91)：1，适用42*30纸张（默认）
     * 2，适用面单35*21纸张
     * 3，机打80mm纸张
     * 4，机打58mm纸张A5模式
     * 5，机打58mm纸张A4模式
     */
    public int mediaSize;
    public long sysVersion;
    /**
     * 字体倍数（int 1倍 2倍 3倍）
     */
    public int fontSize;
    /**
     * 字段var(95)：1、云打印纸张模式，2、普通热敏纸张模式
     */
    public int mediaPart;
    public int ver;
    /**
     * 打印份数:最大份数是6份 默认1份
     */
    public int replica;
    /**
     * 打印机字体 0：默认 1黑体 2宋体 3楷体4仿宋5中雅宋6方尖7博雅宋
     */
    public int fontType;
    /**
     * 浙江特机:0，默认;
     */
    public int miniBarcodeType;
    /**
     * 打印字段 增加了 微盟会员二维码- 生成 （type = 1 非必填）
     */
    public int templateType = TemplateStyle.PRINT;
    /**
     * 商品列表合并（字段var(99)）：开启后+订单折扣字段需要合并
     * （下述所有字段） 订单折扣、其他费用、优惠合计、附加费用（原收款）、付款方式、
     * 实收、抵扣金额、已退、应退、欠款、跟踪人（原销售人员）
     */
    @JsonAdapter(JsonHelper.BooleanSerializer.class)
    public boolean industryOption;

    /**
     * Leaves every scalar at its default: 0 for the numbers, except templateType, and false for
     * industryOption.
     */
    public PrintTemplate() {
    }

    /**
     * Plain accessors. The setters below store values without range checks, so limits such as at
     * most 6 copies for replica, or the listed mediaSize codes, are up to the callers.
     */
    public long getTemplateId() {
        return templateId;
    }

    public long getCorpId() {
        return corpId;
    }

    public String getName() {
        return name;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public int getType() {
        return type;
    }

    public long getSysSequence() {
        return sysSequence;
    }

    public long getSysStatus() {
        return sysStatus;
    }

    public int getElementOrder() {
        return elementOrder;
    }

    public int getMediaSize() {
        return mediaSize;
    }


    public int getFontSize() {
        return fontSize;
    }

    public int getMediaPart() {
        return mediaPart;
    }

    public int getVer() {
        return ver;
    }

    public int getReplica() {
        return replica;
    }

    public int getFontType() {
        return fontType;
    }

    public void setTemplateId(long templateId) {
        this.templateId = templateId;
    }

    public void setCorpId(long corpId) {
        this.corpId = corpId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setSysSequence(long sysSequence) {
        this.sysSequence = sysSequence;
    }

    public void setSysStatus(long sysStatus) {
        this.sysStatus = sysStatus;
    }

    public void setElementOrder(int elementOrder) {
        this.elementOrder = elementOrder;
    }

    public void setMediaSize(int mediaSize) {
        this.mediaSize = mediaSize;
    }


    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public void setMediaPart(int mediaPart) {
        this.mediaPart = mediaPart;
    }

    public void setVer(int ver) {
        this.ver = ver;
    }

    public void setReplica(int replica) {
        this.replica = replica;
    }

    public void setFontType(int fontType) {
        this.fontType = fontType;
    }

    /**
     * Values for templateType, which starts as PRINT (0).
     */
    public interface TemplateStyle {
        // 打印
        int PRINT = 0;
        // 云模板
        int ONLINE = 1;
    }
}
