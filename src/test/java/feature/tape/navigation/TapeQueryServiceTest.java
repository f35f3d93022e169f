package feature.tape.navigation;

import static jclient.StandInServer.waitUntil;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import feature.tape.data.TapeTickData;
import jclient.ClientApplication;
import jclient.ClientRecord;
import jclient.StandInServer;
import jconnection.ControlConnection;
import jconnection.service.ServiceConnection;
import jfix.SecurityType;

/** A tape asks its pages of ticks through the tape query service the program's services name. */
class TapeQueryServiceTest {

	@Test
	void aTapeForAContractShowsTheTicksTheServerComputedForTheAskedRange() throws Exception {
		if (ClientApplication.getInstance().getSettings() == null) {
			ClientApplication.getInstance().register(belvalio.Settings.class, new belvalio.Settings());
		}
		try (StandInServer server = new StandInServer()) {
			ControlConnection control = server.connect();
			ServiceConnection md = control.startMarketData();
			waitUntil(md::hasActiveConnection, 10000);
			ClientRecord contract = new ClientRecord();
			contract.setSecurityType(SecurityType.STK);
			contract.setSymbol("IBM");
			TapeChartController tape = new TapeChartController();
			long asked = System.currentTimeMillis();
			tape.setContract(contract);
			waitUntil(() -> !tape.getTicksFor(contract).isEmpty(), 10000);
			List rows = tape.getTicksFor(contract);
			long previous = 0;
			for (Object o : rows) {
				TapeTickData row = (TapeTickData) o;
				assertTrue(row.getTime() <= asked + 1000 && row.getTime() > asked - 200 * 1000L, "a tick of the asked range");
				assertTrue(row.getTime() >= previous, "oldest first");
				previous = row.getTime();
			}
			assertTrue(ClientApplication.getInstance().getServices().lookup("HMDSTapeInterface") instanceof feature.tape.query.TapeQueryBuilder);
			tape.destroy();
		}
	}

	private static java.util.Set<String> page(TapeChartController tape, ClientRecord contract, veldaren.plaf.buttons.NavigationDirection way) throws Exception {
		List before = tape.getTicksFor(contract);
		if (way != null) {
			tape.navigate(way);
		}
		waitUntil(() -> !tape.isLoading() && !tape.getTicksFor(contract).isEmpty() && (way == null || !tape.getTicksFor(contract).equals(before)), 10000);
		java.util.Set<String> rows = new java.util.HashSet<String>();
		for (Object o : tape.getTicksFor(contract)) {
			TapeTickData row = (TapeTickData) o;
			rows.add(row.getTime() + " " + row.getPrice() + " " + row.getSize());
		}
		return rows;
	}

	/** The server computes each range's ticks afresh, so a page seen again shows the same ticks only when it comes from the cache. */
	@Test
	void aPageSeenBeforeComesBackFromTheCache() throws Exception {
		if (ClientApplication.getInstance().getSettings() == null) {
			ClientApplication.getInstance().register(belvalio.Settings.class, new belvalio.Settings());
		}
		try (StandInServer server = new StandInServer()) {
			ControlConnection control = server.connect();
			ServiceConnection md = control.startMarketData();
			waitUntil(md::hasActiveConnection, 10000);
			ClientRecord contract = new ClientRecord();
			contract.setSecurityType(SecurityType.STK);
			contract.setSymbol("MSFT");
			TapeChartController tape = new TapeChartController();
			tape.setContract(contract);
			java.util.Set<String> seen = new java.util.HashSet<String>(page(tape, contract, null));
			seen.addAll(page(tape, contract, veldaren.plaf.buttons.NavigationDirection.BACKWARD));
			seen.addAll(page(tape, contract, veldaren.plaf.buttons.NavigationDirection.BACKWARD));
			page(tape, contract, veldaren.plaf.buttons.NavigationDirection.FORWARD);
			java.util.Set<String> again = page(tape, contract, veldaren.plaf.buttons.NavigationDirection.BACKWARD);
			again.removeAll(seen);
			assertTrue(again.isEmpty(), "ticks the cache did not hold: " + again);
			tape.destroy();
		}
	}
}
