package feature.configure.data_holders.layout;

/**
 * Makes the text filter of a filter chooser's search field.
 */
class FilterFactory {
	FilterListTextFilter createTextFilter(FilterConfigPanel panel) {
		return new FilterListTextFilter(panel, this);
	}
}
