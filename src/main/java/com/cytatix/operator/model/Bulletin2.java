/*
 * Read-only view of a bulletin: ids, text, image and link strings, a time, type codes and an
 * unread flag.
 */
package com.cytatix.operator.model;

public interface Bulletin2 {

    long getBulletinId();

    String getTitle();

    String getContent();

    String getThumbnailImage();

    String getDetailImage();

    String getDetailUri();

    String getRemark();

    long getTime();

    int getType();

    int getSubType();

    boolean isUnRead();
}
