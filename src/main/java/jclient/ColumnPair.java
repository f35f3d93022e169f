package jclient;

import jcolumn.Column;

/**
 * A column shown in a component, with the value last set for it.
 */
public class ColumnPair {
	private final Column component;
	private final Column column;
	private Object value;

	public ColumnPair(Column component, Column column) {
		this.component = component;
		this.column = column;
	}

	public Column getComponent() {
		return component;
	}

	public Column getColumn() {
		return column;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}
}
