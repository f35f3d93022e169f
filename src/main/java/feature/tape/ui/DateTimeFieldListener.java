package feature.tape.ui;

/**
 * A date and time field's listener that checks the time typed before the field takes it.
 */
public interface DateTimeFieldListener extends DateTimeListener {

    /** True when the time may be taken. */
    boolean checkTime(long timeMillis);

    default boolean acceptTime(long millis) {
        return checkTime(millis);
    }
}
