package portfolio.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import investment.analysis.ContractAccountKey;
import jalrotor.def.AccountSpec;
import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.Order;
import jfa.profiles.Allocation;
import jfix.PositionTransfer;
import jfix.SecurityType;
import jfix.TransferRequest;
import jsecdef.SecurityDefinition;

/** An investment's orders: crossed between an account's categories and against its positions, the rest merged. */
class OrderAggregatorTest {

	static class Host implements AggregationHost {
		final List transfers = new ArrayList();
		List aggregated;
		List committed;
		ModelsInvestmentInstance.ActionType action;

		public int getId() {
			return 7;
		}

		public double getPrice(ErrorCodes contract) {
			return 10;
		}

		public void onRequestAdded(TransferRequest request) {
			transfers.add(request);
		}

		public void onAggregated(List transmitted) {
			aggregated = transmitted;
		}

		public void onCommitted(List transmitted, ModelsInvestmentInstance.ActionType actionType) {
			committed = transmitted;
			action = actionType;
		}
	}

	@BeforeAll
	static void settings() {
		ClientApplication.getInstance().register(belvalio.Settings.class, new belvalio.Settings());
	}

	private static ErrorCodes stock() {
		SecurityDefinition def = new SecurityDefinition();
		def.setConid(8314);
		def.setSymbol("IBM");
		def.setCurrency("USD");
		def.setExchange("SMART");
		def.setSecType(SecurityType.STOCK);
		def.setMultiplier("1");
		ErrorCodes contract = new ErrorCodes();
		contract.setDefinition(def);
		return contract;
	}

	private static Order order(ErrorCodes contract, String account, String category, char side, int quantity) {
		Order order = new Order();
		order.setContract(contract);
		order.setAccount(new AccountSpec(account, category));
		order.setSide(side);
		order.setQuantity(quantity);
		return order;
	}

	@Test
	void aModelBuyCrossesTheCoreSellOfItsAccountAndTheRestIsTransmitted() throws Exception {
		ErrorCodes ibm = stock();
		Order growthBuy = order(ibm, "U1", "Growth", '1', 10);
		Order coreSell = order(ibm, "U1", "Core", '2', 4);
		Host host = new Host();
		OrderAggregator aggregator = new OrderAggregator(host);
		aggregator.insertOrders(Arrays.asList(growthBuy, coreSell));

		aggregator.aggregate(new HashMap());
		SwingUtilities.invokeAndWait(() -> { });

		assertEquals(6, growthBuy.getQuantity());
		assertEquals(0, coreSell.getQuantity());
		assertEquals(List.of(growthBuy), host.aggregated);
		List transfers = host.transfers;
		assertEquals(2, transfers.size());
		PositionTransfer position = (PositionTransfer) transfers.get(0);
		assertEquals("U1", position.getAccount());
		assertEquals("Growth", position.getCategory());
		assertEquals("Core", position.getOtherCategory());
		assertEquals('1', position.getSide());
		assertEquals(4, position.getQuantity());
		// the cash leg pays for the 4 shares moved, from the model to Core
		PositionTransfer cash = (PositionTransfer) transfers.get(1);
		assertTrue(cash.isCash());
		assertEquals("Core", cash.getCategory());
		assertEquals("Growth", cash.getOtherCategory());
		assertEquals(40, cash.getQuantity());
	}

	@Test
	void aSellOfTheAccountWithoutACategoryCrossesAsCore() throws Exception {
		ErrorCodes ibm = stock();
		Order growthBuy = order(ibm, "U1", "Growth", '1', 10);
		Host host = new Host();
		OrderAggregator aggregator = new OrderAggregator(host);
		aggregator.insertOrders(Arrays.asList(growthBuy, order(ibm, "U1", null, '2', 4)));

		aggregator.aggregate(new HashMap());
		SwingUtilities.invokeAndWait(() -> { });

		assertEquals(6, growthBuy.getQuantity());
		PositionTransfer position = (PositionTransfer) host.transfers.get(0);
		assertEquals("Growth", position.getCategory());
		assertEquals("Core", position.getOtherCategory());
		assertEquals(4, position.getQuantity());
	}

	@Test
	void aBuyTakesFromTheAccountsLongPositionBeforeAnyOrderGoesOut() throws Exception {
		ErrorCodes ibm = stock();
		Order incomeBuy = order(ibm, "U2", "Income", '1', 5);
		Host host = new Host();
		OrderAggregator aggregator = new OrderAggregator(host);
		aggregator.insertOrders(new ArrayList(List.of(incomeBuy)));
		Map crosses = new HashMap();
		ContractAccountKey key = new ContractAccountKey(8314, "U2");
		crosses.put(key, 8);

		aggregator.aggregate(crosses);
		SwingUtilities.invokeAndWait(() -> { });

		assertEquals(0, incomeBuy.getQuantity());
		assertEquals(3, crosses.get(key));
		assertTrue(host.aggregated.isEmpty());
		PositionTransfer position = (PositionTransfer) host.transfers.get(0);
		assertEquals("Income", position.getCategory());
		assertEquals("Core", position.getOtherCategory());
		assertEquals(5, position.getQuantity());
	}

	@Test
	void ordersOfTwoAccountsGoOutAsOneAllocatedOrderOnlyOnceCommitted() throws Exception {
		ErrorCodes ibm = stock();
		Order first = order(ibm, "U1", "Growth", '1', 3);
		Order second = order(ibm, "U2", "Growth", '1', 2);
		Host host = new Host();
		OrderAggregator aggregator = new OrderAggregator(host);
		aggregator.insertOrders(Arrays.asList(first, second));

		// a commit before the aggregation is refused
		aggregator.commit(ModelsInvestmentInstance.ActionType.Transmit);
		SwingUtilities.invokeAndWait(() -> { });
		assertEquals(null, host.action);

		aggregator.aggregate(new HashMap());
		// orders inserted after the aggregation are dropped
		aggregator.insertOrders(List.of(order(ibm, "U3", "Growth", '1', 9)));
		aggregator.commit(ModelsInvestmentInstance.ActionType.Cancel);
		SwingUtilities.invokeAndWait(() -> { });

		assertEquals(List.of(first), host.committed);
		assertEquals(ModelsInvestmentInstance.ActionType.Cancel, host.action);
		assertEquals(5, first.getQuantity());
		assertEquals(ClientApplication.getInstance().getGroupAccountName() == null ? "" : ClientApplication.getInstance().getGroupAccountName(),
				first.getAccount().getAccount());
		List allocations = first.getAllocationProfile().getAllocations();
		assertEquals(2, allocations.size());
		assertEquals("U1", ((Allocation) allocations.get(0)).getAccountName());
		assertEquals(3, ((Allocation) allocations.get(0)).getQuantity());
		assertEquals("U2", ((Allocation) allocations.get(1)).getAccountName());
		assertEquals(2, ((Allocation) allocations.get(1)).getQuantity());
		assertTrue(host.transfers.isEmpty());
	}
}
