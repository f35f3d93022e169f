package jclient;

public class ContractApplier {
	public ContractApplier() {
	}

	public ContractApplier(OrderResultHandler a0, ErrorCodes a1) {
	}
}
