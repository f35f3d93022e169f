package jclient;

/**
 * Whether an order is priced by volatility (a volatility order); off unless set.
 */
public class VolatilitySettings {
    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
