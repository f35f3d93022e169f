package obtator.jutils;

/**
 * A named link whose click runs onLinkClicked.
 */
public abstract class NameComparator {
    private final String name;

    protected NameComparator(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public abstract void onLinkClicked();
}
