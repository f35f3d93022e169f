package jclient;

import pelbetec.selection.QuantitySpecification;

public class LinkedTool {
	public <R> R open(Object a0, QuantitySpecification a1) {
		return null;
	}
}
