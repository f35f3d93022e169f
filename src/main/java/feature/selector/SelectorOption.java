package feature.selector;

/**
 * A kind of window whose settings the selector offers in the settings tree.
 */
public class SelectorOption {
    private final String name;

    public SelectorOption(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String toString() {
        return name;
    }
}
