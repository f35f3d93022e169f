package jclient;

import jsecdef.Contract2;

/** Gives the order the contract chosen for it once the contract's details have come. */
public class ContractApplier implements ContractDetailsListener {
	private OrderResultHandler handler;
	private ErrorCodes contract;

	public ContractApplier() {
	}

	public ContractApplier(OrderResultHandler a0, ErrorCodes a1) {
		handler = a0;
		contract = a1;
	}

	public void onBundle(Contract2 found, RequestContext source) {
		handler.owner.setContract(contract);
	}
}
