// Small stand-in for the outside library com.ib.nia (option model data: the greeks of a contract).
package com.ib.nia.model.data;

/**
 * Delta, gamma, vega and theta of a contract, and the delta of its underlying.
 */
public class OptionGreeks {

    private final double delta;
    private final double gamma;
    private final double vega;
    private final double theta;
    private final double underlyingDelta;

    public OptionGreeks(double delta, double gamma, double vega, double theta, double underlyingDelta) {
        this.delta = delta;
        this.gamma = gamma;
        this.vega = vega;
        this.theta = theta;
        this.underlyingDelta = underlyingDelta;
    }

    public double getDelta() {
        return delta;
    }

    public double getGamma() {
        return gamma;
    }

    public double getVega() {
        return vega;
    }

    public double getTheta() {
        return theta;
    }

    public double getUnderlyingDelta() {
        return underlyingDelta;
    }
}
