// Small stand-in for the outside library com.ib.nia (option model data).
package com.ib.nia.model.data;

/**
 * Delta, gamma, theta and vega of one price side.
 */
public class Greeks {

    private final double delta;
    private final double gamma;
    private final double theta;
    private final double vega;

    public Greeks(double delta, double gamma, double theta, double vega) {
        this.delta = delta;
        this.gamma = gamma;
        this.theta = theta;
        this.vega = vega;
    }

    public double getDelta() {
        return delta;
    }

    public double getGamma() {
        return gamma;
    }

    public double getTheta() {
        return theta;
    }

    public double getVega() {
        return vega;
    }
}
