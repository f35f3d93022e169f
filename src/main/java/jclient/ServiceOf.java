package jclient;

/** The contract service a requester asks: its client sends the requests. */
public class ServiceOf {
	private final ContractClient client = new ContractClient();

	public ContractClient getClient() {
		return client;
	}
}
