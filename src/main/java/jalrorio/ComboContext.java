package jalrorio;

/**
 * What the combo editor builds for: the underlying symbol whose definitions the strategy filters
 * look at.
 */
public class ComboContext {
    private final String underlying;

    public ComboContext(String underlying) {
        this.underlying = underlying;
    }

    public String getUnderlying() {
        return underlying;
    }
}
