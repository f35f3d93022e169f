package jclient;

public class Descriptor {
	private final ErrorCodes contract;

	public Descriptor() {
		this(null);
	}

	public Descriptor(ErrorCodes contract) {
		this.contract = contract;
	}

	/** True for a contract derived from another (an option or future of its underlying). */
	public boolean isDerived() {
		ErrorCodes underlying = contract == null ? null : contract.getUnderlying();
		return underlying != null && underlying != contract && !ErrorCodes.isEmpty(underlying);
	}
}
