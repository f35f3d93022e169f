package jclient.prodchooser;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

import jclient.ProductGroupCallback;
import jclient.ProductListPanel;
import jclient.StandInServer;
import jconnection.ControlConnection;
import jconnection.service.ServiceConnection;
import jsecdef.ChooserListener;
import jsecdef.Contract2;
import jsecdef.SecurityDefinition;
import jsecdef.SecurityGroup;
import obtator.jconnection.DisconnectReason;
import org.junit.jupiter.api.Test;
import trader.common.factory.ApplicationFactory;

class ProductChooserTest {

	private static SecurityDefinition def(String symbol, String category, String subCategory) {
		SecurityDefinition d = new SecurityDefinition();
		d.setSymbol(symbol);
		d.setCategory(category);
		d.setSubCategory(subCategory);
		return d;
	}

	@Test
	void theFactorysChooserHandsTheProductTree() {
		SecurityGroup group = new SecurityGroup();
		group.add(def("ES", "Futures", "Index"));
		group.add(def("IBM", "Stocks", "Tech"));
		group.add(def("SYS", "System", "System"));
		ProductTreeRoot root = new ApplicationFactory().getProdChooser().getTree(group);
		assertEquals(2, root.children().size());
		assertEquals("Futures", root.children().get(0).getName());
		assertEquals(2, ProductTreeBuilder.collectContracts(root).size());
	}

	private static <T> T find(Container parent, Class<T> type, String text) {
		for (Component c : parent.getComponents()) {
			if (type.isInstance(c) && (text == null || text.equals(((AbstractButton) c).getText())))
				return type.cast(c);
			T found = c instanceof Container ? find((Container) c, type, text) : null;
			if (found != null)
				return found;
		}
		return null;
	}

	@Test
	void theChooserShowsTheServersProductsAndAddsThoseOfTheSelectedBranch() throws Exception {
		StandInServer server = new StandInServer();
		ControlConnection control = server.connect();
		ServiceConnection connection = control.startMarketData();
		try {
			List<Contract2> chosen = new CopyOnWriteArrayList<>();
			JDialog[] dialog = new JDialog[1];
			SwingUtilities.invokeAndWait(() -> dialog[0] = new ApplicationFactory().getProdChooser().open(new ChooserListener() {
				public void onContractsChosen(ProductListPanel pl, Contract2 pids, ProductGroupCallback cb) {
					chosen.add(pids);
				}

				public Window getOwnerWindow() {
					return null;
				}
			}));
			JTree tree = find(dialog[0].getContentPane(), JTree.class, null);
			List<String> rows = new ArrayList<>();
			for (int i = 0; i < 200 && rows.size() < 2; i++) {
				Thread.sleep(50);
				SwingUtilities.invokeAndWait(() -> {
					rows.clear();
					for (int r = 0; r < tree.getRowCount(); r++)
						rows.add(tree.getPathForRow(r).getLastPathComponent().toString());
				});
			}
			// the shipped contracts' stocks, by primary exchange
			assertEquals(List.of("Products", "Stocks", "ARCA", "SPY", "NASDAQ", "AAPL", "MSFT", "NYSE", "IBM"), rows);

			SwingUtilities.invokeAndWait(() -> {
				tree.setSelectionRow(rows.indexOf("NASDAQ"));
				find(dialog[0].getContentPane(), AbstractButton.class, "Add").doClick();
				tree.setSelectionRows(new int[] { rows.indexOf("IBM"), rows.indexOf("NYSE") });
				find(dialog[0].getContentPane(), AbstractButton.class, "Add").doClick();
				dialog[0].dispose();
			});
			assertEquals(2, chosen.size());
			List<String> symbols = new ArrayList<>();
			for (SecurityDefinition def : chosen.get(0))
				symbols.add(def.getSymbol());
			assertEquals(List.of("AAPL", "MSFT"), symbols);
			// a product under two selected nodes is added once
			assertEquals(1, chosen.get(1).size());
			assertEquals(8314, chosen.get(1).get(0).getConid());
		} finally {
			connection.stop(DisconnectReason.DISCONNECT_BY_DESIGN);
			server.close();
		}
	}
}
