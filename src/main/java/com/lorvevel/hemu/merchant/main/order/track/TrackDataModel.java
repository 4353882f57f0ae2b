/*
 * One track entry with a title, content and a creation-time string, each shown unformatted in a
 * track row.
 */
package com.lorvevel.hemu.merchant.main.order.track;

import java.io.Serializable;

public class TrackDataModel implements Serializable {

    private static final long serialVersionUID = 3021589136047635692L;
    public String title; //标签
    public String content; //内容
    public String created_at;


}
