package feature.messages;

/**
 * Optional behaviours of the trading windows. A flag is off unless it is switched on: its system
 * property, trader. and its name, is true (-Dtrader.ADD_LEGS_TO_QUOTES=true).
 */
public enum FeatureFlags {
    ADD_LEGS_TO_QUOTES;

    private final boolean enabled = Boolean.getBoolean("trader." + name());

    public boolean isEnabled() {
        return enabled;
    }
}
