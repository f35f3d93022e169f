package jclient;

public class ContractRequester {
	private final ServiceOf service;
	private Object requestKey;

	public ContractRequester() {
		this(null, null);
	}

	/** Asks the service's client for contracts, under the request key. */
	public ContractRequester(ServiceOf service, Object requestKey) {
		this.service = service;
		this.requestKey = requestKey;
	}

	public static ServiceOf serviceOf(ContractRequester a0) {
		return a0.service;
	}

	@SuppressWarnings("unchecked")
	public synchronized <R> R getRequestKey() {
		return (R) requestKey;
	}

	public synchronized void setRequestKey(Object requestKey) {
		this.requestKey = requestKey;
	}
}
