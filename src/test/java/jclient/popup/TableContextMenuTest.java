package jclient.popup;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.MouseListener;

import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import jclient.ClientApplication;
import jclient.ErrorCodes;

import jcolumn.QuoteMonitorPanel;

import jtable.basic.GridTable;

class TableContextMenuTest {

	private static int column(GridTable table, String header) {
		for (int c = 0; c < table.getColumnCount(); c++) {
			if (header.equals(table.getColumnName(c))) {
				return c;
			}
		}
		throw new AssertionError("no column " + header);
	}

	private static String symbols(GridTable table) {
		int c = column(table, "Symbol");
		StringBuilder s = new StringBuilder();
		for (int row = 0; row < table.getRowCount(); row++) {
			s.append(((JLabel) table.prepareRenderer(table.getCellRenderer(row, c), row, c)).getText()).append(' ');
		}
		return s.toString().trim();
	}

	private static PopupTrigger triggerOf(GridTable table) {
		for (MouseListener l : table.getMouseListeners()) {
			if (l instanceof PopupTriggerAdapter) {
				return ((PopupTriggerAdapter) l).trigger;
			}
		}
		throw new AssertionError("no context menu on the table");
	}

	@Test
	void sortMenuOfTheQuoteMonitorSortsAndThenReverses() throws Exception {
		ClientApplication app = ClientApplication.getInstance();
		QuoteMonitorPanel[] panel = new QuoteMonitorPanel[1];
		SwingUtilities.invokeAndWait(() -> {
			panel[0] = new QuoteMonitorPanel(app);
			double[] last = { 100.5, 50.25, 200 };
			String[] names = { "IBM", "AAPL", "MSFT" };
			for (int i = 0; i < names.length; i++) {
				ErrorCodes contract = panel[0].addSymbol(names[i]);
				contract.marketData().setLast(last[i]);
			}
			panel[0].getModel().refresh();
		});
		GridTable table = panel[0].getTable();
		int last = table.convertColumnIndexToModel(column(table, "Last"));
		PopupTrigger trigger = triggerOf(table);
		String[] order = new String[2];
		SwingUtilities.invokeAndWait(() -> {
			JPopupMenu menu = trigger.createMenu(last);
			SortMenu sort = (SortMenu) menu.getComponent(0);
			assertEquals("Sort by Last ascending", sort.getText());
			((JMenuItem) sort.getMenuComponent(0)).doClick();
			order[0] = symbols(table);
			sort = (SortMenu) trigger.createMenu(last).getComponent(0);
			assertEquals("Sort by Last descending", sort.getText());
			((JMenuItem) sort.getMenuComponent(0)).doClick();
			order[1] = symbols(table);
			panel[0].getModel().stop();
		});
		assertEquals("AAPL IBM MSFT", order[0]);
		assertEquals("MSFT IBM AAPL", order[1]);
	}

	@Test
	void numbersCompareByValueAndEmptyCellsGoLast() {
		assertTrue(PopupTrigger.compareText("94.48", "161.33") < 0);
		assertTrue(PopupTrigger.compareText("+0.1", "+0.34") < 0);
		assertTrue(PopupTrigger.compareText("-2", "+1") < 0);
		assertTrue(PopupTrigger.compareText("", "5") > 0);
		assertTrue(PopupTrigger.compareText("aapl", "IBM") < 0);
		assertEquals(SortType.DESCENDING, SortType.ASCENDING.toggle());
	}
}
