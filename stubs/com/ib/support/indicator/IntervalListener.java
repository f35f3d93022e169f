// Stand-in for the maker's outside indicator library (com.ib.support.indicator): the listener told of an interval count.
package com.ib.support.indicator;

public interface IntervalListener {

    void onIntervals(int intervals);
}
