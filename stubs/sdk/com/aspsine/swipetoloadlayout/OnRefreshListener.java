// Stand-in for the SwipeToLoadLayout library: called when a refresh starts (pulled down or setRefreshing(true)).
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
