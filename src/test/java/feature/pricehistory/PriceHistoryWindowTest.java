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

	private static long day(JTable table, int row) {
		return ((PriceHistoryEntry) ((jtable.basic.TableCellModel) table.getModel()).getRowAt(row, 0)).getTime();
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
		waitUntil(() -> table.getRowCount() > 5, 10000);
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
			assertEquals(86400000L, day(table, 0) - day(table, 1), "one row a day, newest on top");
			waitUntil(() -> context.getNavigator().getTodaysRow() != null, 10000);
			long today = jutils.MarketCalendar.today().getTimeInMillis();
			assertEquals(today, context.getNavigator().getTodaysRow().getMillis(), "today's bar is the framed row");
			assertEquals(today - 86400000L, day(table, 0), "the table's days end the day before today");

			onEventThread(() -> {
				context.getActions().onReverse();
				return null;
			});
			waitUntil(() -> context.getNavigator().getDirection() == TapeDirection.BOTTOM_TO_TOP && day(table, 0) < day(table, 1), 5000);

			ClientRecord msft = new ClientRecord();
			msft.setSecurityType(SecurityType.STK);
			msft.setSymbol("MSFT");
			onEventThread(() -> table.getTransferHandler().importData(table,
					new trader.common.data.ContractTransferable(new jclient.ErrorCodes[] { msft }, pelbetec.selection.Context.UNKNOWN)));
			assertEquals("MSFT", find(frame, veldaren.contract.ContractSelector.class).getText(), "a contract dropped on the table is shown");
			assertEquals(msft, context.getNavigator().getCurrentContract());

			ClientRecord aapl = new ClientRecord();
			aapl.setSecurityType(SecurityType.STK);
			aapl.setSymbol("AAPL");
			PriceHistoryWindowFactory factory = (PriceHistoryWindowFactory) ClientApplication.getInstance().load("PriceHistoryWindowFactory");
			onEventThread(() -> {
				factory.show(aapl, null);
				return null;
			});
			waitUntil(() -> aapl == context.getNavigator().getCurrentContract(), 5000);
			long open = java.util.Arrays.stream(Frame.getFrames())
					.filter(f -> f.isShowing() && find(f, feature.pricehistory.ui.PriceHistoryDetailPanel.class) != null).count();
			assertEquals(1, open, "the open window shows the next contract");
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
			waitUntil(() -> table.getRowCount() > 5 && day(table, 0) == dayStart, 10000);
			assertEquals(dayStart - 86400000L, day(table, 1), "the days before it follow");
			waitUntil(() -> find(window(), feature.tape.ui.DateTimeField.class) == null || !find(window(), feature.tape.ui.DateTimeField.class).isShowing(), 5000);
			close();
		}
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
			String first = context.getFirstDate();
			onEventThread(() -> new feature.pricehistory.ui.ExportPricesDialog(context).onOk());
			waitUntil(() -> csv.exists() && csv.length() > 0, 10000);
			Thread.sleep(300);
			List<String> lines = Files.readAllLines(csv.toPath());
			assertEquals("Date,Open,Close,High,Low,Volume,RTH", lines.get(0));
			assertTrue(lines.size() > 5, lines.toString());
			java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy-MM-dd");
			String start = day.format(new java.text.SimpleDateFormat("yyyyMMdd").parse(first));
			assertEquals(start, lines.get(lines.size() - 1).substring(0, 10), "newest day first, back to the start date");
			close();
		}
	}
}
