package rallero;

/** A farm's notice about its service (state text), for the feed. */
public class ServiceEvent {
    private final String text;

    public ServiceEvent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public String toString() {
        return text;
    }
}
