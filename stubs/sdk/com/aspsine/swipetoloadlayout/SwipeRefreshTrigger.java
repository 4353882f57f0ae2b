// Stand-in for the SwipeToLoadLayout library: a header view told that refreshing has started.
package com.aspsine.swipetoloadlayout;

public interface SwipeRefreshTrigger {
    void onRefresh();
}
