package jclient;

import jcolumn.Column;

public class ColumnPair {
	public ColumnPair() {
	}

	public ColumnPair(Column a0, Column a1) {
	}
}
