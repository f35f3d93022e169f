package feature.xmlalgo;

import java.util.ArrayList;
import java.util.List;

import jclient.ErrorCodes;
import norrivio.algo.AlgoExchanges;

/**
 * The algos' exchanges: those stored for a contract, else the contract's valid exchanges (else its
 * own exchange).
 */
public class AlgoManager {
	private final AlgoExchangeStore store = new AlgoExchangeStore();

	public AlgoExchangeStore getExchangeStore() {
		return store;
	}

	public void request(AlgoExchangesRequest request, AlgoExchangesListener listener) {
		ErrorCodes contract = request.getContract();
		AlgoExchanges found = store.get(contract);
		if (found == null) {
			List<String> names = new ArrayList<String>();
			List valid = contract.getValidExchanges();
			if (valid != null) {
				for (Object e : valid) {
					if (e != null && !names.contains(e.toString()))
						names.add(e.toString());
				}
			}
			if (names.isEmpty() && contract.getExchange() != null)
				names.add(contract.getExchange());
			if (!names.isEmpty()) {
				found = new AlgoExchanges(names);
				store.put(contract, found);
			}
		}
		listener.onExchanges(found);
	}
}
