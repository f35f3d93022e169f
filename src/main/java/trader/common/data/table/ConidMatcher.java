package trader.common.data.table;

import jclient.ErrorCodes;
import jclient.OrderRow;

/**
 * Accepts the rows of the contract with the given contract id.
 */
public class ConidMatcher implements RowFilter {

	private final int conid;

	public ConidMatcher(int conid) {
		this.conid = conid;
	}

	public boolean accept(OrderRow row) {
		ErrorCodes contract = row == null ? null : row.getContract();
		return contract != null && contract.conid() == conid;
	}
}
