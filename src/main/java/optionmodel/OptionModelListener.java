package optionmodel;

import jccp.MarketDataType;

/** Told each computation of an option model for the market data it accepts. */
public interface OptionModelListener {

  void onComputed(ComputationResult result);

  boolean accepts(MarketDataType field);
}

/**
 * Listens to an option model owner: each update reads the owner's model values again.
 */
public interface OptionModelListener extends ApplyColumnsTask {
	void updateTopValues(OptionModelSource source);

	default void apply(OptionModelOwner owner) {
		updateTopValues(owner);
	}
}
