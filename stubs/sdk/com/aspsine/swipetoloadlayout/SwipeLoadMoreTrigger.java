// Stand-in for the SwipeToLoadLayout library: a footer view told that loading more has started.
package com.aspsine.swipetoloadlayout;

public interface SwipeLoadMoreTrigger {
    void onLoadMore();
}
