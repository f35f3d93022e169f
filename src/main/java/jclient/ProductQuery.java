package jclient;

import jfix.SecurityType;

public class ProductQuery {
	public <R> R setType(SecurityType a0) {
		return null;
	}

	public <R> R setSecondaryType(SecurityType a0) {
		return null;
	}

	public <R> R setMode(int a0) {
		return null;
	}

	public <R> R setSymbol(Object a0) {
		return null;
	}
}
