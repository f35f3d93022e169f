package feature.company.fundamentals.logic;

/**
 * A change of the fundamentals logic: the layout now in use, or another security.
 */
public class LogicChange {
    private final String layoutKey;
    private final boolean securityChange;

    public LogicChange(String layoutKey) {
        this(layoutKey, false);
    }

    public LogicChange(String layoutKey, boolean securityChange) {
        this.layoutKey = layoutKey;
        this.securityChange = securityChange;
    }

    /** True when the security shown changed, false when the layout did. */
    public boolean isSecurityChange() {
        return securityChange;
    }

    public String getLayoutKey() {
        return layoutKey;
    }
}
