package scanner.filter.ui;

/**
 * What a new filter is made from: its key and label.
 */
public interface FilterDescriptor {

	String getKey();

	String getLabel();

	/** The filter's code, its key. */
	default String getCode() {
		return getKey();
	}
}
