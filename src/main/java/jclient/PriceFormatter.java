package jclient;

public class PriceFormatter {
	public <R> R format(double a0, Object a1, boolean a2) {
		return null;
	}
}
