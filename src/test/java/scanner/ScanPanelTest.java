package scanner;

import static jclient.StandInServer.waitUntil;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import belvalio.ScannerContent;
import jclient.ClientApplication;
import jclient.GridCellPanel;
import jclient.StandInServer;
import jcolumn.Layout;
import trader.common.PanelStyles;

/** A scanner panel's scan goes to the server and its answer fills the table, in the order the scan code asks. */
class ScanPanelTest {

	static class Panel extends AbstractScannerPanel {
		Panel(ScannerContent content) {
			super(content, PanelStyles.PAGE, false, null);
		}

		protected void buildContentPane() {
			JScrollPane pane = new JScrollPane(getTable());
			getCenterPanel().add(pane);
			registerScrollPane(pane);
		}

		protected ScannerColumnModel createColumnModel(Layout layout) {
			return null;
		}

		protected ScannerTable createTable(GridCellPanel cellPanel, AbstractScannerPanel panel) {
			return new ScannerTable(cellPanel, panel);
		}
	}

	private static ScannerContent scan(String code, String priceAbove) {
		ScannerContent content = new ScannerContent();
		content.setInstrument(new Instrument("STK", "US Stocks", "STK"));
		content.setLocationCode("STK.US");
		content.setScanCode(code);
		if (priceAbove != null) {
			AdvancedFilter filter = new AdvancedFilter();
			filter.setFilterData("priceAbove", priceAbove);
			content.setFilter(filter);
		}
		return content;
	}

	private static double value(ScannerTable table, int row) {
		return Double.parseDouble(((ContractRow) table.getTableModel().getRowAt(row, 0)).getScanContract().getDistance());
	}

	@Test
	void scanRowsComeInTheScansOrderWithTheirSymbols() throws Exception {
		try (StandInServer server = new StandInServer()) {
			server.connect().startMarketData();
			waitUntil(() -> ClientApplication.getInstance().getHmdsManager().isReady(), 10000);

			Panel gainers = new Panel(scan("TOP_PERC_GAIN", null));
			SwingUtilities.invokeAndWait(gainers::initialize);
			ScannerTable table = gainers.getTable();
			waitUntil(() -> table.getRowCount() == 4, 10000); // IBM, AAPL, MSFT, SPY
			assertTrue(gainers.isScanning());
			for (int i = 1; i < table.getRowCount(); i++)
				assertTrue(value(table, i - 1) >= value(table, i));
			waitUntil(() -> {
				for (Object row : table.getRows())
					if (((ContractRow) row).getSymbol() == null)
						return false;
				return true;
			}, 10000);

			Panel losers = new Panel(scan("TOP_PERC_LOSE", "100"));
			SwingUtilities.invokeAndWait(losers::initialize);
			ScannerTable lows = losers.getTable();
			waitUntil(() -> lows.getRowCount() > 0, 10000);
			assertTrue(lows.getRowCount() < 4);
			for (int i = 1; i < lows.getRowCount(); i++)
				assertTrue(value(lows, i - 1) <= value(lows, i));

			List rows = table.getRows();
			gainers.ignore(java.util.Collections.singletonList(((ContractRow) rows.get(0)).getScanContract().getContractID()));
			assertEquals(3, table.getRowCount());
			gainers.release(null);
			assertFalse(gainers.isScanning());
			assertEquals(0, table.getRowCount());
		}
	}
}
