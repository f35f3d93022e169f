package jclient;

public class ContractResult {
	private final Object contract;
	private final Object message;

	public ContractResult() {
		this(null, null);
	}

	/** The answer of a request: the contract it found, or the message of its error. */
	public ContractResult(Object contract, Object message) {
		this.contract = contract;
		this.message = message;
	}

	@SuppressWarnings("unchecked")
	public <R> R getContract() {
		return (R) contract;
	}

	@SuppressWarnings("unchecked")
	public <R> R getMessage() {
		return (R) message;
	}
}
