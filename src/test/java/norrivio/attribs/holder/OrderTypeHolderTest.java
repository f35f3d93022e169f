package norrivio.attribs.holder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

import jclient.AcknowledgedState;
import jclient.Order;
import jibtypes.OrderState;

/** OrderTypeHolder: a draft order of a type it may not take falls back to limit; other orders keep theirs. */
class OrderTypeHolderTest {

	@Test
	void aDisallowedTypeOfADraftFallsBackToLimit() {
		Order order = new Order();
		order.setOrderType(OrderState.VWAP);
		OrderTypeHolder.autoAdjustQuietly(order);
		assertSame(OrderState.LMT, order.getOrderType());

		Order allowed = new Order();
		allowed.setOrderType(OrderState.STOP);
		OrderTypeHolder.autoAdjustQuietly(allowed);
		assertSame(OrderState.STOP, allowed.getOrderType());
	}

	@Test
	void aSentOrderKeepsItsType() {
		Order order = new Order();
		order.setOrderType(OrderState.VWAP);
		order.setState(new AcknowledgedState());
		OrderTypeHolder.autoAdjustQuietly(order);
		assertSame(OrderState.VWAP, order.getOrderType());
	}

	@Test
	void theHeldTypeGoesToTheOrderOnlyWhenAllowed() {
		OrderTypeHolder holder = new OrderTypeHolder();
		Order order = new Order();
		order.setOrderType(OrderState.LMT);
		holder.setOrderType(OrderState.MKT);
		holder.applyToOrder(order);
		assertSame(OrderState.MKT, order.getOrderType());
		holder.setOrderType(OrderState.VWAP);
		holder.applyToOrder(order);
		assertSame(OrderState.MKT, order.getOrderType());
		assertEquals(OrderState.NONE, OrderTypeHolder.computeOrderType(order, order.getAttributes()));
	}
}
