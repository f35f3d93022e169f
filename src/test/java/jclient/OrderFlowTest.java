package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import jconnection.ControlConnection;
import jconnection.FixConnection;
import jconnection.service.ServiceConnection;
import jibtypes.OrderAction;
import obtator.jconnection.DisconnectReason;

/** Orders go out on the market data connection to the stand-in, and its replies move the orders' state. */
class OrderFlowTest {
	private StandInServer server;
	private ServiceConnection connection;
	private OrderManager manager;

	@BeforeEach
	void start() throws Exception {
		server = new StandInServer();
		ControlConnection control = server.connect();
		ClientApplication app = ClientApplication.getInstance();
		connection = control.startMarketData();
		manager = app.getOrderManager();
		manager.setSender(new OrderMessageSender(new FixConnection(connection)));
	}

	@AfterEach
	void stop() throws Exception {
		connection.stop(DisconnectReason.DISCONNECT_BY_DESIGN);
		server.close();
	}

	private static Order order(OrderAction action, int quantity, double price) {
		Order order = new Order();
		order.setAction(action);
		order.setQuantity(quantity);
		order.setPrimaryPrice(price);
		return order;
	}

	/** Clicks the button of the next dialog shown. */
	private static Thread answer(String button) {
		Thread t = new Thread(() -> {
			for (int i = 0; i < 100; i++) {
				for (java.awt.Window w : java.awt.Window.getWindows()) {
					if (w instanceof javax.swing.JDialog && w.isShowing()) {
						javax.swing.AbstractButton b = find((java.awt.Container) w, button);
						if (b != null) {
							javax.swing.SwingUtilities.invokeLater(b::doClick);
							return;
						}
					}
				}
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					return;
				}
			}
		});
		t.start();
		return t;
	}

	private static javax.swing.AbstractButton find(java.awt.Container c, String text) {
		for (java.awt.Component child : c.getComponents()) {
			if (child instanceof javax.swing.AbstractButton && text.equals(((javax.swing.AbstractButton) child).getText())) {
				return (javax.swing.AbstractButton) child;
			}
			if (child instanceof java.awt.Container) {
				javax.swing.AbstractButton b = find((java.awt.Container) child, text);
				if (b != null) {
					return b;
				}
			}
		}
		return null;
	}

	private static void waitFor(BooleanSupplier done, Object what) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
			Thread.sleep(50);
		}
		assertTrue(done.getAsBoolean(), String.valueOf(what));
	}

	@Test
	void aMarketOrderFillsALimitOrderRestsUntilCancelledAndZeroQuantityIsRejected() throws Exception {
		ErrorCodes contract = new ErrorCodes();
		contract.setSymbol("IBM");
		Order market = order(OrderAction.BUY, 100, 0);
		Order resting = order(OrderAction.BUY, 50, 1.0);
		Order empty = order(OrderAction.BUY, 0, 0);

		manager.placeOrder(market, contract);
		manager.placeOrder(resting, contract);
		manager.placeOrder(empty, contract);
		waitFor(() -> "Filled".equals(market.getStatusText()), market.getStatusText());
		assertEquals(100.0, market.getFilledQuantity());
		assertTrue(market.getAvgFillPrice() > 0);
		assertEquals(OrderState.getAcknowledged(), market.getLifecycleState());
		waitFor(() -> "Submitted".equals(resting.getStatusText()), resting.getStatusText());
		assertEquals(OrderState.getAcknowledged(), resting.getLifecycleState());
		waitFor(() -> empty.getStatusText() != null, "no reply to the empty order");
		assertTrue(empty.getStatusText().startsWith("Rejected"), empty.getStatusText());
		assertEquals(OrderState.getCancelConfirmed(), empty.getLifecycleState());

		manager.cancel(resting);
		waitFor(() -> "Cancelled".equals(resting.getStatusText()), resting.getStatusText());
		assertEquals(OrderState.getCancelConfirmed(), resting.getLifecycleState());
		assertEquals(0.0, resting.getFilledQuantity());
	}

	@Test
	void anOrderMadeForAnAccountIsBookedIntoThatAccount() throws Exception {
		ErrorCodes contract = new ErrorCodes();
		contract.setSymbol("IBM");
		OrderCreator buy = new OrderCreator(trader.order.OrderSource.HOTKEY);
		buy.setSide('1');
		buy.setQuantity(100);
		buy.setAccount(new jalrotor.def.AccountSpec("DU2000"));
		buy.setTransmit(true);
		Order order = manager.createOrder(contract, buy, null, null);
		waitFor(() -> "Filled".equals(order.getStatusText()), order.getStatusText());

		java.util.List<jfix.PositionSnapshot> got = new java.util.concurrent.CopyOnWriteArrayList<>();
		PositionRequestManager.getInstance().requestPositions(new jalrotor.def.AccountSpec("DU2000"), s -> got.add((jfix.PositionSnapshot) s));
		PositionRequestManager.getInstance().requestPositions(new jalrotor.def.AccountSpec("DU1000"), s -> got.add((jfix.PositionSnapshot) s));
		waitFor(() -> got.size() == 2, got);
		for (jfix.PositionSnapshot s : got) {
			assertEquals(s.getAccount().equals("DU2000") ? 150.0 : 100.0, s.getQuantity("IBM"), s.getAccount());
		}
	}

	@Test
	void aLadderPlacesOneRestingOrderPerLevelSteppingFromTheBasePrice() throws Exception {
		ErrorCodes contract = new ErrorCodes();
		contract.setSymbol("MSFT");
		Order base = order(OrderAction.BUY, 10, 1.0);
		base.setContract(contract);
		OrderLadder ladder = new OrderLadder(base);
		int before = manager.getPlacedOrders().size();

		ladder.generateLevels();

		java.util.List<Order> levels = manager.getPlacedOrders().subList(before, manager.getPlacedOrders().size());
		assertEquals(3, levels.size());
		assertEquals(1.03, levels.get(0).getPrimaryPrice(), 1e-9);
		assertEquals(1.01, levels.get(2).getPrimaryPrice(), 1e-9);
		for (Order level : levels) {
			waitFor(() -> "Submitted".equals(level.getStatusText()), level.getStatusText());
		}
	}

	/** A quote monitor with rows for the symbols (no market data subscription), set to bid and ask. */
	private static jcolumn.QuoteMonitorPanel quotes(double bid, double ask, String... symbols) throws Exception {
		jcolumn.QuoteMonitorPanel[] panel = new jcolumn.QuoteMonitorPanel[1];
		javax.swing.SwingUtilities.invokeAndWait(() -> {
			panel[0] = new jcolumn.QuoteMonitorPanel(ClientApplication.getInstance());
			for (String symbol : symbols) {
				ErrorCodes contract = new ErrorCodes();
				contract.setSymbol(symbol);
				contract.marketData().setBid(bid);
				contract.marketData().setAsk(ask);
				panel[0].getModel().addContract(null, contract);
			}
		});
		return panel[0];
	}

	/** Selects the row and presses Alt and the key on the quote monitor, as its key binding does. */
	private static void press(jcolumn.QuoteMonitorPanel panel, int row, int key) throws Exception {
		javax.swing.SwingUtilities.invokeAndWait(() -> {
			panel.getTable().setRowSelectionInterval(row, row);
			Object name = panel.getInputMap(javax.swing.JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
					.get(javax.swing.KeyStroke.getKeyStroke(key, java.awt.event.InputEvent.ALT_DOWN_MASK));
			panel.getActionMap().get(name).actionPerformed(null);
		});
	}

	/** The text of the cell of the row under the column of that header. */
	private static String cell(jtable.basic.GridTable table, int row, String header) {
		int c = column(table, header);
		return ((javax.swing.JLabel) table.prepareRenderer(table.getCellRenderer(row, c), row, c)).getText();
	}

	private static int column(jtable.basic.GridTable table, String header) {
		for (int c = 0; c < table.getColumnCount(); c++) {
			if (header.equals(table.getColumnName(c))) {
				return c;
			}
		}
		throw new AssertionError("no column " + header);
	}

	@Test
	void aQuoteRowsOrderTakesAReservedSizeAndRoutingStrategyAndShowsWhereTheStandInRoutedIt() throws Exception {
		jcolumn.QuoteMonitorPanel panel = quotes(10.0, 12.0, "IBM");
		// the order attribute columns are offered; the column menu shows them
		javax.swing.SwingUtilities.invokeAndWait(() -> {
			for (java.awt.Component c : panel.columnMenu().getComponents()) {
				if (c instanceof javax.swing.JCheckBoxMenuItem && !((javax.swing.JCheckBoxMenuItem) c).isSelected()
						&& java.util.Arrays.asList("Display Size", "Routing Strategy", "Routed To").contains(((javax.swing.JCheckBoxMenuItem) c).getText())) {
					((javax.swing.JCheckBoxMenuItem) c).doClick();
				}
			}
		});
		jtable.basic.GridTable table = panel.getTable();
		OrderCreator sell = new OrderCreator(trader.order.OrderSource.HOTKEY);
		sell.setSide('2');
		sell.setQuantity(200);
		Order order = manager.createOrder(panel.getModel().contracts().get(0), sell, null, null);
		javax.swing.SwingUtilities.invokeAndWait(() -> panel.getModel().refresh());
		assertEquals("", cell(table, 0, "Display Size"));
		assertEquals("Default", cell(table, 0, "Routing Strategy"));
		assertEquals("", cell(table, 0, "Routed To"));

		javax.swing.JComboBox[] strategies = new javax.swing.JComboBox[1];
		javax.swing.SwingUtilities.invokeAndWait(() -> {
			table.getCellEditor(0, column(table, "Display Size"));
			table.setValueAt("60", 0, column(table, "Display Size"));
			strategies[0] = (javax.swing.JComboBox) ((javax.swing.DefaultCellEditor) table.getCellEditor(0,
					column(table, "Routing Strategy"))).getComponent();
		});
		// the choices are the strategies, the order's own selected
		assertEquals(4, strategies[0].getItemCount());
		assertEquals(belvalio.RoutingStrategy.DEFAULT, strategies[0].getSelectedItem());
		javax.swing.SwingUtilities.invokeAndWait(() -> table.setValueAt(belvalio.RoutingStrategy.FASTEST, 0, column(table, "Routing Strategy")));
		assertEquals("60", cell(table, 0, "Display Size"));
		assertEquals("Fastest Fill", cell(table, 0, "Routing Strategy"));

		manager.transmit(order);
		waitFor(() -> "Filled".equals(order.getStatusText()), order.getStatusText());
		javax.swing.SwingUtilities.invokeAndWait(() -> panel.getModel().refresh());
		// the stand-in routes IBM to its primary exchange; a sent order is no longer edited
		assertEquals("NYSE", cell(table, 0, "Routed To"));
		assertTrue(!table.isCellEditable(0, column(table, "Display Size")));
		javax.swing.SwingUtilities.invokeAndWait(() -> panel.getModel().stop());
	}

	private Order nextPlaced(int before) throws InterruptedException {
		waitFor(() -> manager.getPlacedOrders().size() > before, "no order placed");
		return manager.getPlacedOrders().get(before);
	}

	@Test
	void theBuyHotkeyOnTheQuoteMonitorsSelectedRowSendsAnOrderAtTheAskThatTheStandInFills() throws Exception {
		jcolumn.QuoteMonitorPanel panel = quotes(999.0, 1000.0, "IBM");
		int before = manager.getPlacedOrders().size();

		press(panel, 0, java.awt.event.KeyEvent.VK_B);

		Order order = nextPlaced(before);
		assertEquals(OrderAction.BUY, order.getAction());
		assertEquals(100.0, order.getQuantity());
		assertEquals(1000.0, order.getPrimaryPrice());
		assertEquals("IBM", order.getContract().getSymbol());
		waitFor(() -> "Filled".equals(order.getStatusText()), order.getStatusText());
		assertEquals(100.0, order.getFilledQuantity());
		assertTrue(order.getAvgFillPrice() <= 1000.0);
	}

	@Test
	void theHotkeysOnAnOptionRowFillAtTheOptionsOwnValue() throws Exception {
		String symbol = calls("IBM").get(3).getSymbol();
		jcolumn.QuoteMonitorPanel panel = quotes(0, 0);
		// typed into the symbol field: the contract search's answer makes the row's contract
		javax.swing.SwingUtilities.invokeAndWait(() -> panel.searchSymbol(symbol));
		waitFor(() -> panel.getModel().contracts().size() == 1, "no row for " + symbol);
		ErrorCodes option = panel.getModel().contracts().get(0);
		waitFor(() -> option.marketData().hasBid() && option.marketData().hasAsk(), "no quote for " + symbol);
		double value = (option.marketData().getBid() + option.marketData().getAsk()) / 2;
		int before = manager.getPlacedOrders().size();
		// the chain's contract details give the option's multiplier: one contract is 100 shares
		assertEquals(100, option.getMultiplier());

		// Alt+B at the ask and Alt+S at the bid fill at the option's Black-Scholes value (the ticks' mid), not at a walk of its own
		press(panel, 0, java.awt.event.KeyEvent.VK_B);
		Order buy = nextPlaced(before);
		waitFor(() -> "Filled".equals(buy.getStatusText()), buy.getStatusText());
		// the buy pays 100 x price x 100 and the row's Market Value is 100 x last x 100
		ClientApplication app = ClientApplication.getInstance();
		app.register(trader.cm.TradeManager.class, new trader.cm.TradeManager("DU1000", null, "USD"));
		app.setValue("accountId", "DU1000");
		try {
			new AccountSubscriptionManager(Session.current()).subscribeAccountByName("DU1000", false);
			waitFor(() -> app.getAccountInfo().getCashBalances("DU1000").get("USD") != null && Math.abs(CashBalanceValues.getCashBalance(
					app.getAccountInfo().getCashBalances("DU1000").get("USD")) - (25000 - 100 * buy.getAvgFillPrice() * 100)) < 0.01, "cash not paid");
			java.util.List<jfix.PositionSnapshot> got = new java.util.concurrent.CopyOnWriteArrayList<>();
			PositionRequestManager.getInstance().requestPositions(new jalrotor.def.AccountSpec("DU1000"), p -> got.add((jfix.PositionSnapshot) p));
			waitFor(() -> option.getPosition() != null && option.getPosition().hasPosition() && got.size() == 1, "no position");
			// the stand-in files the new position as the option it is
			assertEquals("OPT", got.get(0).getSecType(symbol));
			assertEquals(100 * option.marketData().getLast() * 100,
					jcolumn.portfolio.PositionValueColumn.positionValue((OrderRow) panel.getModel().getRowAt(0, 0)), 100 * option.marketData().getLast());
		} finally {
			app.register(trader.cm.TradeManager.class, null);
			app.setValue("accountId", null);
		}
		press(panel, 0, java.awt.event.KeyEvent.VK_S);
		for (int i = 0; i < 2; i++) {
			Order order = nextPlaced(before + i);
			waitFor(() -> "Filled".equals(order.getStatusText()), order.getStatusText());
			assertEquals(value, order.getAvgFillPrice(), 0.05, order.getAction() + " of " + symbol);
		}
		javax.swing.SwingUtilities.invokeAndWait(() -> panel.getModel().stop());
	}

	/** The calls of the symbol's option chain, as the stand-in lists it for the program. */
	private static java.util.List<jsecdef.SecurityDefinition> calls(String symbol) throws Exception {
		java.util.List<jsecdef.SecurityDefinition> calls = new java.util.concurrent.CopyOnWriteArrayList<>();
		java.util.concurrent.CountDownLatch answered = new java.util.concurrent.CountDownLatch(1);
		jfix.ContractSpec spec = new jfix.ContractSpec();
		spec.setSymbol(symbol);
		spec.setSecType(jfix.SecurityType.OPTION);
		ClientApplication.getInstance().getSecDefRequester().request(spec, new SecDefHandler() {
			public void process(jsecdef.SecDefResponse response, ClientApplication app, SecDefCallback callback) {
				for (jsecdef.SecurityDefinition def : response.getSecDefs()) {
					if (def.getRight() == 'C') {
						calls.add(def);
					}
				}
				answered.countDown();
			}
		});
		assertTrue(answered.await(10, java.util.concurrent.TimeUnit.SECONDS));
		return calls;
	}

	@Test
	void theBuyHotkeyOnAComboRowSendsItsLegsAndTheStandInBooksEachLegOrRejectsAnUnknownLeg() throws Exception {
		java.util.List<jsecdef.SecurityDefinition> calls = calls("MSFT");
		// a vertical: buy a call, sell the next strike's; the second combo's sold leg is no contract of the stand-in
		jalrorio.LegBag vertical = new jalrorio.LegBag("vertical", null);
		vertical.add(new jalrorio.ContractRecord(1, jalrorio.ContractRecord.SIDE_BUY, calls.get(0)));
		vertical.add(new jalrorio.ContractRecord(1, jalrorio.ContractRecord.SIDE_SELL, calls.get(1)));
		jalrorio.LegBag unknown = new jalrorio.LegBag("unknown", null);
		unknown.add(new jalrorio.ContractRecord(1, jalrorio.ContractRecord.SIDE_BUY, calls.get(0)));
		unknown.add(new jalrorio.ContractRecord(1, jalrorio.ContractRecord.SIDE_SELL, null));
		jcolumn.QuoteMonitorPanel panel = quotes(0.01, 100.0, "MSFT", "MSFT");
		panel.getModel().contracts().get(0).setLegs(vertical);
		panel.getModel().contracts().get(1).setLegs(unknown);
		int before = manager.getPlacedOrders().size();

		press(panel, 0, java.awt.event.KeyEvent.VK_B);
		Order combo = nextPlaced(before);
		waitFor(() -> "Filled".equals(combo.getStatusText()), combo.getStatusText());
		press(panel, 1, java.awt.event.KeyEvent.VK_B);
		Order wrong = nextPlaced(before + 1);
		waitFor(() -> wrong.getStatusText() != null && wrong.getStatusText().startsWith("Rejected"), wrong.getStatusText());

		// each leg's position, at the leg's price; the combo filled at the bought leg's price less the sold one's
		java.util.List<jfix.PositionSnapshot> got = new java.util.concurrent.CopyOnWriteArrayList<>();
		PositionRequestManager.getInstance().requestPositions(new jalrotor.def.AccountSpec("DU1000"), p -> got.add((jfix.PositionSnapshot) p));
		waitFor(() -> got.size() == 1, "no positions");
		jalrotor.position.AccountPosition bought = got.get(0).getPosition(String.valueOf(calls.get(0).getConId()));
		jalrotor.position.AccountPosition sold = got.get(0).getPosition(String.valueOf(calls.get(1).getConId()));
		assertEquals(100.0, bought.getQuantity());
		assertEquals(-100.0, sold.getQuantity());
		assertEquals(got.get(0).getAverageCost(bought.getSymbol()) - got.get(0).getAverageCost(sold.getSymbol()), combo.getAvgFillPrice(), 0.011);
		assertEquals(-20.0, got.get(0).getQuantity("MSFT"));
	}

	@Test
	void aComboQuotedBelowZeroTradesAsALimitAtItsNegativeAskOrBidAndTheOrdersWindowShowsItsPrices() throws Exception {
		java.util.List<jsecdef.SecurityDefinition> calls = calls("MSFT");
		// bought the higher strike's call, sold the lower one's: the combo is worth less than nothing
		jalrorio.LegBag reverse = new jalrorio.LegBag("reverse", null);
		reverse.add(new jalrorio.ContractRecord(1, jalrorio.ContractRecord.SIDE_BUY, calls.get(1)));
		reverse.add(new jalrorio.ContractRecord(1, jalrorio.ContractRecord.SIDE_SELL, calls.get(0)));
		jcolumn.QuoteMonitorPanel panel = quotes(-1000.0, -0.01, "MSFT");
		ErrorCodes combo = panel.getModel().contracts().get(0);
		combo.setLegs(reverse);
		int before = manager.getPlacedOrders().size();

		press(panel, 0, java.awt.event.KeyEvent.VK_B);
		press(panel, 0, java.awt.event.KeyEvent.VK_S);
		Order buy = nextPlaced(before);
		Order sell = nextPlaced(before + 1);
		assertEquals(-0.01, buy.getPrimaryPrice());
		assertEquals(-1000.0, sell.getPrimaryPrice());
		waitFor(() -> "Filled".equals(buy.getStatusText()) && "Filled".equals(sell.getStatusText()), buy.getStatusText() + " " + sell.getStatusText());
		assertTrue(buy.getAvgFillPrice() < -0.01 && sell.getAvgFillPrice() > -1000.0, buy.getAvgFillPrice() + " " + sell.getAvgFillPrice());
		// a buy limit below the combo's price rests
		combo.marketData().setAsk(-1000.0);
		press(panel, 0, java.awt.event.KeyEvent.VK_B);
		Order low = nextPlaced(before + 2);
		waitFor(() -> "Submitted".equals(low.getStatusText()), low.getStatusText());
		// the price keys move the working combo's limit below zero a price unit; the change goes out under its own 11
		String ref = low.getOrderRef();
		javax.swing.SwingUtilities.invokeAndWait(() -> {
			panel.getModel().refresh();
			panel.getHotkeys().run(new pelbetec.IncreaseAction());
		});
		assertEquals(-999.99, low.getPrimaryPrice(), 1e-9);
		manager.transmit(low);
		waitFor(() -> low.getLifecycleState() == OrderState.acknowledgedStateOf(low) && !low.canTransmit(), low.getStatusText());
		assertTrue(ref.equals(low.getOrderRef()) && "Submitted".equals(low.getStatusText()), low.getOrderRef() + " " + low.getStatusText());
		javax.swing.SwingUtilities.invokeAndWait(() -> panel.getHotkeys().run(new pelbetec.DecreaseAction()));
		assertEquals(-1000.0, low.getPrimaryPrice(), 1e-9);
		manager.cancel(low);

		OrdersPanel orders = ClientApplication.getInstance().getFeatures().getOrdersPanel();
		javax.swing.SwingUtilities.invokeAndWait(() -> orders.show(null));
		assertEquals("-0.01", orders.getTable().getValueAt(before, 3));
		assertEquals(String.format("%.4f", buy.getAvgFillPrice()), orders.getTable().getValueAt(before, 6));
		assertEquals("", orders.getTable().getValueAt(before + 2, 6));
	}

	@Test
	void anOrderHotkeyPassesOverAnOrderRowAndBuysTheFirstContractRowOfTheSelection() throws Exception {
		jcolumn.QuoteMonitorPanel panel = quotes(10.0, 12.0, "IBM", "MSFT");
		jcolumn.QuoteMonitorHotkeys hotkeys = new jcolumn.QuoteMonitorHotkeys(ClientApplication.getInstance(), panel);
		java.util.List<ErrorCodes> contracts = panel.getModel().contracts();
		int before = manager.getPlacedOrders().size();

		hotkeys.createOrder(new pelbetec.BuyAction(), new pelbetec.selection.SelectionRecord[] {
				new pelbetec.selection.SelectionRecord(null, contracts.get(0), order(OrderAction.SELL, 5, 1.0)),
				new pelbetec.selection.SelectionRecord(null, contracts.get(1), null) });

		Order order = nextPlaced(before);
		assertEquals("MSFT", order.getContract().getSymbol());
		assertEquals(OrderAction.BUY, order.getAction());
		assertEquals(12.0, order.getPrimaryPrice());
	}

	@Test
	void closeSellsALongAtTheMidpointAndReverseBuysTwiceAShortFromTheAccountsPositions() throws Exception {
		ClientApplication app = ClientApplication.getInstance();
		jcolumn.QuoteMonitorPanel panel = quotes(10.0, 12.0, "IBM", "MSFT", "ZZZ");
		jcolumn.QuoteMonitorHotkeys hotkeys = new jcolumn.QuoteMonitorHotkeys(app, panel);
		javax.swing.SwingUtilities.invokeAndWait(() -> panel.getTable().setRowSelectionInterval(0, 0));
		// the selected row carries the window's context (the portfolio check of the order hotkeys reads it)
		assertEquals(hotkeys.getSelectionContext(), hotkeys.selectedRecords()[0].getScope().getContext());
		// without an account there is no position to close
		app.setValue("accountId", null);
		org.junit.jupiter.api.Assertions.assertThrows(pelbetec.ActionException.class,
				() -> hotkeys.closePosition(new pelbetec.ClosePositionAction(), hotkeys.selectedRecords()));
		app.setValue("accountId", "DU1000");
		int before = manager.getPlacedOrders().size();

		// IBM: long 100 in the stand-in's account
		press(panel, 0, java.awt.event.KeyEvent.VK_C);
		Order close = nextPlaced(before);
		assertEquals(OrderAction.SELL, close.getAction());
		assertEquals(100.0, close.getQuantity());
		assertEquals(11.0, close.getPrimaryPrice());
		assertEquals(null, close.getOrderRef());

		// MSFT: short 20, reversed by buying 40 at market
		press(panel, 1, java.awt.event.KeyEvent.VK_R);
		Order reverse = nextPlaced(before + 1);
		assertEquals(OrderAction.BUY, reverse.getAction());
		assertEquals(40.0, reverse.getQuantity());
		assertEquals(0.0, reverse.getPrimaryPrice());

		// ZZZ: no position, nothing to reverse
		press(panel, 2, java.awt.event.KeyEvent.VK_R);
		Thread.sleep(1000);
		assertEquals(before + 2, manager.getPlacedOrders().size());

		// a confirmation the user cancels sends nothing; confirmed, the order goes out
		Thread no = answer("Cancel");
		trader.common.hotkey.HotkeyHandler.DEFAULT_HANDLER.confirmThen(null, reverse);
		no.join(5000);
		Thread.sleep(500);
		assertEquals(null, reverse.getStatusText());
		Thread yes = answer("OK");
		trader.common.hotkey.HotkeyHandler.DEFAULT_HANDLER.confirmThen(null, reverse);
		yes.join(5000);
		waitFor(() -> "Filled".equals(reverse.getStatusText()), reverse.getStatusText());

		// each placed order has its own id, under which the registry finds it for the orders window's Transmit
		assertTrue(close.getOrderId() != reverse.getOrderId());
		org.junit.jupiter.api.Assertions.assertSame(close, app.getOrderRegistry().findOrder(close.getOrderId()));
		// the orders window's Transmit sends the close order once
		trader.common.hotkey.HotkeyHandler.DEFAULT_HANDLER.transmit(close);
		waitFor(() -> "Filled".equals(close.getStatusText()), close.getStatusText());
		String ref = close.getOrderRef();
		assertTrue(!close.canTransmit());
		trader.common.hotkey.HotkeyHandler.DEFAULT_HANDLER.transmit(close);
		assertEquals(ref, close.getOrderRef());
	}

	@Test
	void twoFuturesOfOneSymbolAreTwoPositionsInTheAccountWindowAndCloseClosesTheRowsOwn() throws Exception {
		ClientApplication app = ClientApplication.getInstance();
		app.setValue("accountId", "DU1000");
		app.register(trader.cm.TradeManager.class, new trader.cm.TradeManager("DU1000", null, "USD"));
		try {
			jcolumn.QuoteMonitorPanel panel = quotes(85.0, 85.5);
			// sold: 6 of ES 495512563, 3 of ES 495512564
			for (int i = 0; i < 2; i++) {
				jsecdef.SecurityDefinition def = new jsecdef.SecurityDefinition();
				def.setConid(495512563 + i);
				def.setSymbol("ES");
				def.setSecType(jfix.SecurityType.FUTURE);
				ErrorCodes es = new ErrorCodes();
				es.setDefinition(def);
				Order sell = order(OrderAction.SELL, 6 - 3 * i, 0);
				manager.placeOrder(sell, es);
				waitFor(() -> "Filled".equals(sell.getStatusText()), sell.getStatusText());
				javax.swing.SwingUtilities.invokeAndWait(() -> panel.getModel().addContract(null, es));
			}
			AccountPanel account = new AccountPanel(app, Session.current());
			waitFor(() -> account.getPositions().getRowCount() == 5, "no row per contract");
			assertEquals(java.util.List.of("ES", -6.0, "ES", -3.0), java.util.List.of(account.getPositions().getValueAt(3, 0),
					account.getPositions().getValueAt(3, 1), account.getPositions().getValueAt(4, 0), account.getPositions().getValueAt(4, 1)));
			int before = manager.getPlacedOrders().size();
			press(panel, 0, java.awt.event.KeyEvent.VK_C);
			Order close = nextPlaced(before);
			assertEquals(OrderAction.BUY, close.getAction());
			assertEquals(6.0, close.getQuantity());
		} finally {
			PositionRequestManager.getInstance().unsubscribe(new jalrotor.def.AccountSpec("DU1000"));
			app.register(trader.cm.TradeManager.class, null);
			app.setValue("accountId", null);
		}
	}

	@Test
	void aFilledBuyMovesTheAccountsPositionAndCashAtTheStandIn() throws Exception {
		ClientApplication app = ClientApplication.getInstance();
		ErrorCodes contract = new ErrorCodes();
		contract.setSymbol("IBM");
		Order market = order(OrderAction.BUY, 100, 0);
		manager.placeOrder(market, contract);
		waitFor(() -> "Filled".equals(market.getStatusText()), market.getStatusText());
		double price = market.getAvgFillPrice();

		java.util.List<jfix.PositionSnapshot> got = new java.util.concurrent.CopyOnWriteArrayList<>();
		PositionRequestManager.getInstance().requestPositions(new jalrotor.def.AccountSpec("DU1000"), p -> got.add((jfix.PositionSnapshot) p));
		waitFor(() -> got.size() == 1, "no positions");
		assertEquals(200.0, got.get(0).getQuantity("IBM"));
		assertEquals((100 * 152.30 + 100 * price) / 200, got.get(0).getAverageCost("IBM"), 0.01);

		app.register(trader.cm.TradeManager.class, new trader.cm.TradeManager("DU1000", null, "USD"));
		try {
			new AccountSubscriptionManager(Session.current()).subscribeAccountByName("DU1000", false);
			waitFor(() -> app.getAccountInfo().getCashBalances("DU1000").get("USD") != null
					&& Math.abs(CashBalanceValues.getCashBalance(app.getAccountInfo().getCashBalances("DU1000").get("USD")) - (25000 - 100 * price)) < 0.01,
					"cash not paid");
		} finally {
			app.register(trader.cm.TradeManager.class, null);
		}
	}
}
