package feature.company.fundamentals.logic;

/**
 * A change of the fundamentals logic: the layout now in use.
 */
public class LogicChange {
    private final String layoutKey;

    public LogicChange(String layoutKey) {
        this.layoutKey = layoutKey;
    }

    public String getLayoutKey() {
        return layoutKey;
    }
}
