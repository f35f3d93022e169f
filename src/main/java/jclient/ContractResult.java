package jclient;

public class ContractResult {
	public <R> R getContract() {
		return null;
	}

	public <R> R getMessage() {
		return null;
	}
}
