package jfix;

public class SymbolFormatter {
	/** The symbol as a query names it: without the blanks around it; null stays null. */
	public static String format(String symbol, SecurityType type) {
		return symbol == null ? null : symbol.trim();
	}
}
