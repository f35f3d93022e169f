package jclient;

import jfix.FixRequest;
import jfix.SecurityType;

public class ProductQuery extends FixRequest {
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
