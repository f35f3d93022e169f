package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import jibtypes.OrderAction;
import jmarketrules.MarketRules;
import org.junit.jupiter.api.Test;

class OrderLadderTest {

	private static Order order(OrderAction action, double primary, double secondary, double tick) {
		ErrorCodes contract = new ErrorCodes();
		contract.setMarketRules(new MarketRules(tick, 2, 1, "test"));
		Order order = new Order();
		order.setContract(contract);
		order.setAction(action);
		order.setPrimaryPrice(primary);
		order.setSecondaryPrice(secondary);
		order.setMultiplier(100);
		return order;
	}

	@Test
	void stepComesFromTheContractTick() {
		assertEquals(0.05, new OrderLadder(order(OrderAction.BUY, 10, 9, 0.05)).getPriceStep(), 1e-9);
		assertEquals(0.01, new OrderLadder(new Order()).getPriceStep(), 1e-9);
	}

	@Test
	void valueAndNetPriceUseHalfTheLadderSpan() {
		OrderLadder ladder = new OrderLadder(order(OrderAction.BUY, 10, 9, 0.01));
		ladder.setPriceStep(0.5);
		ladder.setQuantity(3);
		assertEquals(11.0, ladder.getNetPrice(), 1e-9);
		assertEquals(3300.0, ladder.getTotalValue(), 1e-9);
		ladder.setQuantity(0);
		assertEquals(0.0, ladder.getTotalValue(), 1e-9);
		assertEquals(0.0, ladder.getNetPrice(), 1e-9);
	}

	@Test
	void outOfRangeAgainstThePriceLimits() {
		Order buy = order(OrderAction.BUY, 10, 9, 0.01);
		OrderLadder ladder = new OrderLadder(buy);
		ladder.setPriceStep(0.5);
		// a side without a limit (Double.MAX_VALUE) is never out of range
		assertFalse(ladder.isOutOfRange());
		buy.getContract().setPriceLimits(new PriceLimits(5, 10.2));
		assertTrue(ladder.isOutOfRange());
		buy.getContract().setPriceLimits(new PriceLimits(5, 11));
		assertFalse(ladder.isOutOfRange());

		Order sell = order(OrderAction.QUOTE_REQUEST, 10, 9, 0.01);
		OrderLadder sellLadder = new OrderLadder(sell);
		sellLadder.setPriceStep(0.5);
		sell.getContract().setPriceLimits(new PriceLimits(8.8, Double.MAX_VALUE));
		assertTrue(sellLadder.isOutOfRange());
	}

	@Test
	void anInvertedOrderWithoutALimitIsInRange() {
		Order buy = order(OrderAction.BUY, 10, 9, 0.01);
		buy.setInverted(true);
		OrderLadder ladder = new OrderLadder(buy);
		ladder.setPriceStep(0.5);
		assertFalse(ladder.isOutOfRange());
		buy.getContract().setPriceLimits(new PriceLimits(9.8, Double.MAX_VALUE));
		assertTrue(ladder.isOutOfRange());
	}

	@Test
	void levelsStepAwayFromTheBasePriceAndJoinTheGroup() {
		ClientApplication app = ClientApplication.getInstance();
		Order buy = order(OrderAction.BUY, 10, 9, 0.01);
		buy.setApplication(app);
		OrderGroup group = new OrderGroup();
		buy.setGroup(group);
		OrderLadder ladder = new OrderLadder(buy);
		ladder.setPriceStep(0.25);
		int before = app.getOrderManager().getPlacedOrders().size();
		ladder.generateLevels();
		assertEquals(3, group.getOrders().size());
		assertEquals(10.75, group.getOrders().get(0).getPrimaryPrice(), 1e-9);
		assertEquals(10.25, group.getOrders().get(2).getPrimaryPrice(), 1e-9);
		assertEquals(before + 3, app.getOrderManager().getPlacedOrders().size());
	}
}
