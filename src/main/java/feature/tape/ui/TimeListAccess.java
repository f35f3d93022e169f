package feature.tape.ui;

/**
 * Argument type of the list model's constructor used by the time list.
 */
final class TimeListAccess {
    private TimeListAccess() {
    }
}
