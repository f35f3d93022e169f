package trader.common;

import java.util.List;

import jfix.ConidExchangePair;

/**
 * Resolves conid and exchange pairs to the contracts the client knows.
 */
public class ContractLookup {

	public static void resolve(List<ConidExchangePair> pairs, boolean now, ContractDetailsLoader.Listener listener) {
		ContractDetailsLoader.request(pairs, now, listener);
	}
}
