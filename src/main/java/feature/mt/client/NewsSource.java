package feature.mt.client;

/**
 * The provider of a news code, with its name when the session knows the provider.
 */
public class NewsSource {

    private final String code;
    private final String name;

    public NewsSource(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public boolean hasName() {
        return name != null && name.length() > 0;
    }

    public String toString() {
        return hasName() ? name : code;
    }
}
