package feature.tape.ui;

/**
 * Hears the date and time typed or picked in a date and time field.
 */
public interface DateTimeListener {
    /** The time a bare hour is read against (its half of the day); 0 for the market clock. */
    long getReferenceTime();

    /** Takes the time (millis, -1 for text that could not be read); false refuses it. */
    boolean acceptTime(long millis);
}
