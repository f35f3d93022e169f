package jalrorio;

import jfix.ConidExchangePair;

/**
 * The conid and exchange of a combo: a pair that stands for the combo's legs.
 */
public class ConidExchangeComboKey extends ConidExchangePair {

	public ConidExchangeComboKey(int conid, String exchange) {
		super(conid, exchange);
	}
}
