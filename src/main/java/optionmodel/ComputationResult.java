package optionmodel;

/** One computation of an option model: its value (Double.MAX_VALUE when it had none) and how it ran. */
public class ComputationResult {
  private final double value;
  private final EquityOptionModel$CalculationMode mode;

  public ComputationResult(double value, EquityOptionModel$CalculationMode mode) {
    this.value = value;
    this.mode = mode;
  }

  public double getValue() {
    return value;
  }

  public EquityOptionModel$CalculationMode getMode() {
    return mode;
  }
}
