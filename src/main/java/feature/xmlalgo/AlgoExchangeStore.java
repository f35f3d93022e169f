package feature.xmlalgo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import jclient.ErrorCodes;
import norrivio.algo.AlgoExchanges;

/**
 * The algo exchanges found for each contract, by contract id.
 */
public class AlgoExchangeStore {
	private final Map<Integer, AlgoExchanges> exchanges = new ConcurrentHashMap<Integer, AlgoExchanges>();

	public AlgoExchanges get(ErrorCodes contract) {
		return exchanges.get(contract.getConid());
	}

	public void put(ErrorCodes contract, AlgoExchanges found) {
		exchanges.put(contract.getConid(), found);
	}

	public void clear(ErrorCodes contract) {
		exchanges.remove(contract.getConid());
	}
}
