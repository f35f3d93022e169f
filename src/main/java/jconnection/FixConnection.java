package jconnection;

import jfix.BaseOrder;

public class FixConnection {
	public <R> R send(BaseOrder a0, char a1, String a2) {
		return null;
	}
}
