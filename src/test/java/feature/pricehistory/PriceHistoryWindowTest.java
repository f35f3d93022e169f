package feature.pricehistory;

import static jclient.StandInServer.onEventThread;
import static jclient.StandInServer.waitUntil;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import feature.tape.TapeDirection;
import jclient.ClientApplication;
import jclient.ClientRecord;
import jclient.StandInServer;
import jconnection.ControlConnection;
import jconnection.service.ServiceConnection;
import jfix.SecurityType;

/** The price history window, made by name as the application factory makes it, for a contract. */
class PriceHistoryWindowTest {

	private static <T> T find(Container root, Class<T> type) {
		for (Component c : root.getComponents()) {
			if (type.isInstance(c)) {
				return type.cast(c);
			}
			if (c instanceof Container) {
				T found = find((Container) c, type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static Frame window() {
		for (Frame f : Frame.getFrames()) {
			if (f.isShowing() && find(f, feature.pricehistory.ui.PriceHistoryDetailPanel.class) != null) {
				return f;
			}
		}
		return null;
	}

	/** Runs on the event thread, where the window changes its rows. */
	private static <T> T edt(java.util.concurrent.Callable<T> task) {
		try {
			return javax.swing.SwingUtilities.isEventDispatchThread() ? task.call() : onEventThread(task);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** The window's price history tables: the days' and today's row's. */
	private static List<JTable> tables(Container root, List<JTable> found) {
		for (Component c : root.getComponents()) {
			if (c instanceof feature.pricehistory.ui.PriceHistoryTable) {
				found.add((JTable) c);
			}
			if (c instanceof Container) {
				tables((Container) c, found);
			}
		}
		return found;
	}

	/** The day of the row, or -1 while the table is being filled again (a page asked afresh). */
	private static long day(JTable table, int row) {
		return edt(() -> {
			Object entry = ((jtable.basic.TableCellModel) table.getModel()).getRowAt(row, 0);
			return entry == null ? -1L : ((PriceHistoryEntry) entry).getTime();
		});
	}

	/** The first row's day less the second's, read at one time; 0 while the table has fewer than two rows. */
	private static long step(JTable table) {
		return edt(() -> table.getRowCount() < 2 ? 0L : day(table, 0) - day(table, 1));
	}

	/** Waits until the value is the one expected (or the deadline passes), then asserts it. */
	private static void assertSoon(Object expected, java.util.concurrent.Callable<Object> value, String message) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		Object got = edt(value);
		while (!expected.equals(got) && System.currentTimeMillis() < end) {
			Thread.sleep(50);
			got = edt(value);
		}
		assertEquals(expected, got, message);
	}

	/** A window a failed attempt left open would carry its state into the next attempt. */
	@AfterEach
	void closeWindows() throws Exception {
		onEventThread(() -> {
			for (Frame f : Frame.getFrames()) {
				if (find(f, feature.pricehistory.ui.PriceHistoryDetailPanel.class) != null) {
					f.dispose();
				}
			}
			return null;
		});
	}

	/** Opens the window for IBM as the quote monitor's Price History item does, and waits for its days. */
	private static PriceHistoryContext open(ClientRecord contract) throws Exception {
		if (ClientApplication.getInstance().getSettings() == null)
			ClientApplication.getInstance().register(belvalio.Settings.class, new belvalio.Settings());
		PriceHistoryWindowFactory factory = (PriceHistoryWindowFactory) ClientApplication.getInstance().load("PriceHistoryWindowFactory");
		onEventThread(() -> {
			factory.show(contract, null);
			return null;
		});
		waitUntil(() -> window() != null, 10000);
		JTable table = find(window(), feature.pricehistory.ui.PriceHistoryTable.class);
		waitUntil(() -> edt(() -> table.getRowCount() > 5), 10000);
		// the answer's events are handled before the rows are read
		onEventThread(() -> null);
		return find(window(), PriceHistoryPanel.class).getContext();
	}

	private static ClientRecord ibm(StandInServer server) throws Exception {
		ControlConnection control = server.connect();
		ServiceConnection md = control.startMarketData();
		waitUntil(md::hasActiveConnection, 10000);
		ClientRecord contract = new ClientRecord();
		contract.setSecurityType(SecurityType.STK);
		contract.setSymbol("IBM");
		return contract;
	}

	private static void close() throws Exception {
		onEventThread(() -> {
			window().dispose();
			return null;
		});
	}

	@Test
	void theWindowShowsTheContractsDaysNewestFirstTurnsThemOverAndTakesADroppedContract() throws Exception {
		try (StandInServer server = new StandInServer()) {
			PriceHistoryContext context = open(ibm(server));
			Frame frame = window();
			JTable table = find(frame, feature.pricehistory.ui.PriceHistoryTable.class);
			assertEquals("IBM", find(frame, veldaren.contract.ContractSelector.class).getText());
			assertSoon(86400000L, () -> step(table), "one row a day, newest on top");
			waitUntil(() -> context.getNavigator().getTodaysRow() != null, 10000);
			long today = jutils.MarketCalendar.today().getTimeInMillis();
			assertEquals(today, context.getNavigator().getTodaysRow().getMillis(), "today's bar is the framed row");
			assertSoon(today - 86400000L, () -> day(table, 0), "the table's days end the day before today");
			// today's row follows the live price: it is told again as the quote moves, with the new close
			java.util.concurrent.atomic.AtomicInteger told = new java.util.concurrent.atomic.AtomicInteger();
			java.util.Set<Double> closes = java.util.concurrent.ConcurrentHashMap.newKeySet();
			feature.tape.navigation.NavigationCallback callback = e -> {
				if (e.getEventType() == feature.tape.navigation.TapeNavigationEvent.EventType.TODAYS_ROW_UPDATED) {
					told.incrementAndGet();
					closes.add(context.getNavigator().getTodaysRow().getClose());
				}
			};
			context.getNavigator().addListener(callback);
			waitUntil(() -> told.get() > 3 && closes.size() > 1, 15000);
			context.getNavigator().removeListener(callback);
			// it keeps the day's high and low: a price past them, then the stand-in's next trade, leaves them there
			jclient.MarketData quote = context.getNavigator().getCurrentContract().marketData();
			PriceHistorySource before = context.getNavigator().getTodaysRow();
			quote.setLast(before.getHigh() + 1);
			double high = context.getNavigator().getTodaysRow().getHigh();
			quote.setLast(before.getLow() - 1);
			double low = context.getNavigator().getTodaysRow().getLow();
			waitUntil(() -> context.getNavigator().getTodaysRow().getClose() > low, 5000);
			PriceHistorySource after = context.getNavigator().getTodaysRow();
			assertTrue(after.getHigh() >= high && after.getLow() <= low, after.getHigh() + " " + after.getLow());
			assertEquals(before.getOpen(), after.getOpen(), "the open stays the server's");

			onEventThread(() -> {
				context.getActions().onReverse();
				return null;
			});
			waitUntil(() -> context.getNavigator().getDirection() == TapeDirection.BOTTOM_TO_TOP && step(table) < 0, 10000);
			// today's row goes below the days, over none of them
			assertSoon(true, () -> {
				JTable todays = tables(frame, new java.util.ArrayList<JTable>()).stream().filter(t -> t != table).findFirst().get();
				return javax.swing.SwingUtilities.convertPoint(todays, 0, 0, frame).y >= javax.swing.SwingUtilities.convertPoint(table, 0, table.getHeight(), frame).y;
			}, "today's row below the days");

			ClientRecord msft = new ClientRecord();
			msft.setSecurityType(SecurityType.STK);
			msft.setSymbol("MSFT");
			onEventThread(() -> table.getTransferHandler().importData(table,
					new trader.common.data.ContractTransferable(new jclient.ErrorCodes[] { msft }, pelbetec.selection.Context.UNKNOWN)));
			assertSoon("MSFT", () -> find(frame, veldaren.contract.ContractSelector.class).getText(), "a contract dropped on the table is shown");
			assertEquals(msft, context.getNavigator().getCurrentContract());

			ClientRecord aapl = new ClientRecord();
			aapl.setSecurityType(SecurityType.STK);
			aapl.setSymbol("AAPL");
			PriceHistoryWindowFactory factory = (PriceHistoryWindowFactory) ClientApplication.getInstance().load("PriceHistoryWindowFactory");
			onEventThread(() -> {
				factory.show(aapl, null);
				return null;
			});
			waitUntil(() -> aapl == context.getNavigator().getCurrentContract(), 10000);
			long open = java.util.Arrays.stream(Frame.getFrames())
					.filter(f -> f.isShowing() && find(f, feature.pricehistory.ui.PriceHistoryDetailPanel.class) != null).count();
			assertEquals(1, open, "the open window shows the next contract");
			close();
		}
	}

	/** A window kept in the layout comes back, at the next start's restore, with its contract; Price History... then shows in it. */
	@Test
	void aSavedWindowComesBackWithItsContractAndTheNextOpenShowsInIt(@org.junit.jupiter.api.io.TempDir java.nio.file.Path dir) throws Exception {
		try (StandInServer server = new StandInServer()) {
			ClientRecord ibm = ibm(server);
			ClientApplication.current().setValue("settingsDirectory", dir.toString());
			try {
				trader.tab.TabFrameFactory tabs = onEventThread(() -> trader.common.factory.ApplicationFactory.start("tester").getTabManager());
				open(ibm);
				onEventThread(() -> {
					tabs.saveSettings();
					return null;
				});
				close();
				onEventThread(() -> {
					tabs.restoreSettings(false);
					tabs.restoreWindows("Tabbed Window", new trader.tab.TabbedWindowRestorer(tabs, new java.util.LinkedList(), new java.util.LinkedList(), new java.util.LinkedList()));
					return null;
				});
				waitUntil(() -> window() != null, 10000);
				Frame frame = window();
				assertSoon("IBM", () -> find(frame, veldaren.contract.ContractSelector.class).getText(), "the restored window shows its contract");
				JTable table = find(frame, feature.pricehistory.ui.PriceHistoryTable.class);
				waitUntil(() -> edt(() -> table.getRowCount() > 5), 10000);

				ClientRecord msft = new ClientRecord();
				msft.setSecurityType(SecurityType.STK);
				msft.setSymbol("MSFT");
				PriceHistoryWindowFactory factory = (PriceHistoryWindowFactory) ClientApplication.getInstance().load("PriceHistoryWindowFactory");
				onEventThread(() -> {
					factory.show(msft, null);
					return null;
				});
				assertSoon("MSFT", () -> find(frame, veldaren.contract.ContractSelector.class).getText(), "the restored window shows the next contract");
				long open = java.util.Arrays.stream(Frame.getFrames())
						.filter(f -> f.isShowing() && find(f, feature.pricehistory.ui.PriceHistoryDetailPanel.class) != null).count();
				assertEquals(1, open, "no second window");
			} finally {
				onEventThread(() -> {
					if (jclient.MainWindow.getFrame() != null)
						jclient.MainWindow.getFrame().close(false);
					return null;
				});
				ClientApplication.current().setValue("settingsDirectory", null);
			}
		}
	}

	/** A contract dropped on a window of a window group goes to the group. */
	@Test
	void theContractDroppedGoesToTheWindowGroup() throws Exception {
		try (StandInServer server = new StandInServer()) {
			open(ibm(server));
			((trader.tab.TabbedFrame) window()).setGroup(belvalio.WindowGroup.GROUP_3);
			JTable table = find(window(), feature.pricehistory.ui.PriceHistoryTable.class);
			ClientRecord msft = new ClientRecord();
			msft.setSecurityType(SecurityType.STK);
			msft.setSymbol("MSFT");
			onEventThread(() -> table.getTransferHandler().importData(table,
					new trader.common.data.ContractTransferable(new jclient.ErrorCodes[] { msft }, pelbetec.selection.Context.UNKNOWN)));
			assertEquals(msft, feature.group.WindowGroupManager.getInstance().getGroupState(belvalio.WindowGroup.GROUP_3));
			close();
		}
	}

	@Test
	void theJumpBarShowsThePageEndingWithTheDayTyped() throws Exception {
		try (StandInServer server = new StandInServer()) {
			PriceHistoryContext context = open(ibm(server));
			JTable table = find(window(), feature.pricehistory.ui.PriceHistoryTable.class);
			onEventThread(() -> {
				context.getActions().getToggleAction().actionPerformed(new java.awt.event.ActionEvent(table, 0, ""));
				return null;
			});
			waitUntil(() -> find(window(), feature.tape.ui.DateTimeField.class) != null, 5000);
			long day = (System.currentTimeMillis() / 86400000L - 40) * 86400000L + 3600000L;
			onEventThread(() -> {
				find(window(), feature.tape.ui.DateTimeField.class).setTimeMillis(day);
				for (javax.swing.JButton b : buttons(window())) {
					if (b.getAction() != null && b.getAction().getClass().getSimpleName().equals("JumpToDateAction")) {
						b.doClick();
					}
				}
				return null;
			});
			long dayStart = day - day % 86400000L;
			waitUntil(() -> edt(() -> table.getRowCount() > 5 && day(table, 0) == dayStart), 10000);
			assertSoon(dayStart - 86400000L, () -> day(table, 1), "the days before it follow");
			waitUntil(() -> find(window(), feature.tape.ui.DateTimeField.class) == null || !find(window(), feature.tape.ui.DateTimeField.class).isShowing(), 5000);
			close();
		}
	}

	/** The backward button shows its down arrow alone: no up arrow is drawn over it. */
	@Test
	void theBackwardButtonShowsOnlyADownArrow() throws Exception {
		java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(14, 14, java.awt.image.BufferedImage.TYPE_INT_RGB);
		onEventThread(() -> {
			veldaren.plaf.buttons.DownButton down = new veldaren.plaf.buttons.DownButton(14);
			down.setSize(14, 14);
			down.setBackground(java.awt.Color.WHITE);
			down.setForeground(java.awt.Color.BLACK);
			down.paint(image.getGraphics());
			return null;
		});
		// beside the down arrow's tip, where an up arrow would have its base
		assertEquals(0xFFFFFF, image.getRGB(4, 8) & 0xFFFFFF);
	}

	private static List<javax.swing.JButton> buttons(Container root) {
		List<javax.swing.JButton> all = new java.util.ArrayList<javax.swing.JButton>();
		for (Component c : root.getComponents()) {
			if (c instanceof javax.swing.JButton) {
				all.add((javax.swing.JButton) c);
			}
			if (c instanceof Container) {
				all.addAll(buttons((Container) c));
			}
		}
		return all;
	}

	@Test
	void theExportDialogWritesTheDaysShownToCsv() throws Exception {
		try (StandInServer server = new StandInServer()) {
			PriceHistoryContext context = open(ibm(server));
			File dir = Files.createTempDirectory("prices").toFile();
			ClientApplication.getInstance().getSettings().setPrintChartDirectory(dir.getPath());
			File csv = new File(dir, "prices.csv");
			// the first day shown is read in the same turn of the event thread as the dialog's
			String first = onEventThread(() -> {
				String shown = context.getFirstDate();
				new feature.pricehistory.ui.ExportPricesDialog(context).onOk();
				return shown;
			});
			waitUntil(() -> csv.exists() && csv.length() > 0, 10000);
			java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy-MM-dd");
			String start = day.format(new java.text.SimpleDateFormat("yyyyMMdd").parse(first));
			assertSoon(start, () -> {
				List<String> all = Files.readAllLines(csv.toPath());
				return all.isEmpty() ? "" : all.get(all.size() - 1).substring(0, Math.min(10, all.get(all.size() - 1).length()));
			}, "newest day first, back to the start date");
			List<String> lines = Files.readAllLines(csv.toPath());
			assertEquals("Date,Open,Close,High,Low,Volume,RTH", lines.get(0));
			assertTrue(lines.size() > 5, lines.toString());
			close();
		}
	}
}
