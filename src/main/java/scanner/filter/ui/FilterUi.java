package scanner.filter.ui;

import scanner.AdvancedFilter;
import scanner.filter.RangeFilter;

import trader.common.PriceException;

/**
 * A filter's editor: it puts the values entered into an advanced filter, or says why it cannot.
 */
public interface FilterUi {

	void applyTo(AdvancedFilter filter) throws PriceException;

	FilterDescriptor getDescriptor();

	RangeFilter getFilter();

	FieldComponent getMinComponent();

	FieldComponent getMaxComponent();

	FieldComponent getUnitComponent();

	FieldComponent getReferenceComponent();
}
