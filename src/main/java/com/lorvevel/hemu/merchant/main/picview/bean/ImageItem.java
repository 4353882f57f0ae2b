/*
 * Serializable record of one image: its name, MIME type, path, byte size, dimensions and add time.
 */
package com.lorvevel.hemu.merchant.main.picview.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    private static final long serialVersionUID = 1073983116640794877L;
    public String name;       //图片的名字
    public String mimeType;   //图片的类型
    public String path;       //图片的路径
    public long size;         //图片的大小
    public int width;         //图片的宽度
    public int height;        //图片的高度
    public long addTime;    //图片的创建时间

    /**
     * Equality needs a case-insensitive path match and the same addTime, so "A.jpg" and "a.jpg"
     * with equal addTime compare equal. A non-ImageItem argument is caught and falls back to
     * identity.
     */
    @Override
    public boolean equals(Object o) {
        try {
            ImageItem other = (ImageItem) o;
            return this.path.equalsIgnoreCase(other.path) && this.addTime == other.addTime;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return super.equals(o);
    }
}
