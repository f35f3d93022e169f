package jclient;

public class ServiceOf {
	public ContractClient getClient() {
		return null;
	}
}
