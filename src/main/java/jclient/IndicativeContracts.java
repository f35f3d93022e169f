package jclient;

import feature.tape.IndicativeContractListener;

/**
 * Resolves the indicative contract through which a contract's tape is shown. The server names no
 * indicative contracts, so each contract is shown as it is.
 */
public class IndicativeContracts {

	public void request(Contract2 contract, IndicativeContractListener listener) {
		if (listener != null) {
			listener.onIndicativeContractNotRequired();
		}
	}
}
