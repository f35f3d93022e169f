package belvalio;

import jclient.ErrorCodes;

/**
 * What a price history window shows: its contract, kept with the layout.
 */
public class PriceHistoryContent extends AbstractContent {

	private ErrorCodes contract;

	public ErrorCodes getContract() {
		return contract;
	}

	public void setContract(ErrorCodes contract) {
		this.contract = contract;
	}

	@Override
	public boolean isEmpty() {
		return ErrorCodes.isEmpty(contract);
	}

	@Override
	public void clear() {
		contract = null;
	}
}
