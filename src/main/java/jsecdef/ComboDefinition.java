package jsecdef;

/**
 * A kind of combo (a strategy such as a vertical or a calendar spread): its key and its name.
 */
public class ComboDefinition {

    private final String key;
    private final String name;

    public ComboDefinition(String key, String name) {
        this.key = key;
        this.name = name;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String toString() {
        return name;
    }
}
