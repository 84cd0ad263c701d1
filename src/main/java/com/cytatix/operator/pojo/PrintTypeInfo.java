package com.cytatix.operator.pojo;

/**
 * One print option of the checkout: its title (the document printed), its content (how it prints)
 * and the key its selection is stored under. An option shows unless shouldShow is cleared;
 * deliverNum is the copy count of the deliver surface order.
 */
public class PrintTypeInfo {
    public String title;
    public String content;
    public String key;
    public boolean isSelect;
    public boolean shouldShow = true;
    public int deliverNum;

    public PrintTypeInfo(String title, String content, String key) {
        this.title = title;
        this.content = content;
        this.key = key;
    }
}
