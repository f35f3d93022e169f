package portfolio.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import investment.analysis.Position2;
import jalrotor.def.AccountSpec;
import jalrotor.models.ModelCallback;
import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.OrderCreator;
import jfa.models.Model;
import jfa.models.PositionTarget;
import jfix.SecurityType;
import jfix.Transfer;
import jsecdef.SecurityDefinition;
import trader.cm.TradeManager;
import trader.order.OrderSource;

/** A plan for one account's investment in a model, or its withdrawal from it. */
class ModelRebalancerTest {

	static final ErrorCodes IBM = stock(8314, "IBM", 100);

	/** Serves the account's and the model's portfolios and prices the contracts at 100. */
	static class Session implements ModelSession {
		final Map portfolios = new HashMap();
		final CountDownLatch ready = new CountDownLatch(1);
		OrderPlacer placer;

		public int getClientId() {
			return 1;
		}

		public String getDescription() {
			return "test";
		}

		public OrderSource source() {
			return OrderSource.REBALANCE;
		}

		public void subscribeCashLedger(AccountSpec account, ModelCallback callback) {
			callback.execute(new AccountGroup(account, "cash"));
		}

		public void subscribePortfolio(AccountSpec account, ModelCallback callback) {
			callback.execute(portfolios.get(account.getAccountId()));
		}

		public void subscribeMarketData(ErrorCodes contract) {
		}

		public double getPrice(ErrorCodes contract) {
			return 100;
		}

		public void add(ErrorCodes contract) {
		}

		public void onPlanReady(ModelRebalancer rebalancer, OrderPlacer placer) {
			this.placer = placer;
			ready.countDown();
		}
	}

	@BeforeAll
	static void session() {
		ClientApplication app = ClientApplication.getInstance();
		app.register(belvalio.Settings.class, new belvalio.Settings());
		app.register(TradeManager.class, new TradeManager("DU1000", "DU9999", "USD"));
		Model growth = new Model();
		growth.setName("Growth");
		growth.setTargets(Arrays.asList(new PositionTarget[] { new PositionTarget("8314", 50) }));
		app.getAdvisorManager().getModels().add(growth);
	}

	static ErrorCodes stock(int conid, String symbol, double price) {
		SecurityDefinition def = new SecurityDefinition();
		def.setConid(conid);
		def.setSymbol(symbol);
		def.setCurrency("USD");
		def.setExchange("SMART");
		def.setSecType(SecurityType.STOCK);
		def.setMultiplier("1");
		ErrorCodes contract = new ErrorCodes();
		contract.setDefinition(def);
		contract.getMarketData().setLast(price);
		return contract;
	}

	/** A portfolio holding shares of IBM and cash. */
	static ResearchView portfolio(String account, int shares, double cash) {
		ResearchView view = new ResearchView(new AccountSpec(account, "Growth"));
		if (shares != 0) {
			Position2 position = new Position2(8314, shares);
			position.setContract(IBM);
			view.addPosition(position, shares * 100.0);
		}
		view.setCash(cash);
		return view;
	}

	static Session plan(int accountShares, double accountCash, double amount) throws InterruptedException {
		Session session = new Session();
		session.portfolios.put("DU9999", portfolio("DU9999", 100, 10000));
		session.portfolios.put("DU1000", portfolio("DU1000", accountShares, accountCash));
		ModelRebalancer rebalancer = new ModelRebalancer(session, new AccountSpec("DU1000", "Growth"), amount, false, false);
		// the server's answer to the contract request of the model's target
		assertEquals(Arrays.asList(new Integer[] { Integer.valueOf(8314) }), new java.util.ArrayList(ModelRebalancer.getPendingConids(rebalancer).keySet()));
		new ContractRequestCallback(rebalancer, Integer.valueOf(8314)).onContract(IBM);
		// and to the request for the contract's value in the base currency (35=DW), which an investment by weights waits for
		ClientApplication.getInstance().getAccountManager().getPortfolioModel().onDlv(8314, 100);
		assertTrue(session.ready.await(10, TimeUnit.SECONDS));
		return session;
	}

	@Test
	void investBuysTheModelWeightAndMovesTheCashFromCore() throws Exception {
		OrderPlacer placer = plan(0, 0, 10000).placer;

		// 50% of the 10,000 invested at 100 a share
		assertEquals(1, placer.getOrders().size());
		OrderCreator order = (OrderCreator) placer.getOrders().get(0);
		assertEquals(50, order.getQuantity());
		assertEquals('1', order.getSide());
		Transfer cash = placer.getCashTransfer();
		assertEquals("Core", cash.getOtherCategory());
		assertEquals("Growth", cash.getCategory());
		assertEquals(10000, cash.getQuantity(), 0.001);
		// the account takes the model's 100 shares in the share of the investment in the model's 20,000
		PositionUpdate update = (PositionUpdate) placer.getPositionUpdates().get(0);
		assertTrue(update.toString().endsWith("from 0 to 50"), update.toString());
	}

	@Test
	void withdrawalMovesTheAccountsShareBackToCore() throws Exception {
		OrderPlacer placer = plan(40, 4000, -2000).placer;

		// IBM is half of the account's 8,000, so half of the withdrawal comes out of it: 10 shares back to Core
		assertFalse(placer.isDeleteModel());
		Transfer shares = (Transfer) placer.getTransfers().get(0);
		assertEquals("Core", shares.getCategory());
		assertEquals(IBM, shares.getContract());
		assertEquals(10, shares.getQuantity(), 0.001);
		assertEquals('2', ((OrderCreator) placer.getOrders().get(0)).getSide());
		assertEquals(2000, placer.getCashTransfer().getQuantity(), 0.001);
		assertEquals("Core", placer.getCashTransfer().getCategory());
	}

	@Test
	void withdrawalLeavingLessThanTheMinimumDeletesTheModel() throws Exception {
		OrderPlacer placer = plan(40, 4000, -7995).placer;

		assertTrue(placer.isDeleteModel());
		assertNotNull(placer.getOrders().get(0));
		assertEquals(40, ((OrderCreator) placer.getOrders().get(0)).getQuantity());
		assertEquals('2', ((OrderCreator) placer.getOrders().get(0)).getSide());
		List updates = placer.getPositionUpdates();
		assertTrue(updates.get(0).toString().endsWith("from 0 to -40"), updates.get(0).toString());
	}
}
