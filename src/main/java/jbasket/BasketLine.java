package jbasket;

import jfix.ContractSpec;
import jfix.SecurityType;

/**
 * One line of a basket file: the basket it belongs to, the contract it names (symbol, type,
 * exchange, currency) and its signed quantity.
 */
public class BasketLine {

	private final String basket;
	private final String symbol;
	private final String secType;
	private final String exchange;
	private final String currency;
	private final int quantity;

	public BasketLine(String basket, String symbol, String secType, String exchange, String currency, int quantity) {
		this.basket = basket;
		this.symbol = symbol;
		this.secType = secType;
		this.exchange = exchange;
		this.currency = currency;
		this.quantity = quantity;
	}

	/**
	 * Reads a line "symbol,type,exchange,currency,quantity" of the named basket; missing fields
	 * stay empty, a missing quantity is 0.
	 */
	public static BasketLine parse(String basket, String line) {
		String[] f = line.split(",", -1);
		String qty = f.length > 4 ? f[4].trim() : "";
		return new BasketLine(basket, field(f, 0), field(f, 1), field(f, 2), field(f, 3),
				qty.length() == 0 ? 0 : (int) Double.parseDouble(qty));
	}

	private static String field(String[] f, int i) {
		return i < f.length ? f[i].trim() : "";
	}

	public String getBasket() {
		return basket;
	}

	public int getQuantity() {
		return quantity;
	}

	/** The contract search for this line. */
	public ContractSpec toSpec() {
		ContractSpec spec = new ContractSpec();
		spec.setSymbol(symbol);
		if (secType.length() > 0) {
			spec.setSecType(SecurityType.fromString(secType));
		}
		if (exchange.length() > 0) {
			spec.setExchange(exchange);
		}
		if (currency.length() > 0) {
			spec.setCurrency(currency);
		}
		return spec;
	}

	public String getDescription() {
		StringBuilder sb = new StringBuilder(symbol);
		if (secType.length() > 0) sb.append(' ').append(secType);
		if (exchange.length() > 0) sb.append(' ').append(exchange);
		if (currency.length() > 0) sb.append(' ').append(currency);
		return sb.append(' ').append(quantity).toString();
	}
}
