/*
 * Holds one folder's name, path, cover item, and its image and video lists. Two folders are equal
 * when both path and name match ignoring case; an argument that is not an ImageFolder falls back
 * to identity comparison.
 */
package com.lzy.imagepicker.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 描述：一个文件夹里面的所有图片信息
 */
public class ImageFolder implements Serializable {
    public String name;         //当前文件夹的名字
    public String path;         //当前文件夹的路径
    public ImageItem cover;       //当前文件夹需要要显示的缩略图
    public ArrayList<ImageItem> images; //当前文件夹下所有图片的集合
    public ArrayList<ImageItem> videos; //当前文件夹下所有视频的集合

    @Override
    public boolean equals(Object o) {
        try {
            ImageFolder other = (ImageFolder) o;
            return this.path.equalsIgnoreCase(other.path) && this.name.equalsIgnoreCase(other.name);
        } catch (ClassCastException e) {
            return super.equals(o);
        }
    }
}
