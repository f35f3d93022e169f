package feature.fx.cell;

import jclient.ErrorCodes;

public enum ContractSet {
	EMPTY;

	/** The contracts of the set; EMPTY holds none. */
	@SuppressWarnings("unchecked")
	public <R> R toArray() {
		return (R) new ErrorCodes[0];
	}
}
