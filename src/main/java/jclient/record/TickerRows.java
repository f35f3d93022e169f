package jclient.record;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import jclient.ErrorCodes;

/**
 * The contracts of the quote pages' rows, in row order.
 */
public class TickerRows {
	private final List<ErrorCodes> contracts = new CopyOnWriteArrayList<ErrorCodes>();

	public List<ErrorCodes> contracts() {
		return contracts;
	}

	public void add(ErrorCodes contract) {
		if (contract != null && !contracts.contains(contract)) {
			contracts.add(contract);
		}
	}

	public void remove(ErrorCodes contract) {
		contracts.remove(contract);
	}
}
