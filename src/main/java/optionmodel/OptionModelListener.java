package optionmodel;

import jccp.MarketDataType;

/**
 * Listens to an option model: told each computation for the market data it accepts, or, on an
 * owner's update, reads the owner's model values again. A listener overrides the calls it takes.
 */
public interface OptionModelListener extends ApplyColumnsTask {

	default void onComputed(ComputationResult result) {
	}

	default boolean accepts(MarketDataType field) {
		return false;
	}

	default void updateTopValues(OptionModelSource source) {
	}

	default void apply(OptionModelOwner owner) {
		updateTopValues(owner);
	}
}
