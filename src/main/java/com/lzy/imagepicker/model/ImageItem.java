/*
 * Describes one media entry by id, name, path, MIME type, size, duration and add time. Equality
 * uses only the name, compared ignoring case, and the add time, so id and path play no part.
 */
package com.lzy.imagepicker.model;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String id="" ;
    public String name = "";        //图片的名字
    public String path = "";        //图片的路径
    public String mimeType = "";    //媒体类型，视频以 video/ 开头
    public long size;
    public long duration;
    public long addTime;         //图片的添加时间

    @Override
    public boolean equals(Object o) {
        if (o instanceof ImageItem) {
            ImageItem item = (ImageItem) o;
            return this.name.equalsIgnoreCase(item.name) && this.addTime == item.addTime;
        } else {
            return super.equals(o);
        }
    }
}
