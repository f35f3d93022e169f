package pelbetec.selection;

/**
 * How a selection is made in a window group.
 */
public enum SelectionType {
	DEFAULT
}
