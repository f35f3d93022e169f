package feature.mt.shared;

/**
 * A name and value sent along with a news request.
 */
public class RequestTag {

    private final String name;
    private final String value;

    public RequestTag(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String toString() {
        return name + "=" + value;
    }
}
