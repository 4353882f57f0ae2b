/*
 * Serializable group of picked images that share one folder: its name, path, cover image and image
 * list.
 */
package com.lorvevel.hemu.merchant.main.picview.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ImageFolder implements Serializable {
    private static final long serialVersionUID = 4942078770038654147L;
    public String name;//当前文件夹的名字
    public String path;//当前文件夹的路径
    public ImageItem cover;//封面图片
    public ArrayList<ImageItem> images;//当前文件夹下的所有图片集合

    /**
     * Two folders are equal when both path and name match, ignoring case. An argument of another
     * type makes the cast throw, the exception is printed, and Object identity decides the result
     * instead.
     */
    @Override
    public boolean equals(Object o) {
        try {
            ImageFolder other = (ImageFolder) o;
            return this.path.equalsIgnoreCase(other.path) && this.name.equalsIgnoreCase(other.name);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return super.equals(o);
    }
}
