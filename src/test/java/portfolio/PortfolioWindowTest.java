package portfolio;

import static jclient.StandInServer.waitUntil;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.atomic.AtomicReference;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import jclient.ClientApplication;
import jclient.StandInServer;
import jconnection.ControlConnection;
import jconnection.service.ServiceConnection;
import jtable.row.RowTreeModel;
import obtator.jconnection.DisconnectReason;

/** The toolbar's Portfolio opens the positions portfolio: the stand-in's models and the Core account's positions. */
class PortfolioWindowTest {

	private static javax.swing.AbstractButton find(java.awt.Container c, String name) {
		for (java.awt.Component child : c.getComponents()) {
			if (child instanceof javax.swing.AbstractButton && name.equals(child.getName())) {
				return (javax.swing.AbstractButton) child;
			}
			if (child instanceof java.awt.Container) {
				javax.swing.AbstractButton b = find((java.awt.Container) child, name);
				if (b != null) {
					return b;
				}
			}
		}
		return null;
	}

	/** The Market Value cell (the fifth column) of the row with the key. */
	private static Object marketValue(RowTreeModel rows, String key) throws Exception {
		return StandInServer.onEventThread(() -> {
			Object row = rows.findRow(key);
			for (int i = 0; i < rows.getRowCount(); i++) {
				if (rows.getRowAt(i) == row) {
					return rows.getValueAt(i, 4);
				}
			}
			return null;
		});
	}

	@Test
	void portfolioWindowShowsModelsAndPositionsOfTheAccount() throws Exception {
		try (StandInServer server = new StandInServer()) {
			ClientApplication app = ClientApplication.getInstance();
			ControlConnection control = server.connect();
			ServiceConnection connection = control.startMarketData();
			app.setValue("accountId", "DU1000");
			app.register(trader.cm.TradeManager.class, new trader.cm.TradeManager("DU1000", null, "USD"));
			AtomicReference<PortfolioWindow> window = new AtomicReference<>();
			try {
				waitUntil(connection::hasActiveConnection, 10000);
				SwingUtilities.invokeAndWait(() -> window.set(PortfolioWindow.open(app, false)));
				ErrorCodesManager portfolio = window.get().getContainer().getPortfolio();
				RowTreeModel rows = portfolio.getRowModel();
				waitUntil(() -> rows.findRow("DU1000/8314") != null && rows.findRow("DU1000/272093") != null
						&& rows.findRow("Growth") != null && rows.findRow("Income") != null, 10000);

				// each model's total cash: that of its accounts (Growth: DU2001, DU2002; Income: none), each in its row under the model
				waitUntil(() -> ((jclient.ModelRow) rows.findRow("Growth")).getTotalCash() != Double.MAX_VALUE
						&& ((jclient.ModelRow) rows.findRow("Income")).getTotalCash() != Double.MAX_VALUE, 10000);
				assertEquals(2540.0, ((jclient.ModelRow) rows.findRow("Growth")).getTotalCash(), 1e-6);
				assertEquals(0.0, ((jclient.ModelRow) rows.findRow("Income")).getTotalCash());
				java.util.Map<String, Double> holders = new java.util.TreeMap<>();
				for (Object row : rows.getChildren(rows.findRow("Growth"))) {
					holders.put(((jclient.CashBalanceRow) row).getName(), ((jclient.CashBalanceRow) row).getTotal());
				}
				assertEquals(java.util.Map.of("DU2001", 1000 + 500 * 1.08, "DU2002", 1000.0), holders);

				PositionRow ibm = (PositionRow) rows.findRow("DU1000/8314");
				assertEquals(100.0, ibm.getQuantity());
				assertEquals(152.30, ibm.getAverageCost());
				assertTrue(rows.getChildren(rows.findRow("Core")).contains(ibm));
				assertTrue(rows.getChildren(rows.findRow("Models Root Row")).contains(rows.findRow("Growth")));
				// the market value of the account rows: the positions' cost while no price came
				assertEquals(100 * 152.30 + 50 * 188.10 - 20 * 410.75, portfolio.getTotalValue(), 1e-6);

				// the toolbar's market value toggle adds the column: the positions' cost while no price came
				SwingUtilities.invokeAndWait(() -> find(window.get(), "Show_mkt_value").doClick());
				assertTrue(PortfolioPanel.getConfig(window.get().getPanel()).isShowMarketValue());
				assertEquals(5, rows.getColumnCount());
				// the toggle reloads the rows
				waitUntil(() -> rows.findRow("DU1000/8314") != null, 10000);
				assertEquals(jcolumn.AbstractPositionColumn.format(15230.0), marketValue(rows, "DU1000/8314"));
				// once a quote page has IBM's last price: position x last, and the Core row sums the values
				jsecdef.SecurityDefinition def = new jsecdef.SecurityDefinition();
				def.setConid(ibm.getConid());
				def.setSymbol("IBM");
				jclient.ErrorCodes quoted = new jclient.ErrorCodes();
				quoted.setDefinition(def);
				quoted.marketData().setLast(442.18);
				app.tickerRows().add(quoted);
				assertEquals(jcolumn.AbstractPositionColumn.format(44218.0), marketValue(rows, "DU1000/8314"));
				assertEquals(jcolumn.AbstractPositionColumn.format(44218.0 + 50 * 188.10 - 20 * 410.75), marketValue(rows, "Core"));
				app.tickerRows().remove(quoted);
				SwingUtilities.invokeAndWait(() -> find(window.get(), "Show_mkt_value").doClick());
				assertEquals(4, rows.getColumnCount());

				// two contracts of one symbol are two rows, each with its own size and average cost
				StringBuilder sb = new StringBuilder();
				jfix.FieldEncoder.writeString(sb, 35, "AP");
				jfix.FieldEncoder.writeString(sb, 1, "DU1000");
				// sent again until taken: the toggle's reload may still drop the account's subscription or answer after it
				waitUntil(() -> {
					app.dispatch(new jfix.MessageHandler(sb.toString(), "495512563;ES;FUT;-6;86.61\n495512564;ES;FUT;-3;86.81\n".getBytes()));
					return rows.findRow("DU1000/495512564") != null;
				}, 10000);
				PositionRow mar = (PositionRow) rows.findRow("DU1000/495512563");
				PositionRow jun = (PositionRow) rows.findRow("DU1000/495512564");
				assertEquals(java.util.List.of(-6.0, 86.61, -3.0, 86.81), java.util.List.of(mar.getQuantity(), mar.getAverageCost(), jun.getQuantity(), jun.getAverageCost()));

				// closing the window ends the subscriptions
				SwingUtilities.invokeAndWait(() -> window.get().dispose());
				waitUntil(() -> !portfolio.isSubscribed(), 5000);
				assertFalse(AbstractModelPortfolio.isModelsEnabled((AbstractModelPortfolio) portfolio));
			} finally {
				if (window.get() != null) {
					SwingUtilities.invokeAndWait(() -> window.get().dispose());
				}
				connection.stop(DisconnectReason.DISCONNECT_BY_DESIGN);
				app.setValue("accountId", null);
			}
		}
	}
}
