package feature.calendars.content.data;

import java.util.HashMap;
import java.util.Map;

/**
 * Event types by the feed's TypeId. An unknown id gives null.
 */
public class EventType {

    private static final Map<Integer, EventType> byId = new HashMap<>();

    public static final EventType economic = new EventType(1, "Economic");
    public static final EventType earnings = new EventType(2, "Earnings");
    public static final EventType call = new EventType(3, "Call");
    public static final EventType split = new EventType(4, "Split");
    public static final EventType ipo = new EventType(5, "IPO");
    public static final EventType dividend = new EventType(6, "Dividend");
    public static final EventType meeting = new EventType(7, "Meeting");

    private final int id;
    private final String label;

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    private EventType(int id, String label) {
        this.id = id;
        this.label = label;
        byId.put(id, this);
    }

    public static EventType fromId(int id) {
        return byId.get(id);
    }

    @Override
    public String toString() {
        return label;
    }
}
