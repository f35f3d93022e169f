package scanner.filter;

import scanner.AdvancedFilter;
import scanner.filter.ui.FilterDescriptor;
import scanner.permission.PermissionEvent;

/**
 * Hears what a filter editor does: it takes the filter being edited and gets it back changed.
 */
public interface FilterEditListener {

	PermissionEvent getPermission();

	void onFilterChanged(AdvancedFilter filter);

	/** The edited filter; with apply set the editor shows it too. */
	void applyFilter(AdvancedFilter filter, boolean apply);

	AbstractFilter createFilter(FilterDescriptor descriptor);

	void onClose();

	/** A copy of the filter to edit. */
	AdvancedFilter getFilter();

	void onValidationError();
}
