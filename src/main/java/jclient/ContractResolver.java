package jclient;

public class ContractResolver {
	private final java.util.concurrent.atomic.AtomicInteger nextRequestId = new java.util.concurrent.atomic.AtomicInteger();

	/**
	 * Asks the server for the details of the contract (a2) the order (a0) was given; the answer
	 * goes into the contract. Gives the request's id, which the order keeps.
	 */
	public int resolve(Object a0, Object a1, Object a2) {
		((ErrorCodes) a2).requestDetails(a1);
		return nextRequestId.incrementAndGet();
	}

	/** The contracts of the rows, in their order; rows without a contract give none. */
	public static ErrorCodes[] resolve(OrderRow[] rows) {
		if (rows == null) {
			return null;
		}
		java.util.List<ErrorCodes> contracts = new java.util.ArrayList<ErrorCodes>();
		for (OrderRow row : rows) {
			ErrorCodes contract = row == null ? null : row.getContract();
			if (contract != null && !ErrorCodes.isEmpty(contract) && !contracts.contains(contract)) {
				contracts.add(contract);
			}
		}
		return contracts.toArray(new ErrorCodes[contracts.size()]);
	}
}
