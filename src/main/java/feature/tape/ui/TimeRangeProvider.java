package feature.tape.ui;

/**
 * A date and time field's listener that knows the tape's latest time and the times with data: the
 * latest time is the one a bare hour is read against, and a time is taken where there is data.
 */
public interface TimeRangeProvider extends DateTimeListener {

    long getLatestTime();

    boolean isAvailable(long time);

    default long getReferenceTime() {
        return getLatestTime();
    }

    default boolean acceptTime(long millis) {
        return isAvailable(millis);
    }
}
