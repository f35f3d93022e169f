package jclient;

import pelbetec.selection.QuantitySpecification;

public class ColumnTool {
	public <R> R openFor(Object a0, QuantitySpecification a1) {
		return null;
	}

	public <R> R open(QuantitySpecification a0) {
		return null;
	}
}
