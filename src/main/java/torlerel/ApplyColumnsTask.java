package torlerel;

/**
 * Ids of the values in a misc. stats tick payload.
 */
final class ApplyColumnsTask {
    static final int AVERAGE_VOLUME = 1;
    static final int LOW_13_WEEK = 2;
    static final int HIGH_13_WEEK = 3;
    static final int LOW_26_WEEK = 4;
    static final int HIGH_26_WEEK = 5;
    static final int LOW_52_WEEK = 6;
    static final int HIGH_52_WEEK = 7;
    static final int VOLATILITY = 8;

    private ApplyColumnsTask() {
    }
}
