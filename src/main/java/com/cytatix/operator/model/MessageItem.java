/*
 * A titled message whose content can be replaced and which reports whether it is visible.
 */
package com.cytatix.operator.model;

public interface MessageItem {

    String getTitle();

    String getContent();

    void setContent(String content);

    boolean isVisible();

}
