package trader.order;

import jalrotor.def.AccountSpec;

/**
 * What an order was made for: its source and account.
 */
public class OrderContext {
	private final OrderSource source;
	private final AccountSpec account;

	public OrderContext(OrderSource source, AccountSpec account) {
		this.source = source;
		this.account = account;
	}

	public OrderSource getSource() {
		return source;
	}

	public AccountSpec getAccount() {
		return account;
	}
}
