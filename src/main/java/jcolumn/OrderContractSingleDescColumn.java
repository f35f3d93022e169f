package jcolumn;

import jclient.Order;
import jclient.OrderRow;

public class OrderContractSingleDescColumn extends Column {
	public OrderContractSingleDescColumn() {
		super(0);
	}

	/** The contract of the row's order on one line, e.g. "IBM STK SMART USD"; empty without one. */
	public String describeOrder(Object a0) {
		Order order = a0 instanceof OrderRow ? ((OrderRow) a0).getOrder() : null;
		if (order == null || order.getContract() == null)
			return "";
		jclient.ErrorCodes contract = order.getContract();
		return ((contract.getSymbol() == null ? "" : contract.getSymbol() + " ") + contract.describe(false)).trim();
	}
}
