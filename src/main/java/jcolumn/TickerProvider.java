package jcolumn;

import torlerel.TorleRelTag;

/**
 * A column whose value comes from the ticks it names.
 */
public interface TickerProvider {

	TorleRelTag[] getTickers();
}
