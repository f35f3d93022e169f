package optionmodel;

/**
 * Delta, gamma, theta and vega of one model calculation; Double.MAX_VALUE means no value.
 */
public class GreeksSnapshot {

  private final double delta;
  private final double gamma;
  private final double theta;
  private final double vega;

  public GreeksSnapshot() {
    this(Double.MAX_VALUE, Double.MAX_VALUE, Double.MAX_VALUE, Double.MAX_VALUE);
  }

  public GreeksSnapshot(double delta, double gamma, double theta, double vega) {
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
