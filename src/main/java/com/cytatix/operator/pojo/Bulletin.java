/*
 * Models one announcement as read from JSON. It has common fields such as id, title, content,
 * type, status and start and end times, plus field groups that carry a position number in their
 * names, for example the position7 fields that describe the flashing system notice shown at
 * Position.FLASH = 7. The nested interfaces are int code tables for the int fields. Most Bulletin2
 * getters return a field as it is, while thumbnail image, unread state and time are worked out by
 * BulletinDefaults from this instance.
 */
package com.cytatix.operator.pojo;

import com.google.gson.annotations.JsonAdapter;

import com.cytatix.operator.model.Bulletin2;
import com.cytatix.operator.model.BulletinDefaults;
import com.cytatix.operator.utils.JsonHelper;

public class Bulletin implements Bulletin2 {
    /**
     * Codes for the type field. The values are not declared in numeric order, so ACTIVITY is 1
     * while FUNCTION is 2.
     */
    public interface Type { // 公告信息
        int SYSTEM = 0; // 系统
        int FUNCTION = 2; // 功能
        int PRODUCT = 3; // 商品
        int ACTIVITY = 1; // 活动
        int ELECTRONIC = 4; // 电子面单
        int LOANS = 5;
    }

    /**
     * Codes for the position field. No code is 5, and FLASH (7) and CART_BANNER (8) have no
     * matching bit in BulletinPosition.
     */
    public interface Position {// 公告位置
        // 系统消息位置
        int SYSTEM = 1;
        // 启动页位置
        int START = 2;
        // 导航活动位置
        int NAVIGATION = 3;
        // 弹窗位置
        int POP = 4;
        // 购物车的消息位置
        int CART = 6;
        /**
         * 购物车也变为公告
         */
        int CART_BANNER = 8;
        /**
         * 系统公告上方的那个系统通知(闪动的文本)
         */
        int FLASH = 7;
    }

    /**
     * Each flag is 1 shifted left by its Position code minus one: POP is 4 in Position and 1 << 3
     * = 8 here, and CART is 6 there and 1 << 5 = 32 here. Flags combine with OR, so SYSTEM | POP =
     * 9. Do not mix these values with plain Position codes, because NAVIGATION here equals
     * Position.POP.
     */
    public interface BulletinPosition {
        int SYSTEM = 1 << 0; // 系统
        int START = 1 << 1; // 启动页
        int NAVIGATION = 1 << 2; // 导航活动
        int POP = 1 << 3; // 弹窗
        int CART = 1 << 5; // 购物车
    }
    /**
     * Values for position7DisplayWay.
     */
    public interface DisplayType { // 展示方式
        int FIXED = 0; // 在原地
        int HORIZONTAL = 1; // 横拉
        int VERTICAL = 2; // 竖拉
    }

    /**
     * Codes for subType. As with Type, the numbers are not declared in order.
     */
    public interface SubType { // 活动子类型
        int NEW = 1; // 最新
        int MULTIPLE_NEW = 2; // 多规格最新
        int UPDATE = 3; // 最近更新
        int CLASSIFY = 5; // 分类
        int CLASSIFY_PRICE = 8; // 分类价格
        int MULTIPLE_UPDATE = 4; // 多规格更新
        int PRICE = 6; // 最新市场价
        int MULTIPLE_PRICE = 7; // 最新多规格市场价
    }
    public interface ActiveType { // 活动类型
        int NAVIGATION = 1; // 导航活动
        int ENTER = 2; // 弹窗活动
        int ACTIVITY = 4;
    }
    public interface ActiveEvent { // 活动事件
        int SHOW = 1; // 显示
        int READ = 2; // 已读
        int QUIT = 3; // 关闭
    }

    public long bulletinId;
    public String pulletinRemark;
    /**
     * Like title, this defaults to an empty string, so a Bulletin built by the no-argument
     * constructor returns "" rather than null from getContent and getTitle until a value is
     * assigned.
     */
    public String pulletinContent = "";
    /**
     * 标题
     */
    public String title = "";
    /**
     * 类型
     */
    public int type;
    /**
     * 详情图标
     */
    public String detailImage;
    /**
     * 访问目标地址
     */
    public String detailUri;
    /**
     * 公告子类
     */
    public int subType;
    /**
     * 公告位置 1-系统 2-启动 3-导航
     */
    public int position;
    /**
     * 图标
     */
    public String position2Image;
    /**
     * 导航位置 图标
     */
    public String position3Image;
    /**
     * 导航位置 排序
     */
    public int position3Sequence;
    public long position3Duration;

    /**
     * 活动图片
     */
    public String position4Image;
    /**
     * 活动类型
     */
    public long position4ActiveType;
    /**
     * 活动开启频率
     */
    public long position4ActiveFrequency;
    /**
     * 活动间隔
     */
    public long position4ActiveInterval;
    public long position5Sequence;
    /**
     * 活动图片
     */
    public String position5Image;
    /**
     * 活动开始时间
     */
    public String position4ActiveStartTime;
    /**
     * 活动结束时间
     */
    public String position4ActiveEndTime;
    /**
     * 活动持续时间
     */
    public long position5Duration;
    /**
     * 是否支持跳转
     */
    @JsonAdapter(JsonHelper.BooleanSerializer.class)
    public boolean position6Jump;

    /**
     * 展示频率
     */
    public int position6Frequency;

    /**
     * 展示持续时间
     */
    public int position6Persistence;

    /**
     * 图片
     */
    public String position6Image;
    /**
     * 系统通知的内容信息
     */
    public String position7Content;

    /**
     * 系统通知的按钮内容信息
     */
    public String position7ButtonContent;
    /**
     * 系统通知的按钮状态 false：不显示按钮 true：显示按钮
     */
    @JsonAdapter(JsonHelper.BooleanSerializer.class)
    public boolean position7ButtonStatus;

    /**
     * 系统通知的展示方式：0-在原地 1-横拉 2-竖拉
     */
    public int position7DisplayWay;

    /**
     * 系统通知的滚动时间间隔
     */
    public int position7GapTime;
    /**
     * 系统通知是否可以跳转
     */
    @JsonAdapter(JsonHelper.BooleanSerializer.class)
    public boolean position7Jump;

    /**
     * 创建时间
     */
    public long createTime;
    /**
     * 开始时间
     */
    public long startTime;
    /**
     * 结束时间
     */
    public long endTime;
    /**
     * 公告状态
     */
    public int bulletinStatus;

    @Override
    public long getBulletinId() {
        return bulletinId;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getContent() {
        return pulletinContent;
    }

    @Override
    public String getThumbnailImage() {
        // Unlike BulletinStaffMsg, thumbnail, unread state and time are not stored fields here;
        // BulletinDefaults derives each one from this bulletin.
        return BulletinDefaults.defaultThumbnailImage(this);
    }

    @Override
    public String getDetailImage() {
        return this.detailImage;
    }

    @Override
    public String getDetailUri() {
        return detailUri;
    }

    @Override
    public boolean isUnRead() {
        return BulletinDefaults.defaultUnRead(this);
    }

    @Override
    public int getSubType() {
        return subType;
    }

    @Override
    public int getType() {
        return  type;
    }

    @Override
    public long getTime() {
        return BulletinDefaults.defaultTime(this);
    }

    @Override
    public String getRemark() {
        return pulletinRemark;
    }



}
