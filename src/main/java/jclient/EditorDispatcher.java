package jclient;

import trader.common.composite.ComponentElement;

public class EditorDispatcher {
	public <R> R dispatch(Order a0, ComponentElement a1) {
		return null;
	}
}
