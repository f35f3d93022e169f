package jclient;

/**
 * An order of a cart: the contract it is for and the creator that makes it.
 */
public class CartItem {

	private final Contract2 contract;
	private final OrderCreator creator;

	public CartItem(Contract2 contract, OrderCreator creator) {
		this.contract = contract;
		this.creator = creator;
	}

	public Contract2 getContract() {
		return contract;
	}

	public OrderCreator getCreator() {
		return creator;
	}

	/** The order as the activity list shows it: side, size and symbol. */
	public String toString() {
		return (creator.action() == '1' ? "BUY " : "SELL ") + creator.size() + " " + contract.symbol();
	}
}
