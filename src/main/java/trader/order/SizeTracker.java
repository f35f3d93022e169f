package trader.order;

import java.util.HashMap;
import java.util.Map;

import jclient.ErrorCodes;
import jclient.Order;

/**
 * The size last used for each contract.
 */
public class SizeTracker {

	private final Map<Integer, Double> sizes = new HashMap<Integer, Double>();

	public synchronized void record(Order order, double size) {
		ErrorCodes contract = order.getContract();
		if (contract != null && size > 0) {
			sizes.put(contract.getConid(), size);
		}
	}

	/** The size last used for the contract, 0 when none was. */
	public synchronized double getSize(ErrorCodes contract) {
		Double size = contract == null ? null : sizes.get(contract.getConid());
		return size == null ? 0 : size;
	}
}
