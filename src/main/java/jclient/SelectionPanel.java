package jclient;

import pelbetec.selection.QuantitySpecification;

public class SelectionPanel {
	public static <R> R openSelected(SelectionPanel a0) {
		return null;
	}

	public <R> R update(Object a0, QuantitySpecification a1) {
		return null;
	}

	public <R> R updateSecondary(Object a0, QuantitySpecification a1) {
		return null;
	}
}
