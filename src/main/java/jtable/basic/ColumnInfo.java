package jtable.basic;

/**
 * An entry of the column chooser list: the column's header, whether it is required and whether it
 * is shown.
 */
public interface ColumnInfo {
	String getHeaderText();

	boolean isRequired();

	boolean shown();
}
