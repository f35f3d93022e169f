package jccp;

import jclient.ClientApplication;
import jclient.ErrorCodes;
import trader.common.data.ContractListener;

public class Subscriber {
	/**
	 * Asks the server for the contract of the symbol; the listener (a ContractListener) hears of
	 * the first contract found, or of null when none is.
	 */
	public <R> R requestContract(String a0, Object a1) {
		final ContractListener listener = (ContractListener) a1;
		jfix.ContractSpec spec = new jfix.ContractSpec();
		spec.setSymbol(a0);
		spec.setExchange("SMART");
		ClientApplication.getInstance().getSecDefRequester().request(spec, new trader.common.data.SecDefProcessor(null,
				contracts -> listener.onContract(contracts.length > 0 ? contracts[0] : null),
				() -> listener.onContract((ErrorCodes) null)));
		return null;
	}
}
