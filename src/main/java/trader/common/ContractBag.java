package trader.common;

import java.util.ArrayList;
import java.util.List;

import jclient.ErrorCodes;

/**
 * Contracts gathered one by one, each once, in the order added.
 */
public class ContractBag {
	private final List<ErrorCodes> contracts = new ArrayList<ErrorCodes>();

	public <R> R toArray() {
		return (R) contracts.toArray(new ErrorCodes[contracts.size()]);
	}

	public <R> R add(Object a0) {
		if (a0 != null && !contracts.contains(a0)) {
			contracts.add((ErrorCodes) a0);
		}
		return null;
	}
}
