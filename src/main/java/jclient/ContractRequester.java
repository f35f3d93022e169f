package jclient;

public class ContractRequester {
	public static ServiceOf serviceOf(ContractRequester a0) {
		return null;
	}

	public <R> R getRequestKey() {
		return null;
	}
}
