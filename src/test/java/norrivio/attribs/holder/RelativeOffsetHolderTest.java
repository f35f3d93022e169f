package norrivio.attribs.holder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import jclient.Order;

/** PriceHolder.parsePrice: only a readable price on the tick reaches the order. */
class RelativeOffsetHolderTest {

	@Test
	void blankUnreadableAndOffTickTextLeaveTheOrdersOffset() {
		RelativeOffsetHolder holder = new RelativeOffsetHolder();
		Order order = new Order();

		assertFalse(holder.parsePrice("  ", order));
		assertEquals(Double.MAX_VALUE, order.getRelativeOffset());

		assertTrue(holder.parsePrice("0.25", order));
		assertEquals(0.25, order.getRelativeOffset(), 1e-9);

		assertFalse(holder.parsePrice("abc", order));
		assertFalse(holder.parsePrice("0.255", order));
		assertEquals(0.25, order.getRelativeOffset(), 1e-9);
	}
}
