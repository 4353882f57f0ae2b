// Stand-in for the SwipeToLoadLayout library: called when loading more starts (pulled up or setLoadingMore(true)).
package com.aspsine.swipetoloadlayout;

public interface OnLoadMoreListener {
    void onLoadMore();
}
