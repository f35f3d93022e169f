package trader.rebalance.portfolio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.StandInServer;

import trader.common.factory.ApplicationFactory;
import trader.rebalance.NoSelection;
import trader.rebalance.RebalanceProfile;
import trader.rebalance.RebalanceWindowFactory;

/** The rebalance window opens from its factory against the stand-in, and its table keeps the allocation rules. */
class RebalanceWindowTest {
	private StandInServer server;
	private RebalanceWindowFactory factory;

	@BeforeEach
	void start() throws Exception {
		server = new StandInServer();
		server.connect();
		ApplicationFactory.setAccounts("DU1000");
		ClientApplication app = ClientApplication.getInstance();
		if (app.getSettings() == null) {
			app.register(belvalio.Settings.class, new belvalio.Settings());
		}
		factory = ClientApplication.getInstance().getWindowFactories().getRebalanceFactory();
	}

	@AfterEach
	void stop() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			if (factory.getController() != null) {
				factory.getController().getWindow().dispose();
			}
			factory.release();
		});
		ClientApplication.getInstance().tickerRows().contracts().clear();
		server.close();
	}

	private void open(boolean cleared) throws Exception {
		ClientApplication.getInstance().setValue("clearedUser", cleared);
		SwingUtilities.invokeAndWait(() -> factory.open(new NoSelection()));
		// the table loads its rows on the event thread once the window is built
		SwingUtilities.invokeAndWait(() -> { });
	}

	private static ContractPositionRow row(RebalanceTable table, String symbol, double target) {
		ErrorCodes contract = new ErrorCodes();
		contract.setSymbol(symbol);
		ContractPositionRow row = new ContractPositionRow(table, contract, target);
		table.addRow(row);
		return row;
	}

	@Test
	void theWindowOpensOnlyForAClearedUser() throws Exception {
		open(false);
		assertNull(factory.getController());
		open(true);
		RebalanceProfile profile = factory.getController();
		assertNotNull(profile);
		assertTrue(profile.getWindow().isVisible());
		assertEquals("Rebalance Window", profile.getWindow().getTitle());
		assertNotNull(RebalanceTable.findFirstGroupRowOf(profile.getPortfolio().getTable()));
		PortfolioPanel panel = (PortfolioPanel) profile.getPortfolio();
		SwingUtilities.invokeAndWait(() -> {
			// the total cash row stands once: in the totals table above the rows, not among them
			assertEquals(1, panel.getSecondaryTable().getRowCount());
			for (int i = 0; i < panel.getMainTable().getRowCount(); i++) {
				assertFalse(panel.getMainTable().model().rowAt(panel.getMainTable().convertRowIndexToModel(i)) instanceof TotalBaseRow);
			}
			// the placeholder rows show no order percent (not "0.00")
			int placeholders = 0;
			for (int i = 0; i < panel.getMainTable().model().getRowCount(); i++) {
				Object row = panel.getMainTable().model().rowAt(i);
				if (row instanceof RowQuery) {
					placeholders++;
					assertEquals("", RebalanceColumn.ORDER_COLUMN.valueOf(row));
				}
			}
			assertTrue(placeholders > 0);
			// a quote monitor opened after it shows Bid, not the Underlying column made first
			jcolumn.QuoteMonitorPanel monitor = new jcolumn.QuoteMonitorPanel(ClientApplication.getInstance());
			assertEquals("Bid", monitor.getTable().getColumnName(3));
			monitor.getModel().stop();
		});
	}

	/** Runs the click and returns the message of the dialog it shows, which is closed. */
	private static String dialogMessage(Runnable click) throws Exception {
		SwingUtilities.invokeLater(click);
		for (int i = 0; i < 100; i++) {
			Thread.sleep(50);
			Object message = StandInServer.onEventThread(() -> {
				for (java.awt.Window w : java.awt.Window.getWindows()) {
					java.awt.Container pane = w instanceof javax.swing.JDialog ? ((javax.swing.JDialog) w).getContentPane() : null;
					if (w.isShowing() && pane != null && pane.getComponentCount() > 0 && pane.getComponent(0) instanceof javax.swing.JOptionPane) {
						w.dispose();
						return ((javax.swing.JOptionPane) pane.getComponent(0)).getMessage();
					}
				}
				return null;
			});
			if (message != null) {
				return message.toString();
			}
		}
		return null;
	}

	@Test
	void showHotkeysAndCtrlHListTheRebalanceHotkeys() throws Exception {
		ClientApplication.getInstance().setValue(jclient.MainWindow.HELP_LINKS_KEY, "User guide=http://127.0.0.1/guide");
		open(true);
		trader.rebalance.RebalanceWindow window = factory.getController().getWindow();
		String listed = "ctrl pressed H  Show_Hotkeys";
		javax.swing.JMenu help = window.getRootPane().getJMenuBar().getMenu(window.getRootPane().getJMenuBar().getMenuCount() - 1);
		assertTrue(dialogMessage(help.getItem(help.getItemCount() - 1)::doClick).contains(listed));
		javax.swing.JComponent table = window.getPortfolioView().getMainTable();
		javax.swing.Action ctrlH = table.getActionMap().get(table.getInputMap().get(javax.swing.KeyStroke.getKeyStroke("ctrl H")));
		assertTrue(dialogMessage(() -> ctrlH.actionPerformed(new java.awt.event.ActionEvent(table, 0, null))).contains(listed));
		// the Show Positions key (key code 1 in the rebalance hotkeys) runs the page action that opens the positions
		java.util.concurrent.atomic.AtomicInteger shown = new java.util.concurrent.atomic.AtomicInteger();
		jclient.page.PageActions.POSITION.install(e -> shown.incrementAndGet());
		javax.swing.Action positions = table.getActionMap().get(table.getInputMap().get(javax.swing.KeyStroke.getKeyStroke(1, 0)));
		SwingUtilities.invokeAndWait(() -> positions.actionPerformed(new java.awt.event.ActionEvent(table, 0, null)));
		jclient.page.PageActions.POSITION.install(null);
		assertEquals(1, shown.get());
		// each Show Hotkeys item of the main window's Rebalance menu
		javax.swing.JMenu menu = trader.rebalance.menu.ClientRegistry.createMenu();
		int items = 0;
		for (int i = 0; i < menu.getItemCount(); i++) {
			if (menu.getItem(i) != null && "Show Hotkeys".equals(menu.getItem(i).getText())) {
				assertTrue(dialogMessage(menu.getItem(i)::doClick).contains("Show_Positions"));
				items++;
			}
		}
		assertEquals(3, items);
	}

	@Test
	void theWindowAsksForTheAccountsCashForItsPercents() throws Exception {
		jconnection.service.ServiceConnection connection = server.connect().startMarketData();
		try {
			StandInServer.waitUntil(connection::hasActiveConnection, 10000);
			open(true);
			// the stand-in's DU1000: 25000 USD and 3000 EUR (no rate yet)
			StandInServer.waitUntil(() -> trader.cm.AccountData.getInstance().netLiquidation() != Double.MAX_VALUE, 5000);
			assertEquals(25000, trader.cm.AccountData.getInstance().cashBalance(), 0.01);
			// once EUR's rate is known: the USD row holds the USD, TOTAL CASH every currency converted
			RebalanceTable table = factory.getController().getPortfolio().getTable();
			ClientApplication.getInstance().getTradeManager().setRate("EUR", 1.08);
			StandInServer.waitUntil(() -> value(table, "USD") == 25000 && Math.abs(value(table, null) - 28240) < 0.01, 5000);
		} finally {
			ClientApplication.getInstance().register(trader.cm.TradeManager.class, null);
			connection.stop(obtator.jconnection.DisconnectReason.DISCONNECT_BY_DESIGN);
		}
	}

	/** The value of the row of the key (the total cash row for null), read where the table reloads its rows; NaN while it has none. */
	private static double value(RebalanceTable table, String key) {
		try {
			return StandInServer.onEventThread(() -> {
				Object row = key == null ? RebalanceTable.findFirstGroupRowOf(table) : table.getRowByIndex(new RowKeyMatcher(key));
				return row == null ? Double.NaN : ((RebalanceRow) row).getValue();
			});
		} catch (Exception e) {
			return Double.NaN;
		}
	}

	/** A quote page row of the contract at the last price. */
	private static ErrorCodes quote(String symbol, double last, String multiplier) {
		jsecdef.SecurityDefinition def = new jsecdef.SecurityDefinition();
		def.setSymbol(symbol);
		def.setMultiplier(multiplier);
		ErrorCodes contract = new ErrorCodes();
		contract.setDefinition(def);
		contract.marketData().setLast(last);
		ClientApplication.getInstance().tickerRows().add(contract);
		return contract;
	}

	@Test
	void createOrdersSizesEachOrderFromItsTargetAndTransmitAllSendsThem() throws Exception {
		jconnection.service.ServiceConnection connection = server.connect().startMarketData();
		try {
			StandInServer.waitUntil(connection::hasActiveConnection, 10000);
			open(true);
			RebalanceTable table = factory.getController().getPortfolio().getTable();
			StandInServer.waitUntil(() -> trader.cm.AccountData.getInstance().netLiquidation() != Double.MAX_VALUE
					&& table.findRow(new RowKeyMatcher("AAPL")) != -1, 5000);
			javax.swing.JComponent buttons = factory.getController().getWindow().getButtonPanelModel().getComponent();
			java.util.concurrent.atomic.AtomicInteger changes = new java.util.concurrent.atomic.AtomicInteger();
			quote("AAPL", 160.0, "1");
			quote("IBM", 440.0, "1");
			quote("MSFT", 95.0, "1");
			ErrorCodes option = quote("IBM 20270219 440 C", 24.0, "100");
			option.setSecurityType(jfix.SecurityType.OPTION);
			SwingUtilities.invokeAndWait(() -> {
				((RebalanceRow) table.getRowByIndex(new RowKeyMatcher("AAPL"))).setRebalancePercent(30.0, false);
				((RebalanceRow) table.getRowByIndex(new RowKeyMatcher("IBM"))).setRebalancePercent(30.0, false);
				table.addRow(new ContractPositionRow(table, option, 10.0));
				javax.swing.event.TableModelListener listener = e -> changes.incrementAndGet();
				table.addTableModelListener(listener);
				button(buttons, "Create Orders").doClick();
				table.removeTableModelListener(listener);
			});
			// the Order % column shows the percents the orders were made for (the table is told)
			assertTrue(changes.get() > 0);
			assertEquals("30.00", RebalanceColumn.ORDER_COLUMN.valueOf(table.getRowByIndex(new RowKeyMatcher("AAPL"))));
			// net liquidation at market 75100 (25000 USD, IBM 100 x 440, AAPL 50 x 160, MSFT -20 x 95): AAPL from
			// 10.7% to 30% buys 91 at 160, IBM from 58.6% to 30% sells 49 at 440, the option's 10% buys 3 at 24 x 100
			Object[] items = factory.getController().getWindow().getActivityModel().getActionList().getItems();
			// one order a row, in the rows' order (which follows the positions' arrival)
			assertEquals(new java.util.TreeSet(java.util.List.of("BUY 91 AAPL", "SELL 49 IBM", "BUY 3 IBM 20270219 440 C")),
					new java.util.TreeSet(java.util.Arrays.stream(items).map(String::valueOf).toList()));
			SwingUtilities.invokeAndWait(() -> button(buttons, "Transmit All").doClick());
			assertEquals(0, factory.getController().getWindow().getActivityModel().getActionList().size());
		} finally {
			connection.stop(obtator.jconnection.DisconnectReason.DISCONNECT_BY_DESIGN);
		}
	}

	/** A saved button row may hold an action twice: each of its buttons follows the action's state. */
	@Test
	void everyButtonOfAnActionIsDisabledWithIt() throws Exception {
		open(true);
		trader.configuration.data.button.ButtonsMgr mgr = factory.getController().getConfig().getButtonLayout();
		trader.common.buttons.ButtonBar bar = (trader.common.buttons.ButtonBar) factory.getController().getWindow().getButtonPanelModel();
		trader.configuration.data.button.ConfigurableButton createOrders = mgr.find(pelbetec.CreateOrdersAction.class);
		try {
			SwingUtilities.invokeAndWait(() -> {
				mgr.getButtons().add(0, createOrders);
				bar.rebuild();
				bar.setButtonEnabled(pelbetec.CreateOrdersAction.class, false);
			});
			javax.swing.JButton first = button((java.awt.Container) bar.getComponent(), "Create Orders");
			assertFalse(first.isEnabled());
		} finally {
			SwingUtilities.invokeAndWait(() -> mgr.getButtons().remove(0));
		}
	}

	private static javax.swing.JButton button(java.awt.Container c, String text) {
		for (java.awt.Component child : c.getComponents()) {
			if (child instanceof javax.swing.JButton && text.equals(((javax.swing.JButton) child).getText()))
				return (javax.swing.JButton) child;
		}
		return null;
	}

	@Test
	void anAdvisorPicksTheAccountAmongItsAccounts() throws Exception {
		ApplicationFactory.setAccounts("DU1000,DU2000");
		open(true);
		javax.swing.JComboBox selector = find(factory.getController().getWindow(), javax.swing.JComboBox.class);
		assertNotNull(selector);
		assertEquals(2, selector.getItemCount());
		assertEquals("DU2000", selector.getItemAt(1));

		// Check Model Balance's Rebalance ticks the unbalanced-only box, which shows, so it can be unticked
		trader.rebalance.RebalanceWindow window = factory.getController().getWindow();
		SwingUtilities.invokeAndWait(window::selectUnbalanced);
		java.util.List<javax.swing.JCheckBox> ticked = new java.util.ArrayList<>();
		SwingUtilities.invokeAndWait(() -> collectTicked(window, ticked));
		assertEquals(1, ticked.size());
		SwingUtilities.invokeAndWait(ticked.get(0)::doClick);
		assertFalse(window.getSelectedAccountNameIsSet());
	}

	@Test
	void pickingAnotherAccountShowsItsRows() throws Exception {
		ApplicationFactory.setAccounts("DU1000,DU2000");
		jconnection.service.ServiceConnection connection = server.connect().startMarketData();
		try {
			StandInServer.waitUntil(connection::hasActiveConnection, 10000);
			open(true);
			RebalanceTable table = factory.getController().getPortfolio().getTable();
			StandInServer.waitUntil(() -> table.findRow(new RowKeyMatcher("AAPL")) != -1, 5000);
			javax.swing.JComboBox selector = find(factory.getController().getWindow(), javax.swing.JComboBox.class);
			SwingUtilities.invokeAndWait(() -> selector.setSelectedItem("DU2000"));
			// the stand-in's DU2000: 40000 USD and 50 IBM, no AAPL
			StandInServer.waitUntil(() -> trader.cm.AccountData.getInstance().cashBalance() == 40000
					&& table.findRow(new RowKeyMatcher("AAPL")) == -1 && table.findRow(new RowKeyMatcher("IBM")) != -1, 5000);
			assertEquals("DU2000", factory.getController().getAccountSpec().getKey());
			// at IBM's last price: 50 x 443.40 of 40000 + 22170
			quote("IBM", 443.40, "1");
			RebalanceRow ibm = (RebalanceRow) table.getRowByIndex(new RowKeyMatcher("IBM"));
			assertEquals(22170.0, ibm.getValue(), 0.01);
			assertEquals(35.66, ibm.currentPercent(), 0.01);
			// a window opened again starts at the account shown
			SwingUtilities.invokeAndWait(() -> {
				factory.getController().getWindow().dispose();
				factory.release();
			});
			open(true);
			assertEquals("DU2000", find(factory.getController().getWindow(), javax.swing.JComboBox.class).getSelectedItem());
		} finally {
			// back to the login's account, before the window goes
			SwingUtilities.invokeAndWait(() -> {
				ClientApplication.getInstance().register(jalrotor.def.AccountSpec.class, null);
				jclient.Session.instance().portfolio().changeAccount();
			});
			SwingUtilities.invokeAndWait(() -> { });
			connection.stop(obtator.jconnection.DisconnectReason.DISCONNECT_BY_DESIGN);
		}
	}

	private static void collectTicked(java.awt.Container c, java.util.List<javax.swing.JCheckBox> ticked) {
		for (java.awt.Component child : c.getComponents()) {
			if (child instanceof javax.swing.JCheckBox && child.isShowing() && ((javax.swing.JCheckBox) child).isSelected())
				ticked.add((javax.swing.JCheckBox) child);
			else if (child instanceof java.awt.Container)
				collectTicked((java.awt.Container) child, ticked);
		}
	}

	private static <T> T find(java.awt.Container c, Class<T> type) {
		for (java.awt.Component child : c.getComponents()) {
			if (type.isInstance(child)) {
				return type.cast(child);
			}
			if (child instanceof java.awt.Container) {
				T found = find((java.awt.Container) child, type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	@Test
	void theTargetsMustSumToAHundredAndTheTotalRowTakesTheRemainder() throws Exception {
		open(true);
		RebalanceTable table = factory.getController().getPortfolio().getTable();
		SwingUtilities.invokeAndWait(() -> {
			TotalBaseRow total = RebalanceTable.findFirstGroupRowOf(table);
			// nothing set yet: valid (an empty allocation), but nothing to order
			assertTrue(table.isAllocationValid());
			assertFalse(table.isAllocationBelowCap());
			ContractPositionRow ibm = row(table, "IBM", 60.0);
			ContractPositionRow aapl = row(table, "AAPL", 10.0);
			table.fillRemainder(total);
			assertEquals(30.0, total.targetPercent(), 1e-9);
			assertTrue(table.isAllocationValid());
			assertTrue(table.isAllocationBelowCap());
			// 100.5 passes, 101 does not
			aapl.setRebalancePercent(10.5, false);
			assertTrue(table.isAllocationValid());
			aapl.setRebalancePercent(11.0, false);
			assertFalse(table.isAllocationValid());
			assertFalse(table.isAllocationBelowCap());
			// 99.5 passes
			ibm.setRebalancePercent(58.5, false);
			assertTrue(table.isAllocationBelowCap());
		});
	}

	@Test
	void aTargetTypedIntoTheCashRowIsNotTaken() throws Exception {
		open(true);
		RebalanceTable table = factory.getController().getPortfolio().getTable();
		SwingUtilities.invokeAndWait(() -> {
			CashRow cash = new CashRow(table);
			RebalanceColumn.TARGET_COLUMN.setValue(cash, "20");
			assertEquals(Double.MAX_VALUE, cash.targetPercent());
		});
	}

	@Test
	void equalWeightsShareWhatTheLockedRowsLeave() throws Exception {
		open(true);
		RebalanceTable table = factory.getController().getPortfolio().getTable();
		SwingUtilities.invokeAndWait(() -> {
			ContractPositionRow ibm = row(table, "IBM", 40.0);
			ibm.setLocked(true);
			ContractPositionRow aapl = row(table, "AAPL", Double.MAX_VALUE);
			ContractPositionRow msft = row(table, "MSFT", Double.MAX_VALUE);
			table.applyEqualWeights();
			assertEquals(40.0, ibm.targetPercent(), 1e-9);
			assertEquals(30.0, aapl.targetPercent(), 1e-9);
			assertEquals(30.0, msft.targetPercent(), 1e-9);
		});
	}

	@Test
	void theFractionalErrorSelectsItsRowsQuantityCell() throws Exception {
		open(true);
		PortfolioTable main = ((PortfolioPanel) factory.getController().getPortfolio()).getMainTable();
		java.util.concurrent.atomic.AtomicReference<Throwable> failure = new java.util.concurrent.atomic.AtomicReference<>();
		java.util.concurrent.CountDownLatch shown = new java.util.concurrent.CountDownLatch(1);
		java.util.concurrent.atomic.AtomicReference<ContractPositionRow> row = new java.util.concurrent.atomic.AtomicReference<>();
		SwingUtilities.invokeAndWait(() -> {
			ContractPositionRow ibm = row(main.model(), "IBM", 25.2);
			row.set(ibm);
			SwingUtilities.invokeLater(() -> {
				try {
					new trader.rebalance.data.FractionalContractError(ibm, main).show(main);
				} catch (Throwable e) {
					failure.set(e);
				}
				shown.countDown();
			});
		});
		// the message, then the source: the row, without a quantity column to select in it
		for (int i = 0; i < 50 && shown.getCount() > 0; i++) {
			Thread.sleep(100);
			for (java.awt.Window w : java.awt.Window.getWindows()) {
				if (w instanceof javax.swing.JDialog && w.isShowing()) {
					SwingUtilities.invokeLater(w::dispose);
				}
			}
		}
		assertEquals(0, shown.getCount());
		assertNull(failure.get());
		SwingUtilities.invokeAndWait(() -> assertEquals(main.model().findRow(new PortfolioRowMatcher(row.get())), main.getSelectedRow()));
	}
}
