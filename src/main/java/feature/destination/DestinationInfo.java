package feature.destination;

/**
 * One destination an order can be routed to: its code, kind, name and description. c() and e()
 * give the name, f() and k() the code and the name, j() the description (the name when none).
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

    public String c() {
        return name;
    }

    public String e() {
        return name;
    }

    public String f() {
        return id;
    }

    public String k() {
        return name;
    }

    public String j() {
        return description != null ? description : name;
    }
}
