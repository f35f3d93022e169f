package jcolumn;

/**
 * Selects the column set constructors that take a tag; carries nothing.
 */
final class ColumnSetTag {
	static final ColumnSetTag INSTANCE = new ColumnSetTag();

	private ColumnSetTag() {
	}
}
