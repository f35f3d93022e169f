package scanner;

import jclient.ErrorCodes;
import jclient.OrderRow;

/**
 * A scanner result row: the contract and the side of its quote ('1' buy, '2' sell).
 */
public class ScannerRow extends OrderRow {
	private final char side;

	public ScannerRow(ErrorCodes contract, char side) {
		super(contract);
		this.side = side;
	}

	public char getSide() {
		return side;
	}
}
