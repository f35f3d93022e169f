package optionmodel;


import jccp.MarketDataType;

/**
 * Computes option values for one contract. NONE stands for "no model": a contract without an
 * option model owner.
 */
public class OptionModel {

  public static final OptionModel NONE = new OptionModel();

  public boolean isNone() {
    return this == NONE;
  }

  /** Computes the model value from the given market data; a model without data has none. */
  public double compute(MarketDataType type, EquityOptionModel$CalculationMode mode) {
    return Double.MAX_VALUE;
  }

  private final java.util.Map<OptionModelListener, EquityOptionModel$CalculationMode> listeners = new java.util.concurrent.ConcurrentHashMap<OptionModelListener, EquityOptionModel$CalculationMode>();

  /** The listener hears the model's computations, run the mode's way. */
  public void addListener(OptionModelListener listener, EquityOptionModel$CalculationMode mode) {
    listeners.put(listener, mode);
  }

  public void removeListener(OptionModelListener listener) {
    listeners.remove(listener);
  }

}
