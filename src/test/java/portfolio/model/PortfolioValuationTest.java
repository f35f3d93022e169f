package portfolio.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import investment.analysis.Position2;
import jalrotor.CashBalance;
import jalrotor.def.AccountSpec;
import jclient.ClientApplication;
import jclient.ErrorCodes;
import jfix.SecurityType;
import jsecdef.SecurityDefinition;
import portfolio.Portfolio;
import trader.cm.TradeManager;

/** An account valued in the base currency for an investment plan. */
class PortfolioValuationTest {

	static final AccountSpec ACCOUNT = new AccountSpec("DU2001", "Growth");

	@BeforeAll
	static void session() {
		ClientApplication app = ClientApplication.getInstance();
		app.register(belvalio.Settings.class, new belvalio.Settings());
		app.register(TradeManager.class, new TradeManager("DU1000", "DU1000", "USD"));
	}

	static ErrorCodes contract(int conid, String symbol, int multiplier) {
		SecurityDefinition def = new SecurityDefinition();
		def.setConid(conid);
		def.setSymbol(symbol);
		def.setCurrency("USD");
		def.setSecType(SecurityType.STOCK);
		def.setMultiplier(String.valueOf(multiplier));
		ErrorCodes contract = new ErrorCodes();
		contract.setDefinition(def);
		return contract;
	}

	static Position2 position(ErrorCodes contract, double quantity, double averageCost) {
		Position2 position = new Position2(contract.getConid(), quantity);
		position.setContract(contract);
		position.setSymbol(contract.getSymbol());
		position.setCurrency("USD");
		position.setSecurityType(SecurityType.STOCK);
		position.setPrice(averageCost);
		return position;
	}

	@Test
	void positionsAreValuedAtTheirLastPriceOrElseTheirCostAndTheBaseCashIsCounted() {
		ErrorCodes ibm = contract(8314, "IBM", 1);
		ibm.getQuote().onLast(100);
		ErrorCodes es = contract(11004968, "ES", 50);
		AccountGroup group = new AccountGroup(ACCOUNT, "Growth");
		group.addItem(new CashBalance(ACCOUNT, "USD", 1000));
		// the summary line in no currency and a balance of nothing add nothing
		group.addItem(new CashBalance(ACCOUNT, "BASE", 5000));
		group.addItems(Arrays.asList(position(ibm, 10, 90), position(es, 2, 4000)));
		List results = new ArrayList();
		InvestmentPlanner planner = new InvestmentPlanner(new Portfolio(null), new HashMap());

		PortfolioValuation valuation = new PortfolioValuation(group, planner, results::add);

		// nothing waits for a price or a currency pair, so the valuation is complete at once
		assertEquals(1, results.size());
		assertEquals(1000, valuation.getTotal(), 0.001);
		assertEquals(1000, valuation.getValue(Integer.valueOf(8314)), 0.001);
		assertEquals(2 * 4000 * 50, valuation.getValue(Integer.valueOf(11004968)), 0.001);
		assertEquals(0, valuation.getValue(Integer.valueOf(1)), 0.001);
		assertTrue(valuation.hasNonZeroValue());
		// as the plan reads it
		ResearchView view = ResearchView.of(valuation);
		assertEquals(1000 + 1000 + 400000, view.getTotalValue(), 0.001);
		assertEquals(10, view.getPosition(Integer.valueOf(8314)));
		// the orders are sized at the market price once it comes, not at the cost the valuation fell back to
		es.getQuote().onLast(4410.25);
		assertEquals(4410.25, planner.getPrice(es), 0.001);
	}

	@Test
	void aPositionWithNoPriceAtAllKeepsTheValuationOpen() {
		ErrorCodes unknown = contract(99, "XYZ", 1);
		AccountGroup group = new AccountGroup(ACCOUNT, "Growth");
		group.addItems(Arrays.asList(position(unknown, 5, Double.MAX_VALUE)));
		List results = new ArrayList();
		InvestmentPlanner planner = new InvestmentPlanner(new Portfolio(null), new HashMap());

		PortfolioValuation valuation = new PortfolioValuation(group, planner, results::add);

		assertTrue(results.isEmpty());
		assertEquals(1, valuation.unpricedRows.size());
		assertFalse(valuation.hasNonZeroValue());
		// its price comes
		((UnpricedContractListener) valuation.unpricedRows.get(0)).onPriced(20);
		assertEquals(100, valuation.getValue(Integer.valueOf(99)), 0.001);
	}

	/** A balance whose currency pair is known already answers while the rows are added: the plan gets them all. */
	@Test
	void aBalanceWhosePairIsKnownAlreadyLeavesThePlanEveryRow() {
		InvestmentPlanner planner = new InvestmentPlanner(new Portfolio(null), new HashMap());
		ErrorCodes pair = contract(12087792, "EUR", 1);
		pair.getMarketData().setMarkPrice(1.08);
		AccountSubscription.setConnection(planner.getInstance("EUR"), pair);
		AccountGroup group = new AccountGroup(ACCOUNT, "Growth");
		group.addItem(new CashBalance(ACCOUNT, "EUR", 500));
		group.addItem(new CashBalance(ACCOUNT, "USD", 1000));
		group.addItems(Arrays.asList(position(contract(8314, "IBM", 1), 10, 90)));
		List results = new ArrayList();

		new AccountLoader(planner).value(group, results::add);

		assertEquals(1, results.size());
		assertEquals(10, ((ResearchView) results.get(0)).getPosition(Integer.valueOf(8314)));
	}

	@Test
	void aPlanValuesThePositionsOnceTheirMarketPricesCameOrAfterPriceWaitMs() throws Exception {
		ErrorCodes ibm = contract(8314, "IBM", 1);
		ErrorCodes xyz = contract(99, "XYZ", 1);
		AccountLoader loader = new AccountLoader(new InvestmentPlanner(new Portfolio(null), new HashMap()));
		java.util.concurrent.CountDownLatch priced = new java.util.concurrent.CountDownLatch(1);
		java.util.concurrent.CountDownLatch late = new java.util.concurrent.CountDownLatch(1);
		long start = System.currentTimeMillis();

		loader.whenPriced(Arrays.asList(position(ibm, 10, 90)), priced::countDown);
		loader.whenPriced(Arrays.asList(position(xyz, 5, 20)), late::countDown);

		Thread.sleep(300);
		assertEquals(1, priced.getCount());
		ibm.getQuote().onLast(100);
		assertTrue(priced.await(1, java.util.concurrent.TimeUnit.SECONDS));
		// no price comes for XYZ: it is valued (at its cost) once the time is up
		assertTrue(late.await(AccountLoader.PRICE_WAIT_MS + 1000, java.util.concurrent.TimeUnit.MILLISECONDS));
		assertTrue(System.currentTimeMillis() - start >= AccountLoader.PRICE_WAIT_MS);
	}
}
