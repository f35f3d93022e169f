package trader.rebalance.data;

import static jclient.StandInServer.waitUntil;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import jalrotor.AccountListenerAdapter;
import jalrotor.AccountValue;
import jalrotor.def.AccountSpec;
import jalrotor.summary.AccountSummary;
import jclient.AccountSubscriptionManager;
import jclient.ClientApplication;
import jclient.Session;
import jclient.StandInServer;
import jconnection.ControlConnection;
import jconnection.service.ServiceConnection;
import obtator.jconnection.DisconnectReason;
import talrenex.AccountGroupSpec;
import trader.cm.TradeManager;

class RebalanceDataTest {

	private final ClientApplication app = ClientApplication.getInstance();

	@Test
	void cashIsConvertedToTheBaseCurrencyAtTheServersRate() throws Exception {
		try (StandInServer server = new StandInServer()) {
			ControlConnection control = server.connect();
			app.register(TradeManager.class, new TradeManager("DU2001", null, "USD"));
			ServiceConnection connection = control.startMarketData();
			try {
				waitUntil(connection::hasActiveConnection, 10000);
				new AccountSubscriptionManager(Session.current()).subscribeAccountByName("DU2001", false);
				waitUntil(() -> app.getAccountInfo().getCashBalances("DU2001").size() == 2, 5000);

				RebalanceData data = new RebalanceData();
				assertEquals(1000.0, data.getConvertedValue("USD", "DU2001"));
				// 500 EUR at 1.08
				assertEquals(540.0, data.getConvertedValue("EUR", "DU2001"), 1e-9);
				// no cash in the currency: not known, and not converted
				assertEquals(Double.MAX_VALUE, data.getConvertedValue("JPY", "DU2001"));
				// a currency whose rate is not known keeps its amount
				app.register(TradeManager.class, new TradeManager("DU2001", null, "CHF"));
				assertEquals(500.0, data.getConvertedValue("EUR", "DU2001"));
			} finally {
				connection.stop(DisconnectReason.DISCONNECT_BY_DESIGN);
				app.register(TradeManager.class, null);
			}
		}
	}

	@Test
	void theTotalOfAGroupIsKnownOnlyWhenEveryAccountsNetLiquidationIs() {
		app.register(TradeManager.class, new TradeManager("DU1000", null, "USD"));
		try {
			app.getTradeManager().setRate("EUR", 1.1);
			RebalanceData data = new RebalanceData();
			data.loadEntries(new AccountValue[] {
					new AccountValue("1", new AccountSpec("DU1000"), "NetLiquidation", "1000", "USD"),
					new AccountValue("1", new AccountSpec("DU2000"), "NetLiquidation", "500", "EUR"),
					new AccountValue("1", new AccountSpec("DU2000"), "TotalCashValue", "99", "USD") });
			assertEquals(500.0, data.getEntry("DU2000").getAmount());
			assertEquals(1550.0, data.getTotalValue(new AccountGroupSpec("g", null, null, List.of("DU1000", "DU2000"))), 1e-9);
			assertEquals(Double.MAX_VALUE, data.getTotalValue(new AccountGroupSpec("g", null, null, List.of("DU1000", "DU3000"))));
			assertEquals(0.0, data.getTotalValue(new AccountGroupSpec("g", null, null, List.of())));
		} finally {
			app.register(TradeManager.class, null);
		}
	}

	@Test
	void aSummaryRequestTellsTheValuesOfTheAccountsAsked() {
		List<AccountValue> told = new ArrayList<AccountValue>();
		AccountListenerAdapter listener = new AccountListenerAdapter() {
			public void onAccountValues(AccountValue[] values) {
				told.addAll(List.of(values));
			}
		};
		app.register(AccountSpec.class, new AccountSpec("DU1000"));
		AccountSummary summary = new AccountSummary();
		summary.subscribe(AccountSpec.DEFAULT, List.of("Account"));
		app.getAccountNotifier().addListener(listener);
		try {
			summary.request(Set.of("DU1000"));
			assertEquals(1, told.size());
			assertEquals("DU1000", told.get(0).getAccount().getId());
			assertEquals("DU1000", told.get(0).getValue());
			// no values are known of another account
			summary.request(Set.of("DU2000"));
			assertEquals(1, told.size());
		} finally {
			app.getAccountNotifier().removeListener(listener);
			app.register(AccountSpec.class, null);
		}
	}
}
