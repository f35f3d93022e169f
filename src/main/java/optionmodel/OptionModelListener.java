package optionmodel;

import jccp.MarketDataType;

/** Told each computation of an option model for the market data it accepts. */
public interface OptionModelListener {

  void onComputed(ComputationResult result);

  boolean accepts(MarketDataType field);
}
