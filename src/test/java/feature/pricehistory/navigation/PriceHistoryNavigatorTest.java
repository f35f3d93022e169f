package feature.pricehistory.navigation;

import static jclient.StandInServer.waitUntil;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;

import feature.pricehistory.PriceHistoryEntry;
import jclient.ClientApplication;
import jclient.ClientRecord;
import jclient.StandInServer;
import jconnection.ControlConnection;
import jconnection.service.ServiceConnection;
import jfix.SecurityType;
import veldaren.plaf.buttons.NavigationDirection;

/** A contract's price history: pages of daily bars from the server, back and forward, and the CSV export. */
class PriceHistoryNavigatorTest {

	private static long first(List entries) {
		return ((PriceHistoryEntry) entries.get(0)).getTime();
	}

	@Test
	void aContractsDaysComePageByPageAndExportToCsv() throws Exception {
		if (ClientApplication.getInstance().getSettings() == null)
			ClientApplication.getInstance().register(belvalio.Settings.class, new belvalio.Settings());
		try (StandInServer server = new StandInServer()) {
			ControlConnection control = server.connect();
			ServiceConnection md = control.startMarketData();
			waitUntil(md::hasActiveConnection, 10000);
			ClientRecord contract = new ClientRecord();
			contract.setSecurityType(SecurityType.STK);
			contract.setSymbol("IBM");
			PriceHistoryNavigator navigator = new PriceHistoryNavigator();
			navigator.setCurrentContract(contract);
			waitUntil(() -> navigator.getEntriesForContract(contract).size() == PriceHistoryStore.DEFAULT_BUFFER_SIZE, 10000);
			List page = navigator.getEntriesForContract(contract);
			for (int i = 1; i < page.size(); i++) {
				PriceHistoryEntry day = (PriceHistoryEntry) page.get(i);
				assertEquals(86400000L, day.getTime() - ((PriceHistoryEntry) page.get(i - 1)).getTime(), "one row a day, oldest first");
				assertTrue(day.getLow() <= Math.min(day.getOpen(), day.getClose()) && day.getHigh() >= Math.max(day.getOpen(), day.getClose()));
			}
			long top = first(page);
			java.util.Map<String, Long> volumes = new java.util.HashMap<String, Long>();
			for (Object day : page)
				volumes.put(((PriceHistoryEntry) day).getDate(), ((PriceHistoryEntry) day).getVolume());

			Thread.sleep(600);
			assertTrue(navigator.canNavigate(NavigationDirection.BACKWARD));
			navigator.navigate(NavigationDirection.BACKWARD);
			waitUntil(() -> {
				List back = navigator.getEntriesForContract(contract);
				return back.size() == PriceHistoryStore.DEFAULT_BUFFER_SIZE && first(back) < top;
			}, 10000);
			List back = navigator.getEntriesForContract(contract);
			assertEquals(top - 86400000L, ((PriceHistoryEntry) back.get(back.size() - 1)).getTime(), "the page before ends the day before");
			// another page back, then forward: the first page back again
			long backTop = first(back);
			Thread.sleep(600);
			navigator.navigate(NavigationDirection.BACKWARD);
			waitUntil(() -> {
				List older = navigator.getEntriesForContract(contract);
				return older.size() == PriceHistoryStore.DEFAULT_BUFFER_SIZE && first(older) < backTop;
			}, 10000);
			Thread.sleep(600);
			assertTrue(navigator.canNavigate(NavigationDirection.FORWARD));
			navigator.navigate(NavigationDirection.FORWARD);
			waitUntil(() -> {
				List forward = navigator.getEntriesForContract(contract);
				return forward.size() == PriceHistoryStore.DEFAULT_BUFFER_SIZE && first(forward) >= backTop;
			}, 10000);
			List forward = navigator.getEntriesForContract(contract);
			assertEquals(backTop, first(forward), "forward from the second page back shows the first page back");
			assertEquals(top - 86400000L, ((PriceHistoryEntry) forward.get(forward.size() - 1)).getTime());

			File csv = File.createTempFile("prices", ".csv");
			csv.deleteOnExit();
			csv.delete();
			long now = System.currentTimeMillis();
			navigator.queryHistory(now - 5 * 86400000L, now, csv.getPath(), null);
			waitUntil(csv::exists, 10000);
			waitUntil(() -> {
				try {
					return Files.readAllLines(csv.toPath()).size() >= 7;
				} catch (java.io.IOException e) {
					return false;
				}
			}, 5000);
			List<String> lines = Files.readAllLines(csv.toPath());
			assertEquals("Date,Open,Close,High,Low,Volume,RTH", lines.get(0));
			assertEquals(7, lines.size(), "the start day to the end day, both included");
			assertTrue(lines.get(1).matches("\\d{4}-\\d{2}-\\d{2},[\\d.,]+,\\d+,true"), lines.get(1));
			// a day's bar is the same whichever query asks it: the export up to today (newest first) has the page's days before today
			for (String line : lines.subList(2, lines.size())) {
				String[] field = line.split(",");
				assertEquals(volumes.get(field[0]), Long.valueOf(field[field.length - 2]), line);
			}
			navigator.destroy();
		}
	}

	/** A price of a thousand or more is one field of the exported row, with a dot and no grouping comma. */
	@Test
	void anExportedPriceOfAThousandOrMoreIsOneField() throws Exception {
		PriceHistoryNavigator navigator = new PriceHistoryNavigator();
		PriceHistoryStore store = PriceHistoryNavigator.getQueryManager(navigator);
		File csv = File.createTempFile("prices", ".csv");
		csv.deleteOnExit();
		PriceExporter exporter = PriceHistoryStore.getExporter(store);
		exporter.begin(csv.getPath(), null, store.getLastExportSessionId());
		solleza.xml.Bar bar = new solleza.xml.Bar();
		bar.setDate("20261211");
		bar.setOpen(1234.5);
		exporter.addTicks(List.of(bar));
		exporter.notifyTicksAvailable();
		String[] field = Files.readAllLines(csv.toPath()).get(1).split(",", -1);
		assertEquals(7, field.length);
		assertEquals("1234.5", field[1]);
		navigator.destroy();
	}
}
