package jclient;

public class QuantityTool {
	public <R> R open(Object a0, boolean a1) {
		return null;
	}
}
