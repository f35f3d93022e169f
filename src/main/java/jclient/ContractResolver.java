package jclient;

public class ContractResolver {
	public int resolve(Object a0, Object a1, Object a2) {
		return 0;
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
