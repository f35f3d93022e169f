package norrivio.algo;

import java.util.ArrayList;
import java.util.List;

/**
 * The exchanges an algo may route a contract's order to.
 */
public class AlgoExchanges {
	private final List<String> exchanges = new ArrayList<String>();

	public AlgoExchanges(List<String> exchanges) {
		this.exchanges.addAll(exchanges);
	}

	public List<String> getExchanges() {
		return exchanges;
	}

	public boolean isEmpty() {
		return exchanges.isEmpty();
	}

	public String toString() {
		return String.join(",", exchanges);
	}
}
