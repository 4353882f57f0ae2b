/*
 * The model uses this callback to hand the fetched list of express names to the screen.
 */
package com.lorvevel.hemu.merchant.main.order.express;

import com.lorvevel.hemu.merchant.mvp.view.BaseView;

import java.util.List;

public interface ExpressListView extends BaseView {
    void finishData(List<String> data);
}
