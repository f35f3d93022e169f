package portfolio;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import jalrotor.def.AccountSpec;
import jclient.Order;

/** The portfolio's trades panel shows the orders of its account: others are left out, orders with no account and an empty account code pass. */
class AccountFilterTest {

	private static Order order(String account) {
		Order order = new Order();
		if (account != null) {
			order.setAccount(new AccountSpec(account));
		}
		return order;
	}

	@Test
	void ordersOfOtherAccountsAreLeftOut() {
		AccountFilter filter = new AccountFilter(new AccountSpec("DU1000"), null);
		assertTrue(filter.matches(order("DU1000")));
		assertFalse(filter.matches(order("DU2000")));
		assertTrue(filter.matches(order(null)));

		AccountFilter all = new AccountFilter(new AccountSpec(""), null);
		assertTrue(all.matches(order("DU2000")));
	}
}
