package feature.tape.navigation;

/**
 * A navigation event as the tape panel reads it: the tape's interval of rows changed, or its time
 * moved.
 */
public class NavigationEvent {

    public enum Type {
        INTERVAL_CHANGE,
        TIME_PARAMETER_CHANGE,
        OTHER
    }

    private final Type eventType;

    public NavigationEvent(Type eventType) {
        this.eventType = eventType;
    }

    public Type getEventType() {
        return eventType;
    }

    /**
     * TAPE_INTERVAL is an interval change; a navigation performed, or a request answered (the
     * navigation rules follow the time the tape moved to), moves the time.
     */
    public static NavigationEvent of(TapeNavigationEventHolder holder) {
        switch (holder.getEventType()) {
        case TAPE_INTERVAL:
            return new NavigationEvent(Type.INTERVAL_CHANGE);
        case BUFFERED_ACTION_PERFORMED:
        case NAVIGATION_RULES:
            return new NavigationEvent(Type.TIME_PARAMETER_CHANGE);
        default:
            return new NavigationEvent(Type.OTHER);
        }
    }
}
