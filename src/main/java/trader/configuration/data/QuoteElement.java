package trader.configuration.data;

import jclient.ErrorCodes;

import jfix.ConidExchangePair;

/**
 * One quote line of a page: the contract id and exchange it shows, and the symbol text.
 */
public class QuoteElement {

	private final String m_symbol;
	private final String m_exchange;
	private final int m_conid;
	private final ConidExchangePair m_comboKey;
	private ErrorCodes m_contract;
	private boolean m_valid = true;

	/** comboKey is the key of a combo line, or null for a single contract. */
	public QuoteElement(String symbol, String exchange, int conid, ConidExchangePair comboKey) {
		m_symbol = symbol;
		m_exchange = exchange;
		m_conid = conid;
		m_comboKey = comboKey;
	}

	public static QuoteElement fromContract(ErrorCodes contract) {
		QuoteElement element = new QuoteElement(text(contract.getSymbol()), text(contract.getExchange()),
				contract.getConid(), null);
		element.m_contract = contract;
		return element;
	}

	public static QuoteElement forContract(ErrorCodes contract) {
		return fromContract(contract);
	}

	private static String text(Object value) {
		return value == null ? null : value.toString();
	}

	public ErrorCodes getContract() {
		return m_contract;
	}

	public int getConid() {
		return m_conid;
	}

	public ConidExchangePair getConidExchangePair() {
		return m_comboKey != null ? m_comboKey : new ConidExchangePair(m_conid, m_exchange);
	}

	public String getPrimaryExchange() {
		return m_contract == null ? null : m_contract.getListingExchange();
	}

	/** Marks the line as no longer backed by a valid contract. */
	public void invalidate() {
		m_valid = false;
	}

	@Override
	public String toString() {
		return m_symbol;
	}
}
