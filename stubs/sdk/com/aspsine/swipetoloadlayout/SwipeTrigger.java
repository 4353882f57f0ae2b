// Stand-in for the SwipeToLoadLayout library: a header/footer view told how a swipe goes. onMove gets the distance
// pulled in pixels, whether the swipe is finishing (springing back), and whether it was started by code.
package com.aspsine.swipetoloadlayout;

public interface SwipeTrigger {
    void onPrepare();

    void onMove(int y, boolean isComplete, boolean automatic);

    void onRelease();

    void onComplete();

    void onReset();
}
