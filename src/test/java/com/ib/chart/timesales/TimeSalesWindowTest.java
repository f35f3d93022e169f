package com.ib.chart.timesales;

import static jclient.StandInServer.onEventThread;
import static jclient.StandInServer.waitUntil;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;

import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import jclient.ClientApplication;
import jclient.ClientRecord;
import jclient.StandInServer;
import jconnection.ControlConnection;
import jconnection.service.ServiceConnection;
import jfix.SecurityType;
import solleza.settings.ShowType;
import trader.common.factory.ContractWindowOpener;

/**
 * The time and sales window, opened by the plugin the View menu's Time item opens it through,
 * against the stand-in: the contract's trades of the last minutes and its live ones, newest first.
 */
class TimeSalesWindowTest {

	private static final String WINDOW = "com.ib.chart.timesales.gui.TimeSalesWindow";

	private static <T> T find(Container root, Class<T> type, String simpleName) {
		for (Component c : root.getComponents()) {
			if (type.isInstance(c) && (simpleName == null || c instanceof JTable && ((JTable) c).getModel().getClass().getSimpleName().equals(simpleName))) {
				return type.cast(c);
			}
			if (c instanceof Container) {
				T found = find((Container) c, type, simpleName);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static Container header(Container root) {
		for (Component c : root.getComponents()) {
			if (c.getClass().getSimpleName().equals("HeaderPanel"))
				return (Container) c;
			Container found = c instanceof Container ? header((Container) c) : null;
			if (found != null)
				return found;
		}
		return null;
	}

	private static java.util.List<String> labels(Container root) {
		java.util.List<String> texts = new java.util.ArrayList<>();
		for (Component c : root.getComponents()) {
			if (c instanceof javax.swing.JLabel)
				texts.add(((javax.swing.JLabel) c).getText());
			if (c instanceof Container)
				texts.addAll(labels((Container) c));
		}
		return texts;
	}

	private static Frame window() {
		for (Frame f : Frame.getFrames()) {
			if (f.isShowing() && f.getClass().getName().equals(WINDOW)) {
				return f;
			}
		}
		return null;
	}

	private static JTable table() {
		Frame f = window();
		return f == null ? null : find(f, JTable.class, "LiveTableModel");
	}

	private static Tick2 row(int i) {
		return (Tick2) ((TimeSalesTableModel) table().getModel()).getRowAt(i, 0);
	}

	private static ClientRecord open(StandInServer server, String symbol) throws Exception {
		if (ClientApplication.getInstance().getSettings() == null)
			ClientApplication.getInstance().register(belvalio.Settings.class, new belvalio.Settings());
		ControlConnection control = server.connect();
		ServiceConnection md = control.startMarketData();
		waitUntil(md::hasActiveConnection, 10000);
		ClientRecord contract = new ClientRecord();
		contract.setSecurityType(SecurityType.STK);
		contract.setSymbol(symbol);
		ContractWindowOpener opener = (ContractWindowOpener) ClientApplication.getInstance().load("TimeSalesWindowFactory");
		onEventThread(() -> {
			opener.show(contract, null);
			return null;
		});
		waitUntil(() -> table() != null && table().getRowCount() > 5, 15000);
		return contract;
	}

	@AfterEach
	void close() throws Exception {
		onEventThread(() -> {
			for (Frame f : Frame.getFrames()) {
				if (f.getClass().getName().equals(WINDOW)) {
					f.dispose();
				}
			}
			return null;
		});
	}

	/** Time & Sales with no quote monitor row selected: the window opens with no contract and no rows. */
	@Test
	void withNoContractTheWindowOpensEmpty() throws Exception {
		try (StandInServer server = new StandInServer()) {
			if (ClientApplication.getInstance().getSettings() == null)
				ClientApplication.getInstance().register(belvalio.Settings.class, new belvalio.Settings());
			ContractWindowOpener opener = (ContractWindowOpener) ClientApplication.getInstance().load("TimeSalesWindowFactory");
			onEventThread(() -> {
				opener.show(jclient.ErrorCodes.NONE, null);
				return null;
			});
			waitUntil(() -> table() != null, 10000);
			assertTrue(table().getRowCount() == 0 && !window().getTitle().contains("["), window().getTitle());
		}
	}

	@Test
	void theWindowShowsTheTradesNewestFirstAddsTheLiveOnesAndTurnsThemOver() throws Exception {
		try (StandInServer server = new StandInServer()) {
			long opened = System.currentTimeMillis();
			open(server, "IBM");
			assertTrue(window().getTitle().startsWith("IBM"), window().getTitle());
			assertTrue(onEventThread(() -> labels(header(window())).contains("IBM")), "the header names the contract");
			assertTrue(row(0).getTime() >= row(1).getTime(), "newest first");
			// the trades before the window opened (under load the first live ones may come before them)
			waitUntil(() -> row(table().getRowCount() - 1).getTime() < opened, 15000);
			waitUntil(() -> row(0).getTime() > opened + 1000 && Tick2.isTradeType(row(0).getTickType()), 10000);
			assertTrue(row(0).getSize() > 0, "a live trade carries its size");
			Tick2 live = row(0);
			assertTrue(live.getBidPriceAttribute() > 0 && live.getBidPriceAttribute() < live.getAskPriceAttribute() && live.getAskPriceAttribute() < 1e9, "a live trade carries the quote at it");

			Frame frame = window();
			onEventThread(() -> {
				frame.getClass().getMethod("onReverse").invoke(frame);
				return null;
			});
			assertTrue(row(0).getTime() <= row(1).getTime(), "oldest first once reversed");
		}
	}

	private static Tick2 row(com.ib.chart.timesales.gui.TimeSalesWindow w, int i) {
		JTable t = find(w, JTable.class, "LiveTableModel");
		return (Tick2) ((TimeSalesTableModel) t.getModel()).getRowAt(i, 0);
	}

	private static int rows(com.ib.chart.timesales.gui.TimeSalesWindow w) {
		return find(w, JTable.class, "LiveTableModel").getRowCount();
	}

	private static String zone(com.ib.chart.timesales.gui.TimeSalesWindow w) throws Exception {
		java.lang.reflect.Field f = w.getClass().getDeclaredField("timeFormat");
		f.setAccessible(true);
		return ((java.text.DateFormat) f.get(w)).getTimeZone().getID();
	}

	private static TimeNavigator navigator(com.ib.chart.timesales.gui.TimeSalesWindow w) throws Exception {
		java.lang.reflect.Field f = w.getClass().getDeclaredField("navigator");
		f.setAccessible(true);
		return (TimeNavigator) f.get(w);
	}

	/** The live range begins at the time, as it does after being live since then. */
	private static void liveSince(TimeNavigator navigator, long time) throws Exception {
		java.lang.reflect.Field from = TimeNavigator.class.getDeclaredField("from");
		from.setAccessible(true);
		from.setLong(navigator, time);
	}

	/** A page shows every tick of its range: an hour of the stand-in's ticks (one every few seconds) down to its first seconds. */
	@Test
	void aPageShowsTheTicksOfItsWholeRange() throws Exception {
		try (StandInServer server = new StandInServer()) {
			open(server, "IBM");
			com.ib.chart.timesales.gui.TimeSalesWindow w = (com.ib.chart.timesales.gui.TimeSalesWindow) window();
			TimeNavigator navigator = navigator(w);
			long end = System.currentTimeMillis() - 600000L;
			long start = end - 3600000L;
			// the window's range set as a chart's range sets it (setTimeRange)
			onEventThread(() -> {
				navigator.setStart(start);
				navigator.setEnd(end);
				navigator.onChartRequest();
				return null;
			});
			waitUntil(() -> rows(w) > 5 && row(w, 0).getTime() <= end, 15000);
			assertTrue(row(w, rows(w) - 1).getTime() < start + 10000L, "the oldest row " + (row(w, rows(w) - 1).getTime() - start) + " ms after the start");
		}
	}

	/** Previous while live an hour goes one span back from now, not one span back from where the live range began. */
	@Test
	void previousAfterAnHourLiveGoesBackOneSpan() throws Exception {
		try (StandInServer server = new StandInServer()) {
			open(server, "IBM");
			com.ib.chart.timesales.gui.TimeSalesWindow w = (com.ib.chart.timesales.gui.TimeSalesWindow) window();
			TimeNavigator navigator = navigator(w);
			long before = System.currentTimeMillis();
			onEventThread(() -> {
				liveSince(navigator, before - 3600000L);
				w.onPrevBar();
				return null;
			});
			assertTrue(navigator.getFrom() >= before - 2 * navigator.getSpan(), (before - navigator.getFrom()) + " ms back");
		}
	}

	/** Next while live an hour stays live, not a bar from where the live range began. */
	@Test
	void nextAfterAnHourLiveStaysLive() throws Exception {
		try (StandInServer server = new StandInServer()) {
			open(server, "IBM");
			com.ib.chart.timesales.gui.TimeSalesWindow w = (com.ib.chart.timesales.gui.TimeSalesWindow) window();
			TimeNavigator navigator = navigator(w);
			onEventThread(() -> {
				liveSince(navigator, System.currentTimeMillis() - 3600000L);
				w.onNextBar();
				return null;
			});
			assertTrue(navigator.isLive(), "a past bar " + (System.currentTimeMillis() - navigator.getFrom()) + " ms back");
		}
	}

	/** Time & Sales of a contract (null: no row selected), through the pool of three windows. */
	private static com.ib.chart.timesales.gui.TimeSalesWindow show(DefaultTimeSales timeSales, String symbol) throws Exception {
		// the server's contract, with its conid, as a quote monitor row holds it
		java.util.concurrent.CompletableFuture<jclient.ErrorCodes> found = new java.util.concurrent.CompletableFuture<>();
		if (symbol != null)
			jclient.Session.current().contracts().lookup(symbol, null, null, null, new trader.common.data.ContractCallback() {
				public void onContract(jclient.ErrorCodes contract) { found.complete(contract); }
				public void onRejected(String reason) { found.complete(null); }
			}, false);
		jclient.ErrorCodes contract = symbol == null ? jclient.ErrorCodes.NONE : found.get(5, java.util.concurrent.TimeUnit.SECONDS);
		com.ib.chart.timesales.gui.TimeSalesWindow w = onEventThread(() -> timeSales.open(contract));
		if (symbol != null)
			waitUntil(() -> rows(w) > 5, 15000);
		return w;
	}

	/** A fourth contract takes over the oldest of the three windows: its trades, its exchange's zone, and Now stays with it. */
	@Test
	void aReusedWindowLoadsItsNewContractAndNoContractEmptiesIt() throws Exception {
		try (StandInServer server = new StandInServer()) {
			if (ClientApplication.getInstance().getSettings() == null)
				ClientApplication.getInstance().register(belvalio.Settings.class, new belvalio.Settings());
			ControlConnection control = server.connect();
			ServiceConnection md = control.startMarketData();
			waitUntil(md::hasActiveConnection, 10000);
			DefaultTimeSales timeSales = (DefaultTimeSales) ClientApplication.getInstance().load("TimeSalesWindowFactory");
			com.ib.chart.timesales.gui.TimeSalesWindow ibm = show(timeSales, "IBM");
			double ibmPrice = row(ibm, 0).getPrice();
			show(timeSales, "MSFT");
			show(timeSales, "SPY");
			com.ib.chart.timesales.gui.TimeSalesWindow aapl = show(timeSales, "AAPL");
			assertTrue(aapl == ibm && aapl.getTitle().startsWith("AAPL"), aapl.getTitle());
			// the rows are AAPL's trades (its price is far from IBM's), in New York time once its session came
			waitUntil(() -> {
				for (int i = 0; i < rows(aapl); i++)
					if (Math.abs(row(aapl, i).getPrice() - ibmPrice) < ibmPrice * 0.2)
						return false;
				return rows(aapl) > 5;
			}, 15000);
			waitUntil(() -> {
				try {
					return "America/New_York".equals(zone(aapl));
				} catch (Exception e) {
					return false;
				}
			}, 10000);

			// with no row selected the oldest window (MSFT's) is emptied whole: no title, no rows
			com.ib.chart.timesales.gui.TimeSalesWindow empty = show(timeSales, null);
			assertTrue(onEventThread(() -> !empty.getTitle().contains("MSFT")), empty.getTitle());
			waitUntil(() -> rows(empty) == 0, 10000);
			Thread.sleep(3000);
			assertTrue(rows(empty) == 0, "no trades stream into the emptied window");
		}
	}

	/** A chart's range opens time and sales in the chart's zone, not the exchange's. */
	@Test
	void aRangeFromAChartShowsItsTimesInTheChartsZone() throws Exception {
		try (StandInServer server = new StandInServer()) {
			open(server, "IBM");
			jclient.ErrorCodes ibm = ((com.ib.chart.timesales.gui.TimeSalesWindow) window()).getInstrument();
			DefaultTimeSales timeSales = (DefaultTimeSales) ClientApplication.getInstance().load("TimeSalesWindowFactory");
			long end = System.currentTimeMillis();
			com.ib.chart.timesales.gui.TimeSalesWindow w = (com.ib.chart.timesales.gui.TimeSalesWindow) onEventThread(() -> timeSales.createFrame(null, null, null, null, ibm, java.util.TimeZone.getTimeZone("Asia/Tokyo"), end - 3600000L, end, 0L));
			Thread.sleep(2000);
			assertTrue("Asia/Tokyo".equals(onEventThread(() -> zone(w))), zone(w));
		}
	}

	/** A settings change loads each window again with one tick query, not a query, its cancel and another. */
	@Test
	void aSettingsChangeAsksEachTickQueryOnce() throws Exception {
		try (StandInServer server = new StandInServer()) {
			open(server, "IBM");
			Thread.sleep(500);
			// the stand-in logs what it receives to the standard output
			java.io.PrintStream out = System.out;
			java.io.ByteArrayOutputStream seen = new java.io.ByteArrayOutputStream();
			System.setOut(new java.io.PrintStream(seen, true));
			try {
				((jhmds.settings.TimeSalesConfig.Notifier) ChartFactory.getConfig().getChangeNotifier()).fireChanged();
				Thread.sleep(2500);
			} finally {
				System.setOut(out);
			}
			String log = seen.toString();
			assertTrue(log.split("35=HQ", -1).length == 2 && !log.contains("35=HC"), log);
		}
	}

	@Test
	void midpointInTheSettingsShowsTheMidpoints() throws Exception {
		try (StandInServer server = new StandInServer()) {
			if (ClientApplication.getInstance().getSettings() == null)
				ClientApplication.getInstance().register(belvalio.Settings.class, new belvalio.Settings());
			jhmds.settings.ChartWindowConfig defaults = ClientApplication.getInstance().getSettings().getChartSettings().getWindowDefaults();
			String before = defaults.getShowType();
			defaults.setShowType(ShowType.MIDPOINT);
			try {
				open(server, "AAPL");
				int midpoints = 0;
				for (int i = 0; i < table().getRowCount(); i++)
					midpoints += row(i).getTickType() == Tick2.TYPE_MIDPOINT ? 1 : 0;
				assertTrue(midpoints > 5, "midpoint rows " + midpoints);
				// the Last column of the default columns shows each midpoint row's midpoint
				String shown = onEventThread(() -> {
					JTable t = table();
					TimeSalesTableModel model = (TimeSalesTableModel) t.getModel();
					for (int r = 0; r < t.getRowCount(); r++) {
						if (row(r).getTickType() != Tick2.TYPE_MIDPOINT)
							continue;
						for (int c = 0; c < t.getColumnCount(); c++) {
							if (model.getColumn(t.convertColumnIndexToModel(c), r) instanceof com.ib.chart.timesales.columns.LastPriceColumn) {
								Component cell = t.prepareRenderer(t.getCellRenderer(r, c), r, c);
								return ((javax.swing.JLabel) cell).getText() + " = " + row(r).getMidpoint();
							}
						}
					}
					return "no Last column";
				});
				String[] parts = shown.split(" = ");
				assertTrue(parts.length == 2 && parts[0].matches("[0-9.,]+") && Double.parseDouble(parts[0].replace(",", "")) == Double.parseDouble(parts[1]), shown);
			} finally {
				defaults.setShowType(before);
			}
		}
	}

	@Test
	void bidAskInTheSettingsShowsTheQuotesInsteadOfTheTrades() throws Exception {
		try (StandInServer server = new StandInServer()) {
			if (ClientApplication.getInstance().getSettings() == null)
				ClientApplication.getInstance().register(belvalio.Settings.class, new belvalio.Settings());
			jhmds.settings.ChartWindowConfig defaults = ClientApplication.getInstance().getSettings().getChartSettings().getWindowDefaults();
			String before = defaults.getShowType();
			defaults.setShowType(ShowType.BID_ASK);
			try {
				open(server, "MSFT");
				waitUntil(() -> {
					int bids = 0, asks = 0;
					for (int i = 0; i < table().getRowCount(); i++) {
						bids += row(i).getTickType() == Tick2.TYPE_BID ? 1 : 0;
						asks += row(i).getTickType() == Tick2.TYPE_ASK ? 1 : 0;
					}
					return bids > 5 && asks > 5;
				}, 10000);
				for (int i = 1; i < table().getRowCount(); i++)
					assertTrue(row(i - 1).getTime() >= row(i).getTime(), "the bids and asks in time order, newest first");
			} finally {
				defaults.setShowType(before);
			}
		}
	}
}
