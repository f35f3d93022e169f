package scanner.filter.ui;

/**
 * What a new filter is made from: its key and label.
 */
public interface FilterDescriptor {

	String getKey();

	String getLabel();
}
