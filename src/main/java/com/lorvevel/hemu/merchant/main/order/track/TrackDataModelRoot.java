/*
 * Response wrapper. The activity passes its list to the adapter, where a null list shows the
 * message row.
 */
package com.lorvevel.hemu.merchant.main.order.track;

import java.io.Serializable;
import java.util.List;

public class TrackDataModelRoot implements Serializable {

    private static final long serialVersionUID = 3021589136047635692L;

    List<TrackDataModel> list;


}
