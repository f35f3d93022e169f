package feature.tape.search;

/**
 * The tape's filter bar; flag is a switch the filter code reads and never sets.
 */
public class TapeFilterBar {
    public static boolean flag;
}
