package feature.destination;

/**
 * One destination an order can be routed to: its code, kind, name and description (the name when
 * it has none).
 */
public class DestinationInfo {
    private final String id;
    private final DestinationType type;
    private final String name;
    private final String description;

    public DestinationInfo(String id, DestinationType type, String name, String description) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.description = description;
    }

    public String getId() {
        return id;
    }

    public DestinationType getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description != null ? description : name;
    }
}
