package jclient;

/**
 * Takes the orders of a contract out of a cart.
 */
public class RemoveContractRequest {

	private final Contract2 contract;

	public RemoveContractRequest(Contract2 contract) {
		this.contract = contract;
	}

	public Contract2 getContract() {
		return contract;
	}

	public boolean matches(CartItem item) {
		return new ContractMatcher(contract).matches(item);
	}
}
