package jcolumn;

/** Which of a layout's columns a column list takes; the caller of ColumnList.createPair/fromLayout supplies it. */
public abstract class ColumnCondition {
	public abstract boolean accept(Column a0);
}
