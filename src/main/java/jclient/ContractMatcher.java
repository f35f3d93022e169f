package jclient;

/**
 * Accepts the orders (or order creators) of one contract, by contract id.
 */
public class ContractMatcher {

	private final Contract2 contract;

	public ContractMatcher(Contract2 contract) {
		this.contract = contract;
	}

	public boolean matches(Object item) {
		Contract2 other = null;
		if (item instanceof CartItem) {
			other = ((CartItem) item).getContract();
		} else if (item instanceof Contract2) {
			other = (Contract2) item;
		}
		return other != null && contract != null && other.conid() == contract.conid();
	}
}
