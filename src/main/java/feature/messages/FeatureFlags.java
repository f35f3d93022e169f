package feature.messages;

/**
 * Optional behaviours of the trading windows. A flag is off unless it is switched on.
 */
public enum FeatureFlags {
    ADD_LEGS_TO_QUOTES;

    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }
}
