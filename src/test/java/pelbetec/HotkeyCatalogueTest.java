package pelbetec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import feature.configure.HotkeyConfigurator;
import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.Order;
import jclient.OrderManager;
import jclient.OrderMessageSender;
import jclient.StandInServer;
import jcolumn.QuoteMonitorPanel;
import jconnection.FixConnection;
import jconnection.service.ServiceConnection;
import jibtypes.OrderAction;
import obtator.jconnection.DisconnectReason;

/** The quote monitor's hotkey catalogue binds a key to a hotkey; the key then sends the hotkey's order with its own size and price. */
class HotkeyCatalogueTest {
	private StandInServer server;
	private ServiceConnection connection;
	private OrderManager manager;

	@BeforeEach
	void start() throws Exception {
		server = new StandInServer();
		connection = server.connect().startMarketData();
		manager = ClientApplication.getInstance().getOrderManager();
		manager.setSender(new OrderMessageSender(new FixConnection(connection)));
	}

	@AfterEach
	void stop() throws Exception {
		connection.stop(DisconnectReason.DISCONNECT_BY_DESIGN);
		server.close();
	}

	@Test
	void aKeyAssignedToBuyInTheCatalogueSendsItsSizeAtItsPrice() throws Exception {
		QuoteMonitorPanel panel = StandInServer.onEventThread(() -> {
			QuoteMonitorPanel p = new QuoteMonitorPanel(ClientApplication.getInstance());
			ErrorCodes contract = new ErrorCodes();
			contract.setSymbol("IBM");
			contract.marketData().setBid(999.0);
			contract.marketData().setAsk(1000.0);
			p.getModel().addContract(null, contract);
			return p;
		});
		int before = manager.getPlacedOrders().size();
		StandInServer.onEventThread(() -> {
			// as the row menu's Hotkeys... item does
			panel.getHotkeys().updateLinked(panel);
			HotkeyConfigurator catalogue = panel.getHotkeys().getHelper();
			HotkeyEntry buy = null;
			for (int i = 0; i < catalogue.getRegistry().size(); i++) {
				HotkeyEntry e = catalogue.getRegistry().getHotkey(i);
				assertTrue((e.getContextFlags() & HotkeyRegistry.BIT_5) != 0);
				buy = e.getActionClass() == BuyAction.class ? e : buy;
			}
			catalogue.select(buy);
			catalogue.setKey(KeyStroke.getKeyStroke(KeyEvent.VK_K, InputEvent.ALT_DOWN_MASK));
			catalogue.setOrderSettings(250, OrderPrice.BID_ASK);
			catalogue.assignSelected();
			catalogue.dispose();
			panel.getTable().setRowSelectionInterval(0, 0);
			Object name = panel.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).get(KeyStroke.getKeyStroke(KeyEvent.VK_K, InputEvent.ALT_DOWN_MASK));
			panel.getActionMap().get(name).actionPerformed(null);
			return null;
		});
		StandInServer.waitUntil(() -> manager.getPlacedOrders().size() > before, 5000);
		Order order = manager.getPlacedOrders().get(before);
		assertEquals(OrderAction.BUY, order.getAction());
		assertEquals(250.0, order.getQuantity());
		assertEquals(999.0, order.getPrimaryPrice());
		StandInServer.waitUntil(() -> order.getStatusText() != null, 5000);
		// kept for the next start
		assertTrue(ClientApplication.getInstance().settings().getValue("hotkeys.quote").contains(",pelbetec.BuyAction,250,BID_ASK"));
	}

	@Test
	void aMidpointPriceGoesOutOnThePriceIncrement() throws Exception {
		QuoteMonitorPanel panel = StandInServer.onEventThread(() -> {
			QuoteMonitorPanel p = new QuoteMonitorPanel(ClientApplication.getInstance());
			ErrorCodes contract = new ErrorCodes();
			contract.setSymbol("ES");
			contract.marketData().setBid(87.77);
			contract.marketData().setAsk(87.81);
			p.getModel().addContract(null, contract);
			return p;
		});
		int before = manager.getPlacedOrders().size();
		StandInServer.onEventThread(() -> {
			panel.getHotkeys().updateLinked(panel);
			HotkeyConfigurator catalogue = panel.getHotkeys().getHelper();
			for (int i = 0; i < catalogue.getRegistry().size(); i++) {
				if (catalogue.getRegistry().getHotkey(i).getActionClass() == BuyAction.class) {
					catalogue.select(catalogue.getRegistry().getHotkey(i));
				}
			}
			catalogue.setKey(KeyStroke.getKeyStroke(KeyEvent.VK_K, InputEvent.ALT_DOWN_MASK));
			catalogue.setOrderSettings(2, OrderPrice.MIDPOINT);
			catalogue.assignSelected();
			catalogue.dispose();
			panel.getTable().setRowSelectionInterval(0, 0);
			Object name = panel.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).get(KeyStroke.getKeyStroke(KeyEvent.VK_K, InputEvent.ALT_DOWN_MASK));
			panel.getActionMap().get(name).actionPerformed(null);
			return null;
		});
		StandInServer.waitUntil(() -> manager.getPlacedOrders().size() > before, 5000);
		assertEquals(87.79, manager.getPlacedOrders().get(before).getPrimaryPrice());
	}

	@Test
	void assigningTheDefaultAltBAgainReplacesItsSizeInsteadOfAddingASecondBinding() throws Exception {
		QuoteMonitorPanel panel = StandInServer.onEventThread(() -> new QuoteMonitorPanel(ClientApplication.getInstance()));
		StandInServer.onEventThread(() -> {
			panel.getHotkeys().updateLinked(panel);
			HotkeyConfigurator catalogue = panel.getHotkeys().getHelper();
			for (int i = 0; i < catalogue.getRegistry().size(); i++) {
				if (catalogue.getRegistry().getHotkey(i).getActionClass() == BuyAction.class) {
					catalogue.select(catalogue.getRegistry().getHotkey(i));
				}
			}
			// the Key field makes its key stroke from the pressed key's extended modifiers
			catalogue.setKey(KeyStroke.getKeyStroke(KeyEvent.VK_B, InputEvent.ALT_DOWN_MASK));
			catalogue.setOrderSettings(300, OrderPrice.ASK_BID);
			catalogue.assignSelected();
			catalogue.dispose();
			return null;
		});
		HotkeyMgr keys = panel.getHotkeys().getHotkeyMgr();
		int altB = 0;
		for (Hotkey h : keys.getHotkeys()) {
			altB += h.getKeyStroke().equals(KeyStroke.getKeyStroke(KeyEvent.VK_B, InputEvent.ALT_DOWN_MASK)) ? 1 : 0;
		}
		assertEquals(1, altB);
		assertEquals(300, ((CreateOrderAction) keys.find(KeyEvent.VK_B, InputEvent.ALT_DOWN_MASK).getAction()).getQuantity());
	}

	@Test
	void aReverseHotkeyKeepsItsPositionTypeWhichSetsTheSideInAnAllocationAccount() throws Exception {
		QuoteMonitorPanel panel = StandInServer.onEventThread(() -> {
			QuoteMonitorPanel p = new QuoteMonitorPanel(ClientApplication.getInstance());
			ErrorCodes contract = new ErrorCodes();
			contract.setSymbol("IBM");
			p.getModel().addContract(null, contract);
			return p;
		});
		ClientApplication.getInstance().register(jalrotor.def.AccountSpec.class, jalrotor.def.AccountSpec.ALL);
		try {
			int before = manager.getPlacedOrders().size();
			StandInServer.onEventThread(() -> {
				panel.getHotkeys().updateLinked(panel);
				HotkeyConfigurator catalogue = panel.getHotkeys().getHelper();
				for (int i = 0; i < catalogue.getRegistry().size(); i++) {
					if (catalogue.getRegistry().getHotkey(i).getActionClass() == ReversePositionAction.class) {
						catalogue.select(catalogue.getRegistry().getHotkey(i));
					}
				}
				catalogue.setKey(KeyStroke.getKeyStroke(KeyEvent.VK_J, InputEvent.ALT_DOWN_MASK));
				catalogue.setPositionType(pelbetec.order.PositionType.SHORT);
				catalogue.assignSelected();
				catalogue.dispose();
				panel.getTable().setRowSelectionInterval(0, 0);
				Object name = panel.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).get(KeyStroke.getKeyStroke(KeyEvent.VK_J, InputEvent.ALT_DOWN_MASK));
				panel.getActionMap().get(name).actionPerformed(null);
				return null;
			});
			assertTrue(ClientApplication.getInstance().settings().getValue("hotkeys.quote").contains(",pelbetec.ReversePositionAction,SHORT"));
			// a short position is reversed by buying
			StandInServer.waitUntil(() -> manager.getPlacedOrders().size() > before, 5000);
			assertEquals(OrderAction.BUY, manager.getPlacedOrders().get(before).getAction());
		} finally {
			ClientApplication.getInstance().register(jalrotor.def.AccountSpec.class, null);
		}
	}

	@Test
	void aRapidSellShortGoesOutAsASellAndCleanupTakesTheFilledOrderOffTheList() throws Exception {
		QuoteMonitorPanel panel = StandInServer.onEventThread(() -> {
			QuoteMonitorPanel p = new QuoteMonitorPanel(ClientApplication.getInstance());
			ErrorCodes contract = new ErrorCodes();
			contract.setSymbol("IBM");
			contract.marketData().setBid(100.0);
			contract.marketData().setAsk(1000.0);
			p.getModel().addContract(null, contract);
			p.getTable().setRowSelectionInterval(0, 0);
			return p;
		});
		int before = manager.getPlacedOrders().size();
		StandInServer.onEventThread(() -> {
			panel.getHotkeys().run(new RapidSShortAction());
			return null;
		});
		StandInServer.waitUntil(() -> manager.getPlacedOrders().size() > before, 5000);
		Order order = manager.getPlacedOrders().get(before);
		assertEquals(OrderAction.SELL, order.getAction());
		assertEquals(100.0, order.getPrimaryPrice());
		StandInServer.waitUntil(() -> "Filled".equals(order.getStatusText()), 5000);
		StandInServer.onEventThread(() -> {
			panel.getHotkeys().run(new RemoveOrdersAction());
			return null;
		});
		assertTrue(!manager.getPlacedOrders().contains(order));
	}

	@Test
	void thePageHotkeysActOnEveryRowOfTheMonitorNotOnlyTheSelectedOne() throws Exception {
		ErrorCodes ibm = new ErrorCodes();
		ibm.setSymbol("IBM");
		QuoteMonitorPanel panel = StandInServer.onEventThread(() -> {
			QuoteMonitorPanel p = new QuoteMonitorPanel(ClientApplication.getInstance());
			ErrorCodes msft = new ErrorCodes();
			msft.setSymbol("MSFT");
			p.getModel().addContract(null, ibm);
			p.getModel().addContract(null, msft);
			p.getTable().setRowSelectionInterval(1, 1);
			return p;
		});
		jclient.OrderCreator buy = new jclient.OrderCreator(trader.order.OrderSource.HOTKEY);
		buy.setSide('1');
		buy.setQuantity(100);
		buy.setLimitPrice(1000.0);
		Order waiting = manager.createOrder(ibm, buy, null, null);
		jclient.OrderCreator sell = new jclient.OrderCreator(trader.order.OrderSource.HOTKEY);
		sell.setSide('2');
		sell.setQuantity(100);
		sell.setLimitPrice(999.0);
		sell.setTransmit(true);
		Order resting = manager.createOrder(ibm, sell, null, null);
		StandInServer.waitUntil(() -> "Submitted".equals(resting.getStatusText()), 5000);
		StandInServer.onEventThread(() -> {
			panel.getHotkeys().run(new TransmitPageAction());
			return null;
		});
		StandInServer.waitUntil(() -> "Filled".equals(waiting.getStatusText()), 5000);
		StandInServer.onEventThread(() -> {
			panel.getHotkeys().run(new CancelPageOrdersAction());
			return null;
		});
		StandInServer.waitUntil(() -> "Cancelled".equals(resting.getStatusText()), 5000);
	}

	@Test
	void transmitCheckRiskAndCancelActOnTheOrderTheSelectedRowShows() throws Exception {
		ErrorCodes ibm = new ErrorCodes();
		ibm.setSymbol("IBM");
		QuoteMonitorPanel panel = StandInServer.onEventThread(() -> {
			QuoteMonitorPanel p = new QuoteMonitorPanel(ClientApplication.getInstance());
			p.getModel().addContract(null, ibm);
			return p;
		});
		jclient.OrderCreator sell = new jclient.OrderCreator(trader.order.OrderSource.HOTKEY);
		sell.setSide('2');
		sell.setQuantity(100);
		sell.setLimitPrice(999.0);
		sell.setAccount(new jalrotor.def.AccountSpec("DU1000"));
		Order order = manager.createOrder(ibm, sell, null, null);
		StandInServer.onEventThread(() -> {
			panel.getModel().refresh();
			panel.getTable().setRowSelectionInterval(0, 0);
			panel.getHotkeys().run(new TransmitAction());
			return null;
		});
		StandInServer.waitUntil(() -> "Submitted".equals(order.getStatusText()), 5000);
		StandInServer.onEventThread(() -> {
			panel.getHotkeys().run(new CheckRiskAction());
			return null;
		});
		// the sell of 100 goes into the what-if portfolio as a position of -100
		assertEquals(-100.0, investment.analysis.PortfolioRegistry.getInstance().find(investment.analysis.PortfolioRegistry.WHAT_IF).getPosition(ibm.getConid()).getQuantity());
		Thread yes = answer("Yes");
		StandInServer.onEventThread(() -> {
			panel.getHotkeys().run(new CancelAction());
			return null;
		});
		yes.join(5000);
		StandInServer.waitUntil(() -> "Cancelled".equals(order.getStatusText()), 5000);
	}

	@Test
	void theBracketHotkeyAttachesAProfitTakerAndAStopThatGoOutWithTheRowsOrder() throws Exception {
		ErrorCodes ibm = new ErrorCodes();
		ibm.setSymbol("IBM");
		QuoteMonitorPanel panel = StandInServer.onEventThread(() -> {
			QuoteMonitorPanel p = new QuoteMonitorPanel(ClientApplication.getInstance());
			p.getModel().addContract(null, ibm);
			return p;
		});
		jclient.OrderCreator buy = new jclient.OrderCreator(trader.order.OrderSource.HOTKEY);
		buy.setSide('1');
		buy.setQuantity(100);
		buy.setLimitPrice(1.0);
		Order parent = manager.createOrder(ibm, buy, null, null);
		int before = manager.getPlacedOrders().size();
		StandInServer.onEventThread(() -> {
			panel.getModel().refresh();
			panel.getTable().setRowSelectionInterval(0, 0);
			panel.getHotkeys().run(new AppendBracketOrdersAction());
			return null;
		});
		assertEquals(before + 2, manager.getPlacedOrders().size());
		Order target = manager.getPlacedOrders().get(before);
		Order stop = manager.getPlacedOrders().get(before + 1);
		assertTrue(target.getParent() == parent && stop.getParent() == parent);
		assertEquals(OrderAction.SELL, target.getAction());
		assertEquals(2.0, target.getPrimaryPrice());
		assertEquals(jibtypes.OrderState.STOP, stop.getOrderType());
		assertEquals(0.0, stop.getStopPrice());
		assertEquals(100.0, stop.getQuantity());
		assertTrue(target.getOrderRef() == null && stop.getOrderRef() == null);
		StandInServer.onEventThread(() -> {
			panel.getHotkeys().transmit(parent);
			return null;
		});
		StandInServer.waitUntil(() -> "Submitted".equals(parent.getStatusText()) && target.getStatusText() != null, 5000);
		// the stop rests at the stand-in rather than filling as a market order
		StandInServer.waitUntil(() -> "Submitted".equals(stop.getStatusText()), 5000);
	}

	/** On a market order (no price) the bracket's children are placed around the row's last price, as on a limit order around its limit. */
	@Test
	void theBracketHotkeyOnAMarketOrderPlacesItsChildrenAroundTheLastPrice() throws Exception {
		ErrorCodes ibm = new ErrorCodes();
		ibm.setSymbol("IBM");
		ibm.marketData().setLast(440.0);
		QuoteMonitorPanel panel = StandInServer.onEventThread(() -> {
			QuoteMonitorPanel p = new QuoteMonitorPanel(ClientApplication.getInstance());
			p.getModel().addContract(null, ibm);
			return p;
		});
		jclient.OrderCreator buy = new jclient.OrderCreator(trader.order.OrderSource.HOTKEY);
		buy.setSide('1');
		buy.setQuantity(100);
		manager.createOrder(ibm, buy, null, null);
		int before = manager.getPlacedOrders().size();
		StandInServer.onEventThread(() -> {
			panel.getModel().refresh();
			panel.getTable().setRowSelectionInterval(0, 0);
			panel.getHotkeys().run(new AppendBracketOrdersAction());
			return null;
		});
		assertEquals(441.0, manager.getPlacedOrders().get(before).getPrimaryPrice());
		assertEquals(439.0, manager.getPlacedOrders().get(before + 1).getStopPrice());
	}

	/** Update Prices, Open orders only: the mass edit lists the order that went out and works, not the one not sent. */
	@Test
	void updatePricesOpenOrdersOnlyListsTheWorkingOrder() throws Exception {
		ErrorCodes ibm = new ErrorCodes();
		ibm.setSymbol("IBM");
		jclient.OrderCreator buy = new jclient.OrderCreator(trader.order.OrderSource.HOTKEY);
		buy.setSide('1');
		buy.setQuantity(100);
		buy.setLimitPrice(1.0);
		Order unsent = manager.createOrder(ibm, buy, null, null);
		buy.setTransmit(true);
		Order working = manager.createOrder(ibm, buy, null, null);
		StandInServer.waitUntil(() -> "Submitted".equals(working.getStatusText()), 5000);
		trader.order.UpdatePricesParameters open = new trader.order.UpdatePricesParameters();
		open.setWhichOrders(trader.order.UpdatePricesParameters$WhichOrders.OPEN_ORDERS_ONLY);
		int[] listed = { -1 };
		Thread cancel = new Thread(() -> {
			for (int i = 0; i < 100 && listed[0] < 0; i++) {
				for (java.awt.Window w : java.awt.Window.getWindows()) {
					java.awt.Component table = w instanceof javax.swing.JDialog && w.isShowing() ? findNamed((java.awt.Container) w, "massEditTable") : null;
					if (table != null) {
						listed[0] = ((javax.swing.JTable) table).getRowCount();
						SwingUtilities.invokeLater(find((java.awt.Container) w, "Cancel")::doClick);
					}
				}
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					return;
				}
			}
		});
		cancel.start();
		StandInServer.onEventThread(() -> {
			trader.common.hotkey.HotkeyHandler.DEFAULT_HANDLER.massEditOrders(new Order[] { working, unsent }, open);
			return null;
		});
		cancel.join(6000);
		assertEquals(1, listed[0]);
	}

	/** Deactivate Page cancels the working order of every row of the window, none selected. */
	@Test
	void deactivatePageCancelsTheWorkingOrderOfEachRow() throws Exception {
		QuoteMonitorPanel panel = StandInServer.onEventThread(() -> {
			QuoteMonitorPanel p = new QuoteMonitorPanel(ClientApplication.getInstance());
			for (String symbol : new String[] { "IBM", "MSFT" }) {
				ErrorCodes contract = new ErrorCodes();
				contract.setSymbol(symbol);
				p.getModel().addContract(null, contract);
			}
			return p;
		});
		Order[] orders = new Order[2];
		for (int i = 0; i < 2; i++) {
			jclient.OrderCreator buy = new jclient.OrderCreator(trader.order.OrderSource.HOTKEY);
			buy.setSide('1');
			buy.setQuantity(100);
			buy.setLimitPrice(1.0);
			buy.setTransmit(true);
			orders[i] = manager.createOrder(panel.getModel().contracts().get(i), buy, null, null);
		}
		StandInServer.waitUntil(() -> "Submitted".equals(orders[0].getStatusText()) && "Submitted".equals(orders[1].getStatusText()), 5000);
		StandInServer.onEventThread(() -> {
			panel.getModel().refresh();
			panel.getHotkeys().run(new DeactivatePageAction());
			return null;
		});
		StandInServer.waitUntil(() -> "Cancelled".equals(orders[0].getStatusText()) && "Cancelled".equals(orders[1].getStatusText()), 5000);
	}

	/** Duplicate Order copies a stop order as a stop of its stop price and account; the Orders window shows a stop's price. */
	@Test
	void duplicateOrderCopiesAStopOrderWhichTheOrdersWindowShowsWithItsStopPrice() throws Exception {
		ErrorCodes ibm = new ErrorCodes();
		ibm.setSymbol("IBM");
		QuoteMonitorPanel panel = StandInServer.onEventThread(() -> {
			QuoteMonitorPanel p = new QuoteMonitorPanel(ClientApplication.getInstance());
			p.getModel().addContract(null, ibm);
			return p;
		});
		jclient.OrderCreator sell = new jclient.OrderCreator(trader.order.OrderSource.HOTKEY);
		sell.setSide('2');
		sell.setQuantity(100);
		Order stop = manager.createOrder(ibm, sell, null, null);
		stop.setOrderType(jibtypes.OrderState.STOP);
		stop.setStopPrice(92.0);
		stop.setAccount(new jalrotor.def.AccountSpec("DU1000"));
		Order copy = StandInServer.onEventThread(() -> {
			panel.getModel().refresh();
			panel.getTable().setRowSelectionInterval(0, 0);
			panel.getHotkeys().run(new DuplicateOrderAction());
			return manager.getPlacedOrders().get(manager.getPlacedOrders().size() - 1);
		});
		assertTrue(copy != stop && copy.getOrderRef() == null);
		assertSame(jibtypes.OrderState.STOP, copy.getOrderType());
		assertEquals(92.0, copy.getStopPrice());
		assertSame(stop.getAccount(), copy.getAccount());
		try {
			Object shown = StandInServer.onEventThread(() -> {
				ClientApplication.getInstance().getFeatures().getOrdersPanel().show(null);
				for (java.awt.Window w : java.awt.Window.getWindows()) {
					java.awt.Component table = w.isShowing() ? findNamed((java.awt.Container) w, "ordersTable") : null;
					if (table != null) {
						return ((javax.swing.JTable) table).getValueAt(manager.getPlacedOrders().indexOf(stop), 3);
					}
				}
				return null;
			});
			assertEquals("STP 92.00", shown);
		} finally {
			StandInServer.closeWindows();
		}
	}

	@Test
	void restoreOrderPutsBackTheSizeAndPriceTheRowsOrderWasPlacedOrSentWith() throws Exception {
		ErrorCodes ibm = new ErrorCodes();
		ibm.setSymbol("IBM");
		QuoteMonitorPanel panel = StandInServer.onEventThread(() -> {
			QuoteMonitorPanel p = new QuoteMonitorPanel(ClientApplication.getInstance());
			p.getModel().addContract(null, ibm);
			return p;
		});
		jclient.OrderCreator buy = new jclient.OrderCreator(trader.order.OrderSource.HOTKEY);
		buy.setSide('1');
		buy.setQuantity(100);
		buy.setLimitPrice(1.0);
		Order order = manager.createOrder(ibm, buy, null, null);
		order.setQuantity(300);
		order.setPrimaryPrice(2.5);
		StandInServer.onEventThread(() -> {
			panel.getModel().refresh();
			panel.getTable().setRowSelectionInterval(0, 0);
			panel.getHotkeys().run(new RestoreOrderAction());
			return null;
		});
		assertEquals(100.0, order.getQuantity());
		assertEquals(1.0, order.getPrimaryPrice());
		assertTrue(!order.isTransmitted());
		order.setQuantity(200);
		StandInServer.onEventThread(() -> {
			panel.getHotkeys().transmit(order);
			return null;
		});
		assertTrue(order.isTransmitted());
		order.setQuantity(50);
		StandInServer.onEventThread(() -> {
			panel.getHotkeys().run(new RestoreOrderAction());
			return null;
		});
		assertEquals(200.0, order.getQuantity());
	}

	@Test
	void nextContractRollsTheRowToTheProductsNextFuturesMonthAndStopsAtTheLast() throws Exception {
		jsecdef.SecurityDefinition def = new jsecdef.SecurityDefinition();
		def.setConid(495512563);
		def.setSymbol("ES");
		def.setSecType(jfix.SecurityType.FUTURE);
		ErrorCodes march = new ErrorCodes();
		march.setDefinition(def);
		QuoteMonitorPanel panel = StandInServer.onEventThread(() -> {
			QuoteMonitorPanel p = new QuoteMonitorPanel(ClientApplication.getInstance());
			p.getModel().addContract(null, march);
			p.getTable().setRowSelectionInterval(0, 0);
			p.getHotkeys().run(new NextContractAction());
			return p;
		});
		// the row is replaced, then its selection restored: waited for on the event thread
		StandInServer.waitUntil(() -> {
			try {
				return StandInServer.onEventThread(() -> panel.getModel().contracts().size() == 1
						&& panel.getModel().contracts().get(0).getConid() == 495512564 && panel.getTable().getSelectedRow() == 0);
			} catch (Exception e) {
				return false;
			}
		}, 5000);
		StandInServer.onEventThread(() -> {
			panel.getHotkeys().run(new NextContractAction());
			return null;
		});
		Thread.sleep(1000);
		assertEquals(495512564, panel.getModel().contracts().get(0).getConid());
		assertEquals(1, panel.getModel().contracts().size());
	}

	@Test
	void stopLimitAndTrailingStopHotkeysAttachLossOrdersThatRestAtTheServer() throws Exception {
		ErrorCodes ibm = new ErrorCodes();
		ibm.setSymbol("IBM");
		QuoteMonitorPanel panel = StandInServer.onEventThread(() -> {
			QuoteMonitorPanel p = new QuoteMonitorPanel(ClientApplication.getInstance());
			p.getModel().addContract(null, ibm);
			return p;
		});
		jclient.OrderCreator buy = new jclient.OrderCreator(trader.order.OrderSource.HOTKEY);
		buy.setSide('1');
		buy.setQuantity(100);
		buy.setLimitPrice(5.0);
		Order parent = manager.createOrder(ibm, buy, null, null);
		int before = manager.getPlacedOrders().size();
		StandInServer.onEventThread(() -> {
			panel.getModel().refresh();
			panel.getTable().setRowSelectionInterval(0, 0);
			panel.getHotkeys().run(new AutoStopLimitAction());
			panel.getHotkeys().run(new TrailingStopAction());
			return null;
		});
		Order stopLimit = manager.getPlacedOrders().get(before);
		Order trailing = manager.getPlacedOrders().get(before + 1);
		assertEquals(jibtypes.OrderState.STOP_LIMIT, stopLimit.getOrderType());
		assertEquals(4.0, stopLimit.getStopPrice());
		assertEquals(4.0, stopLimit.getPrimaryPrice());
		assertEquals(jibtypes.OrderState.TRAIL, trailing.getOrderType());
		assertEquals(4.0, trailing.getStopPrice());
		assertEquals(OrderAction.SELL, trailing.getAction());
		StandInServer.onEventThread(() -> {
			panel.getHotkeys().transmit(parent);
			return null;
		});
		StandInServer.waitUntil(() -> "Submitted".equals(stopLimit.getStatusText()) && "Submitted".equals(trailing.getStatusText()), 5000);
		// the Orders window's Price shows the stop limit's stop and its limit
		Object shown = StandInServer.onEventThread(() -> {
			ClientApplication.getInstance().getFeatures().getOrdersPanel().show(null);
			for (java.awt.Window w : java.awt.Window.getWindows()) {
				java.awt.Component table = w.isShowing() ? findNamed((java.awt.Container) w, "ordersTable") : null;
				if (table != null) {
					return ((javax.swing.JTable) table).getValueAt(before, 3);
				}
			}
			return null;
		});
		StandInServer.closeWindows();
		assertEquals("STP 4.00 LMT 4.00", shown);
	}

	/** Clicks the button of the confirmation that shows next. */
	@Test
	void updatePricesAsksWhichOrdersAndOkUpdatesTheCurrentPage() throws Exception {
		Object[] updated = new Object[1];
		jclient.GridCellPanel page = new jclient.GridCellPanel() {
			public <R> R updatePrices(Object parameters) {
				updated[0] = parameters;
				return null;
			}
		};
		ClientApplication.getInstance().register(jclient.GridCellPanel.class, page);
		if (ClientApplication.getInstance().getSettings() == null) {
			ClientApplication.getInstance().register(belvalio.Settings.class, new belvalio.Settings());
		}
		String[] title = new String[1];
		Thread chooser = new Thread(() -> {
			for (int i = 0; i < 100 && title[0] == null; i++) {
				for (java.awt.Window w : java.awt.Window.getWindows()) {
					javax.swing.AbstractButton open = w instanceof javax.swing.JDialog && w.isShowing() ? find((java.awt.Container) w, "Open orders only") : null;
					if (open != null) {
						title[0] = ((javax.swing.JDialog) w).getTitle();
						SwingUtilities.invokeLater(open::doClick);
						SwingUtilities.invokeLater(find((java.awt.Container) w, "OK")::doClick);
					}
				}
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					return;
				}
			}
		});
		chooser.start();
		// as the Update Prices hotkey does
		StandInServer.onEventThread(() -> {
			new UpdatePricesAction().perform(trader.common.hotkey.HotkeyHandler.DEFAULT_HANDLER, new pelbetec.selection.SelectionRecord[0]);
			return null;
		});
		chooser.join(5000);
		assertTrue(title[0].startsWith("Update Prices"));
		// OK updates the page's prices with the parameters the dialog set, which are kept for the next time
		assertSame(ClientApplication.getInstance().getSettings().getUpdatePricesSettings().get(), updated[0]);
		assertSame(trader.order.UpdatePricesParameters$WhichOrders.OPEN_ORDERS_ONLY, ((trader.order.UpdatePricesParameters) updated[0]).getWhichOrders());
	}

	@TempDir
	java.nio.file.Path dir;

	/** Assigns the key to the catalogue's entry of the action class and presses it on the selected rows. */
	private static void press(QuoteMonitorPanel panel, Class action, int key) {
		panel.getHotkeys().updateLinked(panel);
		HotkeyConfigurator catalogue = panel.getHotkeys().getHelper();
		for (int i = 0; i < catalogue.getRegistry().size(); i++) {
			if (catalogue.getRegistry().getHotkey(i).getActionClass() == action) {
				catalogue.select(catalogue.getRegistry().getHotkey(i));
			}
		}
		catalogue.setKey(KeyStroke.getKeyStroke(key, InputEvent.ALT_DOWN_MASK));
		catalogue.assignSelected();
		catalogue.dispose();
		Object name = panel.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).get(KeyStroke.getKeyStroke(key, InputEvent.ALT_DOWN_MASK));
		panel.getActionMap().get(name).actionPerformed(null);
	}

	/** With no Buy hotkey bound in the window, Add to Blotter's order takes the size a new Buy hotkey has. */
	@Test
	void addToBlotterWithoutABuyHotkeyTakesTheBuyHotkeysOwnSize() throws Exception {
		QuoteMonitorPanel panel = StandInServer.openMonitor(dir);
		try {
			StandInServer.onEventThread(() -> {
				ErrorCodes msft = new ErrorCodes();
				msft.setSymbol("MSFT");
				panel.getModel().addContract(null, msft);
				panel.getTable().setRowSelectionInterval(0, 0);
				panel.getHotkeys().getHotkeyMgr().unassign(BuyAction.class);
				press(panel, OpenBlotterAction.class, KeyEvent.VK_L);
				return null;
			});
			trader.tab.TabFrame frame = ClientApplication.getInstance().getFeatures().getTabFrameFactory().findFrame(false, null, null, feature.destination.DestinationType.USER, null);
			java.util.List<Order> orders = ((feature.blotter.BlotterPanel) frame.findTabable(feature.blotter.BlotterTabable.class, null)).getBlotter().getOrders();
			assertEquals(100.0, orders.get(orders.size() - 1).getQuantity());
		} finally {
			StandInServer.closeWindows();
		}
	}

	/** Windows: Add to Blotter opens the user blotter with an order of the row's contract in it, of the Buy hotkey's size; Update Prices edits the prices of its orders. */
	@Test
	void addToBlotterPutsAnOrderInTheUserBlotterAndUpdatePricesRepricesIt() throws Exception {
		QuoteMonitorPanel panel = StandInServer.openMonitor(dir);
		try {
			ErrorCodes ibm = new ErrorCodes();
			ibm.setSymbol("IBM");
			StandInServer.onEventThread(() -> {
				panel.getModel().addContract(null, ibm);
				panel.getTable().setRowSelectionInterval(0, 0);
				panel.getHotkeys().updateLinked(panel);
				HotkeyConfigurator catalogue = panel.getHotkeys().getHelper();
				for (int i = 0; i < catalogue.getRegistry().size(); i++) {
					if (catalogue.getRegistry().getHotkey(i).getActionClass() == BuyAction.class) {
						catalogue.select(catalogue.getRegistry().getHotkey(i));
					}
				}
				catalogue.setKey(KeyStroke.getKeyStroke(KeyEvent.VK_B, InputEvent.ALT_DOWN_MASK));
				catalogue.setOrderSettings(300, OrderPrice.ASK_BID);
				catalogue.assignSelected();
				catalogue.dispose();
				press(panel, OpenBlotterAction.class, KeyEvent.VK_L);
				return null;
			});
			trader.tab.TabFrame frame = ClientApplication.getInstance().getFeatures().getTabFrameFactory().findFrame(false, null, null, feature.destination.DestinationType.USER, null);
			feature.blotter.BlotterPanel blotter = frame.findTabable(feature.blotter.BlotterTabable.class, null);
			assertTrue(frame.isShowing());
			java.util.List<Order> orders = blotter.getBlotter().getOrders();
			assertEquals(1, orders.size());
			Order order = orders.get(0);
			assertSame(ibm, order.getContract());
			assertEquals(300.0, order.getQuantity());
			assertTrue(manager.getPlacedOrders().contains(order));
			// Update Prices: the choice of orders, then the mass edit of their prices
			Thread ok = new Thread(() -> {
				for (int i = 0; i < 100; i++) {
					for (java.awt.Window w : java.awt.Window.getWindows()) {
						javax.swing.AbstractButton all = w instanceof javax.swing.JDialog && w.isShowing() ? find((java.awt.Container) w, "All orders") : null;
						if (all != null) {
							SwingUtilities.invokeLater(all::doClick);
							SwingUtilities.invokeLater(find((java.awt.Container) w, "OK")::doClick);
							return;
						}
					}
					try {
						Thread.sleep(50);
					} catch (InterruptedException e) {
						return;
					}
				}
			});
			ok.start();
			Thread edit = new Thread(() -> {
				for (int i = 0; i < 100; i++) {
					for (java.awt.Window w : java.awt.Window.getWindows()) {
						javax.swing.JTable table = w instanceof javax.swing.JDialog && w.isShowing() ? (javax.swing.JTable) findNamed((java.awt.Container) w, "massEditTable") : null;
						if (table != null) {
							SwingUtilities.invokeLater(() -> {
								table.setValueAt(123.45, 0, 4);
								find((java.awt.Container) w, "OK").doClick();
							});
							return;
						}
					}
					try {
						Thread.sleep(50);
					} catch (InterruptedException e) {
						return;
					}
				}
			});
			edit.start();
			StandInServer.onEventThread(() -> {
				press(panel, UpdatePricesAction.class, KeyEvent.VK_U);
				return null;
			});
			ok.join(5000);
			edit.join(5000);
			assertEquals(123.45, order.getPrimaryPrice());
			// as the Orders window's Transmit does: the stand-in takes the order at its size
			manager.transmit(order);
			StandInServer.waitUntil(() -> order.getStatusText() != null && !order.getStatusText().startsWith("Not"), 5000);
			assertEquals("Submitted", order.getStatusText());
		} finally {
			StandInServer.closeWindows();
		}
	}

	/** Order changes: the hotkeys change the order the selected row shows and list it for Transmit. */
	@Test
	void theOrderChangeHotkeysMoveReverseDuplicateDeactivateAndMarketTheRowsOrder() throws Exception {
		QuoteMonitorPanel panel = StandInServer.onEventThread(() -> {
			QuoteMonitorPanel p = new QuoteMonitorPanel(ClientApplication.getInstance());
			ErrorCodes contract = new ErrorCodes();
			contract.setSymbol("IBM");
			contract.marketData().setBid(1.0);
			contract.marketData().setAsk(2.0);
			p.getModel().addContract(null, contract);
			p.getTable().setRowSelectionInterval(0, 0);
			return p;
		});
		int before = manager.getPlacedOrders().size();
		StandInServer.onEventThread(() -> {
			panel.getHotkeys().run(new BuyAction());
			return null;
		});
		StandInServer.waitUntil(() -> manager.getPlacedOrders().size() > before, 5000);
		Order moved = manager.getPlacedOrders().get(before);
		double price = moved.getPrimaryPrice();
		StandInServer.waitUntil(() -> moved.getStatusText() != null, 5000);
		String ref = moved.getOrderRef();
		StandInServer.onEventThread(() -> {
			panel.getModel().refresh();
			press(panel, IncreaseAction.class, KeyEvent.VK_1);
			assertTrue(moved.canTransmit());
			press(panel, TransmitAction.class, KeyEvent.VK_7);
			return null;
		});
		assertEquals(price + 0.01, moved.getPrimaryPrice(), 1e-9);
		// the working order's change goes out under its own 11; the stand-in answers, the buy rests on
		StandInServer.waitUntil(() -> moved.getLifecycleState() == jclient.OrderState.acknowledgedStateOf(moved), 5000);
		assertTrue(!moved.canTransmit() && ref.equals(moved.getOrderRef()) && "Submitted".equals(moved.getStatusText()));
		StandInServer.onEventThread(() -> {
			press(panel, DecreaseAction.class, KeyEvent.VK_2);
			press(panel, DecreaseAction.class, KeyEvent.VK_2);
			press(panel, ReverseOrderAction.class, KeyEvent.VK_3);
			return null;
		});
		assertEquals(price - 0.01, moved.getPrimaryPrice(), 1e-9);
		assertEquals(OrderAction.SELL, moved.getAction());
		// reversed, it goes out again as a sell of its size, which the stand-in fills at once
		StandInServer.onEventThread(() -> {
			press(panel, TransmitAction.class, KeyEvent.VK_7);
			return null;
		});
		StandInServer.waitUntil(() -> "Filled".equals(moved.getStatusText()), 5000);
		assertEquals(ref, moved.getOrderRef());
		assertEquals(moved.getQuantity(), moved.getFilledQuantity());
		// a filled order stays as it is: the hotkeys report it as invalid and Transmit sends nothing
		StandInServer.onEventThread(() -> {
			press(panel, IncreaseAction.class, KeyEvent.VK_1);
			press(panel, ReverseOrderAction.class, KeyEvent.VK_3);
			press(panel, ChangeOrderToMarketAction.class, KeyEvent.VK_6);
			press(panel, TransmitAction.class, KeyEvent.VK_7);
			assertThrows(ActionException.class, () -> new ReverseOrderAction().perform(panel.getHotkeys(), panel.getHotkeys().selectedRecords()));
			return null;
		});
		assertEquals(price - 0.01, moved.getPrimaryPrice(), 1e-9);
		assertEquals(OrderAction.SELL, moved.getAction());
		assertTrue(!moved.canTransmit());
		assertSame(jclient.OrderState.acknowledgedStateOf(moved), moved.getLifecycleState());
		// done, the order takes no cancel: it stays filled
		manager.cancel(moved);
		assertEquals("Filled", moved.getStatusText());
		// a new buy far below the market rests: Deactivate cancels it at the server and keeps it listed
		StandInServer.onEventThread(() -> {
			panel.getHotkeys().run(new BuyAction());
			return null;
		});
		StandInServer.waitUntil(() -> manager.getPlacedOrders().size() > before + 1, 5000);
		Order order = manager.getPlacedOrders().get(before + 1);
		StandInServer.waitUntil(() -> order.getStatusText() != null, 5000);
		// a change the stand-in refuses (no size) leaves the order working there as it was, and so it is shown
		int size = (int) order.getQuantity();
		order.setQuantity(0);
		manager.transmit(order);
		StandInServer.waitUntil(() -> order.getStatusText().startsWith("Change rejected: Order quantity"), 5000);
		assertEquals(size, (int) order.getQuantity());
		StandInServer.onEventThread(() -> {
			panel.getModel().refresh();
			press(panel, DeactivateAction.class, KeyEvent.VK_5);
			return null;
		});
		StandInServer.waitUntil(() -> "Cancelled".equals(order.getStatusText()), 5000);
		assertTrue(manager.getPlacedOrders().contains(order));
		double limit = order.getPrimaryPrice();
		// the cancelled order stays a limit order; its unsent copy becomes a market order
		StandInServer.onEventThread(() -> {
			press(panel, ChangeOrderToMarketAction.class, KeyEvent.VK_6);
			press(panel, DuplicateOrderAction.class, KeyEvent.VK_4);
			panel.getModel().refresh();
			press(panel, ChangeOrderToMarketAction.class, KeyEvent.VK_6);
			return null;
		});
		assertEquals(limit, order.getPrimaryPrice());
		Order copy = manager.getPlacedOrders().get(manager.getPlacedOrders().size() - 1);
		assertTrue(copy != order && copy.getContract() == order.getContract() && copy.getOrderRef() == null);
		assertEquals(OrderAction.BUY, copy.getAction());
		assertEquals(order.getQuantity(), copy.getQuantity());
		assertEquals(0.0, copy.getPrimaryPrice());
		assertSame(jibtypes.OrderState.MARKET, copy.getState());
		// a market order has no price to move
		StandInServer.onEventThread(() -> {
			assertThrows(ActionException.class, () -> new IncreaseAction().perform(panel.getHotkeys(), new pelbetec.selection.SelectionRecord[] { new pelbetec.selection.SelectionRecord(null, copy.getContract(), copy) }));
			return null;
		});
		assertEquals(0.0, copy.getPrimaryPrice());
	}

	/** Row edits: the quote monitor's rows move up and down, and are cut to the clipboard and pasted back. */
	@Test
	void theRowHotkeysMoveCutAndPasteTheMonitorsRows() throws Exception {
		QuoteMonitorPanel panel = StandInServer.onEventThread(() -> {
			QuoteMonitorPanel p = new QuoteMonitorPanel(ClientApplication.getInstance());
			for (String symbol : new String[] { "IBM", "MSFT", "AAPL" }) {
				ErrorCodes contract = new ErrorCodes();
				contract.setSymbol(symbol);
				contract.setSecurityType(jfix.SecurityType.STOCK);
				p.getModel().addContract(null, contract);
			}
			p.getTable().setRowSelectionInterval(2, 2);
			press(p, MoveRowUp.class, KeyEvent.VK_7);
			return p;
		});
		assertEquals("[IBM, AAPL, MSFT]", symbols(panel));
		assertEquals(1, panel.getTable().getSelectedRow());
		StandInServer.onEventThread(() -> {
			press(panel, MoveRowDown.class, KeyEvent.VK_8);
			press(panel, PageEditCut.class, KeyEvent.VK_9);
			return null;
		});
		assertEquals("[IBM, MSFT]", symbols(panel));
		StandInServer.onEventThread(() -> {
			press(panel, PageEditPaste.class, KeyEvent.VK_0);
			return null;
		});
		assertEquals("[IBM, MSFT, AAPL]", symbols(panel));
	}

	/** Positions: Close Short leaves the row's long position alone, Close Long sells it, Close All closes each position of the account. */
	@Test
	void thePositionHotkeysCloseTheLongPositionOfTheRowAndEachOfTheAccount() throws Exception {
		// the stand-in's account: IBM long, MSFT short; sold: 6 of ES 495512563, 3 of ES 495512564
		ClientApplication.getInstance().setValue("accountId", "DU1000");
		for (int i = 0; i < 2; i++) {
			jsecdef.SecurityDefinition def = new jsecdef.SecurityDefinition();
			def.setConid(495512563 + i);
			def.setSymbol("ES");
			ErrorCodes es = new ErrorCodes();
			es.setDefinition(def);
			Order sell = new Order();
			sell.setAction(OrderAction.SELL);
			sell.setQuantity(6 - 3 * i);
			manager.placeOrder(sell, es);
			StandInServer.waitUntil(() -> "Filled".equals(sell.getStatusText()), 5000);
		}
		QuoteMonitorPanel panel = StandInServer.onEventThread(() -> {
			QuoteMonitorPanel p = new QuoteMonitorPanel(ClientApplication.getInstance());
			ErrorCodes contract = new ErrorCodes();
			contract.setSymbol("IBM");
			p.getModel().addContract(null, contract);
			p.getTable().setRowSelectionInterval(0, 0);
			return p;
		});
		int before = manager.getPlacedOrders().size();
		StandInServer.onEventThread(() -> {
			press(panel, CloseShortFAPositionAction.class, KeyEvent.VK_Q);
			press(panel, CloseLongFAPositionAction.class, KeyEvent.VK_W);
			return null;
		});
		StandInServer.waitUntil(() -> manager.getPlacedOrders().size() > before, 5000);
		Thread.sleep(500);
		assertEquals(before + 1, manager.getPlacedOrders().size());
		Order close = manager.getPlacedOrders().get(before);
		assertEquals(OrderAction.SELL, close.getAction());
		assertEquals("IBM", close.getContract().getSymbol());
		StandInServer.onEventThread(() -> {
			press(panel, CloseAllPositionsAction.class, KeyEvent.VK_E);
			return null;
		});
		StandInServer.waitUntil(() -> manager.getPlacedOrders().size() > before + 5, 5000);
		java.util.Map<String, OrderAction> sides = new java.util.HashMap<String, OrderAction>();
		java.util.Map<Integer, Double> futures = new java.util.HashMap<Integer, Double>();
		for (Order order : manager.getPlacedOrders().subList(before + 1, manager.getPlacedOrders().size())) {
			sides.put(order.getContract().getSymbol(), order.getAction());
			if ("ES".equals(order.getContract().getSymbol())) {
				futures.put(order.getContract().getConid(), order.getQuantity());
			}
		}
		assertEquals(OrderAction.SELL, sides.get("IBM"));
		assertEquals(OrderAction.BUY, sides.get("MSFT"));
		// each future is closed by its own size
		assertEquals(java.util.Map.of(495512563, 6.0, 495512564, 3.0), futures);
	}

	/** Windows: the order wizard opens the orders window with a new order of the row's contract; Open Mass Combo opens the combo builder on it. */
	@Test
	void theWindowHotkeysOpenTheOrderWizardAndTheComboBuilderForTheRow() throws Exception {
		StandInServer.closeWindows();
		QuoteMonitorPanel panel = StandInServer.onEventThread(() -> {
			QuoteMonitorPanel p = new QuoteMonitorPanel(ClientApplication.getInstance());
			ErrorCodes contract = new ErrorCodes();
			contract.setSymbol("IBM");
			contract.setSecurityType(jfix.SecurityType.STOCK);
			p.getModel().addContract(null, contract);
			p.getTable().setRowSelectionInterval(0, 0);
			return p;
		});
		try {
			StandInServer.onEventThread(() -> {
				press(panel, ShowOrderWizardAction.class, KeyEvent.VK_T);
				press(panel, OpenComboDialogAction.class, KeyEvent.VK_Y);
				return null;
			});
			// the wizard's entry is selected, not transmitted, and the stand-in takes it
			Order entry = StandInServer.onEventThread(() -> ClientApplication.getInstance().getFeatures().getOrdersPanel().selected());
			assertSame(panel.getModel().contracts().get(0), entry.getContract());
			assertTrue(entry.getOrderRef() == null);
			trader.common.hotkey.HotkeyHandler.DEFAULT_HANDLER.transmit(entry);
			StandInServer.waitUntil(() -> entry.getStatusText() != null, 5000);
			assertTrue(!entry.getStatusText().startsWith("Rejected"), entry.getStatusText());
			java.util.Set<String> shown = new java.util.HashSet<String>();
			for (java.awt.Window w : java.awt.Window.getWindows()) {
				if (w instanceof java.awt.Frame && w.isShowing()) {
					shown.add(((java.awt.Frame) w).getTitle());
				}
			}
			assertTrue(shown.contains("Orders"), shown.toString());
			assertTrue(shown.contains("Option Combo Builder - IBM"), shown.toString());
			// AddContractToChart puts the row's contract into the open chart
			if (ClientApplication.getInstance().getSettings() == null) {
				ClientApplication.getInstance().register(belvalio.Settings.class, new belvalio.Settings());
			}
			ErrorCodes msft = new ErrorCodes();
			msft.setSymbol("MSFT");
			msft.setSecurityType(jfix.SecurityType.STOCK);
			com.ib.chart.ChartWindow chart = StandInServer.onEventThread(() -> {
				com.ib.chart.ChartWindow c = com.ib.chart.ChartWindow.open(panel.getModel().contracts().get(0));
				panel.getModel().addContract(null, msft);
				panel.getTable().setRowSelectionInterval(1, 1);
				press(panel, AddContractToChart.class, KeyEvent.VK_U);
				return c;
			});
			assertTrue(chart.getContracts().contains(msft), chart.getContracts().toString());
			SwingUtilities.invokeAndWait(chart::dispose);
		} finally {
			StandInServer.closeWindows();
		}
	}

	/** Order a Product: each selected row gets a new order of its own contract, the last selected; no row selected: no order. */
	@Test
	void orderAProductMakesANewOrderOfEachSelectedRowsContract() throws Exception {
		QuoteMonitorPanel panel = StandInServer.onEventThread(() -> {
			QuoteMonitorPanel p = new QuoteMonitorPanel(ClientApplication.getInstance());
			for (String symbol : new String[] { "IBM", "MSFT" }) {
				ErrorCodes contract = new ErrorCodes();
				contract.setSymbol(symbol);
				p.getModel().addContract(null, contract);
			}
			return p;
		});
		try {
			int before = manager.getPlacedOrders().size();
			StandInServer.onEventThread(() -> {
				press(panel, CreateContractOrderAction.class, KeyEvent.VK_T);
				return null;
			});
			assertEquals(before, manager.getPlacedOrders().size());
			Order selected = StandInServer.onEventThread(() -> {
				panel.getTable().setRowSelectionInterval(0, 1);
				press(panel, CreateContractOrderAction.class, KeyEvent.VK_T);
				return ClientApplication.getInstance().getFeatures().getOrdersPanel().selected();
			});
			assertEquals(before + 2, manager.getPlacedOrders().size());
			for (int i = 0; i < 2; i++) {
				Order order = manager.getPlacedOrders().get(before + i);
				assertSame(panel.getModel().contracts().get(i), order.getContract());
				assertTrue(order.getOrderRef() == null && order.getQuantity() > 0);
			}
			assertSame(manager.getPlacedOrders().get(before + 1), selected);
		} finally {
			StandInServer.closeWindows();
		}
	}

	/** Create Sell Ticket makes the row's order on the sell side. */
	@Test
	void theSellTicketHotkeyMakesASellOrderOfTheRowsContract() throws Exception {
		QuoteMonitorPanel panel = StandInServer.onEventThread(() -> {
			QuoteMonitorPanel p = new QuoteMonitorPanel(ClientApplication.getInstance());
			ErrorCodes contract = new ErrorCodes();
			contract.setSymbol("IBM");
			p.getModel().addContract(null, contract);
			p.getTable().setRowSelectionInterval(0, 0);
			return p;
		});
		try {
			int before = manager.getPlacedOrders().size();
			StandInServer.onEventThread(() -> {
				press(panel, CreateTicketAction.CreateSellTicketAction.class, KeyEvent.VK_T);
				return null;
			});
			assertEquals(OrderAction.SELL, manager.getPlacedOrders().get(before).getAction());
		} finally {
			StandInServer.closeWindows();
		}
	}

	/** Show Hotkeys lists a key bound to Cancel Contract Orders under that hotkey's name, not Cancel All Orders'. */
	@Test
	void showHotkeysListsCancelContractOrdersUnderItsOwnName() throws Exception {
		QuoteMonitorPanel panel = StandInServer.onEventThread(() -> new QuoteMonitorPanel(ClientApplication.getInstance()));
		StandInServer.onEventThread(() -> {
			press(panel, CancelContractOrdersAction.class, KeyEvent.VK_T);
			return null;
		});
		SwingUtilities.invokeLater(() -> new ShowHotkeyPopup(panel.getHotkeys().getHotkeyMgr()).perform(ClientApplication.getInstance(), panel));
		javax.swing.JDialog dialog = null;
		for (int i = 0; i < 100 && dialog == null; i++) {
			Thread.sleep(50);
			for (java.awt.Window w : java.awt.Window.getWindows()) {
				if (w instanceof javax.swing.JDialog && w.isShowing() && ji18n.Language.get(ShowHotkeyPopup.HOTKEY_NAME).equals(((javax.swing.JDialog) w).getTitle())) {
					dialog = (javax.swing.JDialog) w;
				}
			}
		}
		String listed = (String) ((javax.swing.JOptionPane) dialog.getContentPane().getComponent(0)).getMessage();
		SwingUtilities.invokeAndWait(dialog::dispose);
		assertTrue(listed.contains("alt pressed T  " + CancelContractOrdersAction.HOTKEY_NAME), listed);
	}

	private static String symbols(QuoteMonitorPanel panel) {
		java.util.List<String> symbols = new java.util.ArrayList<String>();
		for (ErrorCodes contract : panel.getModel().contracts()) {
			symbols.add(contract.getSymbol());
		}
		return symbols.toString();
	}

	private static java.awt.Component findNamed(java.awt.Container c, String name) {
		for (java.awt.Component child : c.getComponents()) {
			if (name.equals(child.getName())) {
				return child;
			}
			java.awt.Component found = child instanceof java.awt.Container ? findNamed((java.awt.Container) child, name) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private static Thread answer(String button) {
		Thread t = new Thread(() -> {
			for (int i = 0; i < 100; i++) {
				for (java.awt.Window w : java.awt.Window.getWindows()) {
					javax.swing.AbstractButton b = w instanceof javax.swing.JDialog && w.isShowing() ? find((java.awt.Container) w, button) : null;
					if (b != null) {
						SwingUtilities.invokeLater(b::doClick);
						return;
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
			javax.swing.AbstractButton b = child instanceof java.awt.Container ? find((java.awt.Container) child, text) : null;
			if (b != null) {
				return b;
			}
		}
		return null;
	}
}
