package scanner.filter.ui;

import scanner.AdvancedFilter;

import trader.common.PriceException;

/**
 * A filter's editor: it puts the values entered into an advanced filter, or says why it cannot.
 */
public interface FilterUi {

	void applyTo(AdvancedFilter filter) throws PriceException;
}
