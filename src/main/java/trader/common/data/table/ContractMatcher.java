package trader.common.data.table;

import jclient.ErrorCodes;
import jclient.OrderRow;

/**
 * Accepts the rows of one contract (by contract id, or by symbol when the contract has no id).
 */
public class ContractMatcher implements RowFilter {

	private final ErrorCodes contract;

	public ContractMatcher(ErrorCodes contract) {
		this.contract = contract;
	}

	public boolean accept(OrderRow row) {
		ErrorCodes other = row == null ? null : row.getContract();
		if (other == null || contract == null) {
			return false;
		}
		if (contract.conid() != 0 && other.conid() != 0) {
			return contract.conid() == other.conid();
		}
		return contract.getSymbol() != null && contract.getSymbol().equals(other.getSymbol());
	}
}
