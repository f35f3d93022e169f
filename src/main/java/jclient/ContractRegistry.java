package jclient;

public class ContractRegistry {
	public <R> R getItems() {
		return null;
	}
}
