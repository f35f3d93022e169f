package jclient;

/**
 * What changed in a security's definition.
 */
public class SecurityUpdate {
    private final boolean rulesChanged;
    private final boolean detailsChanged;

    public SecurityUpdate(boolean rulesChanged, boolean detailsChanged) {
        this.rulesChanged = rulesChanged;
        this.detailsChanged = detailsChanged;
    }

    public boolean isRulesChanged() {
        return rulesChanged;
    }

    public boolean isDetailsChanged() {
        return detailsChanged;
    }
}
