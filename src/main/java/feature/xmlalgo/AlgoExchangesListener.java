package feature.xmlalgo;

import norrivio.algo.AlgoExchanges;

/**
 * Gets the algo exchanges of a contract; null when there are none.
 */
public interface AlgoExchangesListener {
	void onExchanges(AlgoExchanges exchanges);
}
