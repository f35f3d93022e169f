package jclient;

import pelbetec.selection.QuantitySpecification;

public class OrderWizard {
	public <R> R open(Order a0, Object a1) {
		return null;
	}

	public <R> R openFor(Object a0, Object a1, QuantitySpecification a2) {
		return null;
	}
}
