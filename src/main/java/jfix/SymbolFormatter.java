package jfix;

public class SymbolFormatter {
	public static <R> R format(String a0, SecurityType a1) {
		return null;
	}
}
