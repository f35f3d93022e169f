package obtator.jutils;

public class TimeoutEvent {
    private final Object source;

    public TimeoutEvent(Object source) {
        this.source = source;
    }

    public Object getSource() {
        return source;
    }
}
