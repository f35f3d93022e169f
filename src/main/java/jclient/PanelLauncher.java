package jclient;

import pelbetec.selection.QuantitySpecification;

public class PanelLauncher {
	public <R> R open(Object a0, Object a1, QuantitySpecification a2) {
		return null;
	}
}
