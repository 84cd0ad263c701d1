/*
 * Holds one exhibition play: organiser company, texts, counters, schedule times, status codes and
 * recommend order. As a MultiItemEntity, its list item type comes from the local type field.
 */
package com.cytatix.operator.pojo;

import com.google.gson.annotations.Expose;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ExhibitionPlay implements MultiItemEntity {

    public long playId;
    public String corpName;
    public long corpId;
    public String corpLogo;
    public String front;
    public String title;
    public String advertTitle;
    public String advertDetail;
    public int bookCount;
    public int popularity;
    public int likes;

    public long beginTime;
    public long endTime;
    public long realBeginTime;
    public int beginMode;
    public int status;
    public String detail;
    public int sysStatus;
    public String products;
    public long createTime;
    public long modifyTime;
    public int recommendSort;

    @Expose(serialize = false)
    public int type = 1;

    @Override
    public int getItemType() {
        return type;
    }

    /**
     * Codes for status: 0 not started, 1 playing, and 2 or 3 for the two ways a play ends.
     */
    public interface ExhibitionPlayStatus {
        int NO_START = 0;
        int PLAYING = 1;
        int PEOPLE_FINISH = 2;
        int SYSTEM_FINISH = 3;
    }

    public interface ItemType {
        int FIRST = 0;
        /**
         * 非第一个item
         */
        int NO_FIRST = 1;
    }
}
