package jcolumn;

public class ColumnCondition {
	public <R> R accept(Column a0) {
		return null;
	}
}
