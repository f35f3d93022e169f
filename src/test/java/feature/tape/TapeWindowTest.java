package feature.tape;

import static jclient.StandInServer.onEventThread;
import static jclient.StandInServer.waitUntil;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;

import javax.swing.JTable;

import org.junit.jupiter.api.Test;

import com.ib.chart.timesales.Tick2;

import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.StandInServer;
import jconnection.ControlConnection;
import jconnection.service.ServiceConnection;
import jfix.SecurityType;

/** The tape, opened as View > Time opens time and sales for a user whose instrument info asks for the tape. */
public class TapeWindowTest {

	public static <T> T find(Container root, Class<T> type) {
		for (Component c : root.getComponents()) {
			if (type.isInstance(c))
				return type.cast(c);
			if (c instanceof Container) {
				T found = find((Container) c, type);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	public static Frame window() {
		for (Frame f : Frame.getFrames())
			if (f.isShowing() && find(f, TapePanel.class) != null)
				return f;
		return null;
	}

	/** The time of the row's tick, read on the event thread (where the tape changes its rows). */
	public static long time(JTable table, int row) {
		try {
			return onEventThread(() -> ((Tick2) table.getValueAt(row, 0)).getTime());
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** Opens the tape of IBM as View > Time does for a user whose instrument info asks for the tape. */
	public static TapeContext open(StandInServer server) throws Exception {
		ControlConnection control = server.connect();
		ServiceConnection md = control.startMarketData();
		waitUntil(md::hasActiveConnection, 10000);
		if (ClientApplication.getInstance().getSettings() == null)
			ClientApplication.getInstance().register(belvalio.Settings.class, new belvalio.Settings());
		ClientApplication.getInstance().setStarted(true);
		ClientApplication.getInstance().getInstrumentInfo().setAlternateTape(true);
		jclient.TimeAndSalesFeature feature = ClientApplication.getInstance().getFeatures().getTimeAndSales();
		feature.setProvider(new TimeSalesDelegate(jclient.Session.getInstance()));
		ErrorCodes ibm = new ErrorCodes();
		ibm.setSymbol("IBM");
		ibm.setSecurityType(SecurityType.STOCK);
		onEventThread(() -> { feature.open(ibm, null); return null; });
		waitUntil(() -> window() != null, 10000);
		JTable table = find(window(), JTable.class);
		waitUntil(() -> table.getRowCount() > 10, 10000);
		return find(window(), TapePanel.class).getContext();
	}

	@Test
	void timeAndSalesOpensTheTapeOfTheContractNewestFirstTakesItsLiveTradesAndReverses() throws Exception {
		try (StandInServer server = new StandInServer()) {
			TapeContext tape = open(server);
			JTable table = find(window(), JTable.class);
			assertEquals("IBM", tape.getController().getContract().getSymbol());
			// the window names its contract, in its title and its header
			waitUntil(() -> window().getTitle().startsWith("IBM") && window().getTitle().endsWith("Time and Sales"), 5000);
			assertTrue(tape.getTab().getHeaderPanel() != null);
			assertTrue(time(table, 0) >= time(table, table.getRowCount() - 1), "newest tick on top");
			long top = time(table, 0);
			waitUntil(() -> time(table, 0) > top, 15000);

			veldaren.chart.ChartBar status = find(window(), veldaren.chart.ChartBar.class);
			assertEquals("Live", status.getText());
			onEventThread(() -> { tape.getNavigation().navigate(veldaren.plaf.buttons.NavigationDirection.BACKWARD); return null; });
			waitUntil(() -> !"Live".equals(status.getText()), 10000);

			onEventThread(() -> { tape.getContextMenu().onReverse(); return null; });
			waitUntil(() -> tape.getNavigation().getDirection() == TapeDirection.BOTTOM_TO_TOP, 5000);
			waitUntil(() -> time(table, 0) < time(table, table.getRowCount() - 1), 5000);
			onEventThread(() -> { window().dispose(); return null; });
		}
	}

	/** Filter > Set Block Size opens the block size dialog; with Only Blocks the tape shows the trades of that size or more. */
	@Test
	void theBlockSizeDialogSetsTheSizeOnlyBlocksShows() throws Exception {
		try (StandInServer server = new StandInServer()) {
			TapeContext tape = open(server);
			javax.swing.SwingUtilities.invokeLater(() -> tape.getContextMenu().getFilterAction(solleza.data.TapeFilterActionType.SET_BLOCK_SIZE).actionPerformed(null));
			waitUntil(() -> dialog() != null, 5000);
			onEventThread(() -> {
				veldaren.spinner.NumberSpinner spinner = find(dialog().getContentPane(), veldaren.spinner.NumberSpinner.class);
				spinner.setValue("1500");
				dialog().performOk();
				return null;
			});
			waitUntil(() -> dialog() == null, 5000);
			onEventThread(() -> { tape.getContextMenu().getFilterAction(solleza.data.TapeFilterActionType.FILTER_ONLY_BLOCKS).actionPerformed(null); return null; });
			ErrorCodes contract = tape.getController().getContract();
			waitUntil(() -> {
				java.util.List rows = tape.getNavigation().getTicksFor((jclient.ClientRecord) contract);
				if (rows.isEmpty())
					return false;
				for (Object row : rows)
					if (((feature.tape.data.TapeTickData) row).getSize() < 1500)
						return false;
				return true;
			}, 10000);
			onEventThread(() -> { window().dispose(); return null; });
		}
	}

	static feature.tape.search.TapeSearchDialog dialog() {
		for (java.awt.Window w : java.awt.Window.getWindows())
			if (w instanceof feature.tape.search.TapeSearchDialog && w.isShowing())
				return (feature.tape.search.TapeSearchDialog) w;
		return null;
	}

	/** A contract dropped on the tape (a quote monitor row), or whose time and sales is opened while the tape is open, becomes the tape's contract. */
	@Test
	void aContractDroppedOnTheTapeOrOpenedIsShown() throws Exception {
		try (StandInServer server = new StandInServer()) {
			TapeContext tape = open(server);
			TapePanel panel = find(window(), TapePanel.class);
			ErrorCodes msft = new ErrorCodes();
			msft.setSymbol("MSFT");
			msft.setSecurityType(SecurityType.STOCK);
			onEventThread(() -> panel.getTransferHandler().importData(panel,
					new trader.common.data.ContractTransferable(msft, pelbetec.selection.Context.UNKNOWN)));
			waitUntil(() -> "MSFT".equals(tape.getController().getContract().getSymbol()), 10000);
			ErrorCodes aapl = new ErrorCodes();
			aapl.setSymbol("AAPL");
			aapl.setSecurityType(SecurityType.STOCK);
			onEventThread(() -> { ClientApplication.getInstance().getFeatures().getTimeAndSales().open(aapl, null); return null; });
			waitUntil(() -> "AAPL".equals(tape.getController().getContract().getSymbol()), 10000);
			onEventThread(() -> { window().dispose(); return null; });
		}
	}

	/** Saved content applied while an earlier content's contract is on its way takes its place: the earlier contract is not shown. */
	@Test
	void contentAppliedWhileAnEarlierOneLoadsReplacesIt() throws Exception {
		try (StandInServer server = new StandInServer()) {
			TapeContext tape = open(server);
			ErrorCodes msft = new ErrorCodes();
			msft.setSymbol("MSFT");
			msft.setConid(272093);
			msft.setExchange("SMART");
			belvalio.TimeSalesContent saved = new belvalio.TimeSalesContent();
			saved.setContract(msft);
			java.util.concurrent.CountDownLatch answered = new java.util.concurrent.CountDownLatch(1);
			onEventThread(() -> {
				new TimeSalesContentConverter(saved).apply(tape.getTab());
				new TimeSalesContentConverter(new belvalio.TimeSalesContent()).apply(tape.getTab());
				// asked after the saved contract, so answered after it
				ClientApplication.getInstance().getContractService().requestContract(272093, "SMART", "test", c -> answered.countDown());
				return null;
			});
			assertTrue(answered.await(10, java.util.concurrent.TimeUnit.SECONDS));
			onEventThread(() -> null);
			assertEquals("IBM", tape.getController().getContract().getSymbol());
			onEventThread(() -> { window().dispose(); return null; });
		}
	}

	/** A tape window presented for its contract in another time zone shows the tape in that zone. */
	@Test
	void aTapePresentedInATimeZoneKeepsIt() throws Exception {
		try (StandInServer server = new StandInServer()) {
			TapeContext tape = open(server);
			java.util.TimeZone tokyo = java.util.TimeZone.getTimeZone("Asia/Tokyo");
			// the column mode prompt answered before ("don't show again"), so no modal dialog opens
			feature.messages.Messages.TAPE_COLUMNS.setEnabled(false);
			onEventThread(() -> ClientApplication.getInstance().getFeatures().getTimeAndSales().getProvider()
					.createFrame(null, "", null, null, tape.getController().getContract(), tokyo, 0L, 0L, 0L));
			feature.messages.Messages.TAPE_COLUMNS.setEnabled(true);
			assertEquals(tokyo, tape.getController().getTimeZone());
			onEventThread(() -> { window().dispose(); return null; });
		}
	}

	/** Columns Menu > Trades and NBBO Price and Size adds the NBBO size column to the tape's table. */
	@Test
	void aColumnModeShowsItsColumns() throws Exception {
		try (StandInServer server = new StandInServer()) {
			TapeContext tape = open(server);
			JTable table = find(window(), JTable.class);
			int before = table.getColumnCount();
			onEventThread(() -> { tape.getContextMenu().getColumnModeAction(jhmds.settings.TapeColumnMode.TRADES_AND_NBBO_PRICE_AND_SIZE).actionPerformed(null); return null; });
			waitUntil(() -> table.getColumnCount() == before + 1, 5000);
			onEventThread(() -> { tape.getContextMenu().getColumnModeAction(jhmds.settings.TapeColumnMode.TRADES).actionPerformed(null); return null; });
			waitUntil(() -> table.getColumnCount() == before - 1, 5000);
			onEventThread(() -> {
				tape.getContextMenu().getColumnModeAction(jhmds.settings.TapeColumnMode.TRADES_AND_NBBO_PRICE).actionPerformed(null);
				window().dispose();
				return null;
			});
		}
	}

	/** Home in the tape's table takes a paged-back tape back to live. */
	@Test
	void homeTakesTheTapeBackToLive() throws Exception {
		try (StandInServer server = new StandInServer()) {
			TapeContext tape = open(server);
			JTable table = find(window(), JTable.class);
			veldaren.chart.ChartBar status = find(window(), veldaren.chart.ChartBar.class);
			onEventThread(() -> { tape.getNavigation().navigate(veldaren.plaf.buttons.NavigationDirection.BACKWARD); return null; });
			waitUntil(() -> !"Live".equals(status.getText()), 10000);
			onEventThread(() -> javax.swing.SwingUtilities.processKeyBindings(new java.awt.event.KeyEvent(table, java.awt.event.KeyEvent.KEY_PRESSED,
					System.currentTimeMillis(), 0, java.awt.event.KeyEvent.VK_HOME, java.awt.event.KeyEvent.CHAR_UNDEFINED)));
			waitUntil(() -> "Live".equals(status.getText()), 10000);
			onEventThread(() -> { window().dispose(); return null; });
		}
	}

	/** The Last cells of the tape's trades take the up and down colours of the settings by the side they traded on. */
	@Test
	void theTradesAreColouredByTheirSide() throws Exception {
		try (StandInServer server = new StandInServer()) {
			TapeContext tape = open(server);
			JTable table = find(window(), JTable.class);
			jhmds.settings.TimeSalesColors colors = tape.getSettings().getTimeSalesColors();
			int last = java.util.stream.IntStream.range(0, table.getColumnCount()).filter(c -> "Last".equals(table.getColumnName(c))).findFirst().getAsInt();
			java.util.Set<java.awt.Color> seen = onEventThread(() -> {
				java.util.Set<java.awt.Color> s = new java.util.HashSet<>();
				for (int r = 0; r < table.getRowCount(); r++)
					s.add(table.prepareRenderer(table.getCellRenderer(r, last), r, last).getForeground());
				return s;
			});
			assertTrue(seen.contains(colors.getUptickColor()) && seen.contains(colors.getDowntickColor()), "up and down trades in colour: " + seen);
			onEventThread(() -> { window().dispose(); return null; });
		}
	}
}
