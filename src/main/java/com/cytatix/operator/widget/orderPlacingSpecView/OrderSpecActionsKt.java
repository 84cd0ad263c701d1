/*
 * Groups static spec actions for the order-placing spec view: reset, apply, confirm, select,
 * clear, close and set text. Each takes an OrderPlacingSpecView.OrderPlacingSpecClickListener as
 * its first argument; setSelected also takes a boolean and setSpecText a string.
 */
package com.cytatix.operator.widget.orderPlacingSpecView;

public final class OrderSpecActionsKt {

    static public void reset(OrderPlacingSpecView.OrderPlacingSpecClickListener listener) {
    }

    /**
     * 确认规格
     */
    static public void applySpec(OrderPlacingSpecView.OrderPlacingSpecClickListener listener) {
    }

    /**
     * 规格配置确定选中
     */
    static public void confirmSpec(OrderPlacingSpecView.OrderPlacingSpecClickListener listener) {
    }

    static public void setSelected(OrderPlacingSpecView.OrderPlacingSpecClickListener listener, boolean value) {
    }

    static public void clearSpec(OrderPlacingSpecView.OrderPlacingSpecClickListener listener) {
    }

    /**
     * 关闭规格
     */
    static public void closeSpec(OrderPlacingSpecView.OrderPlacingSpecClickListener listener) {
    }

    static public void setSpecText(OrderPlacingSpecView.OrderPlacingSpecClickListener listener, String text) {
    }
}
