package trader.option.combo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.ActionEvent;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import jalrorio.ContractRecord;
import jalrorio.LegBag;
import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.StandInServer;
import jconnection.ControlConnection;
import jconnection.service.ServiceConnection;
import jfix.SecurityType;
import jsecdef.SecurityDefinition;
import obtator.jconnection.DisconnectReason;
import trader.option.OptionEnvironment;

/**
 * The combo builder as the quote monitor's "Option Combo..." opens it: the stand-in's option chain
 * fills the leg choices, two legs picked in the table make a priced vertical spread, and "Make
 * Delta Neutral" adds the stock leg that the delta asks for, and the net price of the neutral
 * combo's order fills the net option price.
 */
class OptionComboBuilderTest {
	private StandInServer server;
	private ServiceConnection connection;
	private JFrame frame;

	@BeforeEach
	void start() throws Exception {
		server = new StandInServer();
		ControlConnection control = server.connect();
		connection = control.startMarketData();
	}

	@AfterEach
	void stop() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			for (java.awt.Window w : java.awt.Window.getWindows())
				w.dispose();
		});
		connection.stop(DisconnectReason.DISCONNECT_BY_DESIGN);
		server.close();
	}

	private static void edit(OptionComboModel model, int row, int column, String value) throws Exception {
		SwingUtilities.invokeAndWait(() -> model.setValueAt(value, row, column));
	}

	/** View > Chain on a quote monitor row shows the server's option chain of its symbol. */
	@Test
	void theChainItemListsTheSelectedRowsOptions() throws Exception {
		ErrorCodes ibm = new ErrorCodes();
		ibm.setSymbol("IBM");
		ClientApplication.getInstance().setValue("settingsDirectory", java.nio.file.Files.createTempDirectory("jts").toString());
		jcolumn.QuoteMonitorPanel.QuoteWindow quotes = StandInServer.onEventThread(() -> {
			trader.common.factory.ApplicationFactory.start("tester");
			jcolumn.QuoteMonitorPanel.QuoteWindow w = (jcolumn.QuoteMonitorPanel.QuoteWindow) jcolumn.QuoteMonitorPanel.openWindow(ClientApplication.getInstance());
			w.getPanel().getModel().addContract(null, ibm);
			w.getPanel().getTable().setRowSelectionInterval(0, 0);
			return w;
		});
		SwingUtilities.invokeAndWait(() -> jclient.page.PageActions.CHAIN.actionPerformed(null));
		javax.swing.JTable[] chain = new javax.swing.JTable[1];
		StandInServer.waitUntil(() -> {
			for (java.awt.Window w : java.awt.Window.getWindows())
				if (w instanceof JFrame && w.isShowing() && "Option Chain - IBM".equals(((JFrame) w).getTitle()))
					chain[0] = (javax.swing.JTable) ((javax.swing.JScrollPane) ((JFrame) w).getContentPane().getComponent(0)).getViewport().getView();
			return chain[0] != null && chain[0].getRowCount() == 42;
		}, 10000);
		assertEquals("Call", chain[0].getValueAt(0, 2));
		assertTrue(quotes.isShowing());
	}

	@Test
	void legsFromTheChainMakeAPricedSpreadAndDeltaNeutralAddsStock() throws Exception {
		ErrorCodes ibm = new ErrorCodes();
		ibm.setSymbol("IBM");
		ibm.setSecurityType(SecurityType.STOCK);
		SwingUtilities.invokeAndWait(() -> frame = OptionEnvironment.openComboBuilder(ClientApplication.getInstance(), ibm));
		OptionComboPanel panel = (OptionComboPanel) frame.getContentPane().getComponent(0);
		OptionComboModel model = OptionComboPanel.modelOf(panel);
		StandInServer.waitUntil(() -> model.getLegs().size() == 42, 10000);

		SecurityDefinition first = (SecurityDefinition) model.getLegs().get(0);
		SecurityDefinition higher = (SecurityDefinition) model.getLegs().get(2);
		edit(model, 0, 2, first.getExpiration());
		edit(model, 0, 3, OptionComboLayout.format(first.getStrike()));
		edit(model, 1, 0, "Sell");
		edit(model, 1, 2, higher.getExpiration());
		edit(model, 1, 3, OptionComboLayout.format(higher.getStrike()));
		assertEquals(2, model.getLegCount());

		// the legs' combo is accepted and quoted from the legs' ticks: bought call less sold call
		StandInServer.waitUntil(() -> OptionComboPanel.currentComboOf(panel) != null
				&& OptionComboPanel.quotePanelOf(panel).bidPriceLabel.getText().length() > 0, 10000);
		ErrorCodes combo = OptionComboPanel.currentComboOf(panel);
		assertEquals("Vertical Spread", combo.getLegs().getStrategy().getName());
		double bid = combo.getMarket().getBid();
		assertTrue(bid > 0 && bid < higher.getStrike() - first.getStrike(), "spread bid " + bid);
		// the summary's net bid/ask follow the legs' ticks
		ComboSummaryPanel summary = OptionComboPanel.getSummaryPanel(panel);
		StandInServer.waitUntil(() -> summary.getNetText().contains("Bid"), 10000);
		String quoted = summary.getNetText();
		StandInServer.waitUntil(() -> !summary.getNetText().equals(quoted), 10000);

		SwingUtilities.invokeAndWait(() -> OptionComboPanel.deltaNeutralActionOf(panel).actionPerformed(
				new ActionEvent(panel, 0, "delta")));
		assertTrue(OptionComboPanel.hasComboOf(panel));
		ComboInputPanel inputs = (ComboInputPanel) findInputs(panel);
		StandInServer.waitUntil(() -> inputs.deltaField.getText().length() > 0, 10000);
		int delta = inputs.deltaField.getIntValue();
		assertTrue(delta > 0, "a long call spread has a positive delta: " + delta);
		// the delta in shares becomes the stock leg, sold to make the combo neutral
		StandInServer.waitUntil(() -> model.getSummaryQty() == delta, 5000);
		assertFalse(OptionComboPanel.deltaNeutralActionOf(panel).isEnabled());
		// the combo with its stock leg is quoted, and its order's net price fills the net option price
		StandInServer.waitUntil(() -> {
			ErrorCodes neutral = OptionComboPanel.currentComboOf(panel);
			jclient.Order order = OptionComboPanel.getSummaryPanel(panel).getOrder();
			String net = inputs.netOptionPriceField.getText();
			return neutral != null && neutral.getLegs().size() == 3 && order != null && net.length() > 0
					&& Math.abs(Double.parseDouble(net) - order.getNetPrice()) < 0.005
					&& OptionComboPanel.getSummaryPanel(panel).getNetText()
							.endsWith("Mid " + OptionComboLayout.format(order.getNetPrice()));
		}, 10000);

		// Add to Quote Panel hands the combo on and the builder starts over on the same chain
		SwingUtilities.invokeAndWait(panel::onAddToQuotePanel);
		assertEquals(0, model.getLegCount());
		assertFalse(OptionComboPanel.hasComboOf(panel));
		assertEquals(1, model.getRowCount());
	}

	/** A leg moved to a strike the chain lacks has no option: the combo is not made of its old one. */
	@Test
	void aLegMovedOffTheChainDropsItsOption() throws Exception {
		ErrorCodes ibm = new ErrorCodes();
		ibm.setSymbol("IBM");
		ibm.setSecurityType(SecurityType.STOCK);
		SwingUtilities.invokeAndWait(() -> frame = OptionEnvironment.openComboBuilder(ClientApplication.getInstance(), ibm));
		OptionComboModel model = OptionComboPanel.modelOf((OptionComboPanel) frame.getContentPane().getComponent(0));
		StandInServer.waitUntil(() -> model.getLegs().size() == 42, 10000);
		SecurityDefinition first = (SecurityDefinition) model.getLegs().get(0);
		SecurityDefinition higher = (SecurityDefinition) model.getLegs().get(2);
		edit(model, 0, 2, first.getExpiration());
		edit(model, 0, 3, OptionComboLayout.format(first.getStrike()));
		edit(model, 1, 2, higher.getExpiration());
		edit(model, 1, 3, OptionComboLayout.format(higher.getStrike()));
		assertNotNull(model.getLegBag(false));

		edit(model, 0, 3, "1");
		assertNull(model.getLegBag(false));
		// the leg without an option can still be deleted
		SwingUtilities.invokeAndWait(() -> model.removeLeg((LegRow) model.getRowList().get(0)));
		assertEquals(1, model.getLegCount());
	}

	/** The table takes three legs at most: the row for a next leg goes once three are in. */
	@Test
	void aFourthLegHasNoRow() throws Exception {
		OptionComboModel model = new OptionComboModel(new OptionComboLayout(), full -> { });
		jsecdef.SecurityDefinitionList chain = new jsecdef.SecurityDefinitionList();
		java.util.List<ErrorCodes> options = new java.util.ArrayList<>();
		for (int strike = 80; strike <= 95; strike += 5) {
			ContractRecord option = leg(1, ContractRecord.SIDE_BUY, strike, 'C');
			chain.add(option.getDefinition());
			options.add(option.getContract());
		}
		SwingUtilities.invokeAndWait(() -> {
			model.setLegs(chain, false);
			for (ErrorCodes option : options)
				model.addLeg(option, (jfix.LegPosition) null, 1);
		});
		assertEquals(3, model.getLegCount());
		assertEquals(3, model.getRowCount());
	}

	/** A leg of MSFT's January option of the strike and right, or (right '\0') of its stock. */
	private static ContractRecord leg(int ratio, char side, double strike, char right) {
		SecurityDefinition def = new SecurityDefinition();
		def.setSymbol("MSFT");
		def.setSecType(right == '\0' ? SecurityType.STOCK : SecurityType.OPTION);
		if (right != '\0') {
			def.setExpiry("20270115");
			def.setStrike(strike);
			def.setRight(right);
		}
		ErrorCodes contract = new ErrorCodes();
		contract.setDefinition(def);
		ContractRecord leg = new ContractRecord(ratio, side, def);
		leg.setContract(contract);
		return leg;
	}

	private static String strategy(ContractRecord... legs) {
		LegBag bag = new LegBag(null, null);
		for (ContractRecord leg : legs)
			bag.add(leg);
		return bag.getStrategy().getName();
	}

	/** The combo's name is the strategy's only where its legs' sides and ratios make it. */
	@Test
	void aStrategyIsNamedOnlyWhenItsLegsSidesAndRatiosMakeIt() {
		char buy = ContractRecord.SIDE_BUY, sell = ContractRecord.SIDE_SELL;
		assertEquals("Custom", strategy(leg(1, buy, 85, 'C'), leg(2, buy, 90, 'C'), leg(1, buy, 95, 'C')));
		assertEquals("Butterfly", strategy(leg(1, buy, 85, 'C'), leg(2, sell, 90, 'C'), leg(1, buy, 95, 'C')));
		assertEquals("Custom", strategy(leg(1, buy, 85, 'C'), leg(100, sell, 0, '\0')));
		assertEquals("Covered Call", strategy(leg(1, sell, 85, 'C'), leg(100, buy, 0, '\0')));
		assertEquals("Custom", strategy(leg(1, buy, 85, 'C'), leg(2, sell, 90, 'C')));
		assertEquals("Custom", strategy(leg(2, buy, 440, 'C'), leg(1, buy, 440, 'P')));
	}

	private static java.awt.Component findInputs(java.awt.Container c) {
		for (java.awt.Component child : c.getComponents()) {
			if (child instanceof ComboInputPanel)
				return child;
			if (child instanceof java.awt.Container) {
				java.awt.Component found = findInputs((java.awt.Container) child);
				if (found != null)
					return found;
			}
		}
		return null;
	}
}
