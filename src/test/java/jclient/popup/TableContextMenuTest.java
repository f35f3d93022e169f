package jclient.popup;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import investment.analysis.Portfolio;
import investment.analysis.PortfolioRegistry;
import investment.analysis.Position2;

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

	/** Right click on the cell, as the mouse does; the context menu it opens. */
	private static JPopupMenu rightClick(GridTable table, int row, int viewColumn) {
		Rectangle cell = table.getCellRect(row, viewColumn, true);
		for (int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED }) {
			table.dispatchEvent(new MouseEvent(table, id, System.currentTimeMillis(), InputEvent.BUTTON3_DOWN_MASK,
					cell.x + 5, cell.y + cell.height / 2, 1, id == MouseEvent.MOUSE_RELEASED, MouseEvent.BUTTON3));
		}
		MenuElement[] path = MenuSelectionManager.defaultManager().getSelectedPath();
		assertTrue(path.length > 0 && path[0] instanceof JPopupMenu, "no context menu on the table");
		JPopupMenu menu = (JPopupMenu) path[0];
		MenuSelectionManager.defaultManager().clearSelectedPath();
		return menu;
	}

	private static <T> T item(JPopupMenu menu, Class<T> type) {
		for (Component c : menu.getComponents()) {
			if (type.isInstance(c)) {
				return type.cast(c);
			}
		}
		throw new AssertionError("no " + type.getSimpleName() + " on the menu");
	}

	/** A quote monitor with a row for each symbol at its last price, shown in a window. */
	private static QuoteMonitorPanel showMonitor(String[] names, double[] last) throws Exception {
		QuoteMonitorPanel[] panel = new QuoteMonitorPanel[1];
		SwingUtilities.invokeAndWait(() -> {
			panel[0] = new QuoteMonitorPanel(ClientApplication.getInstance());
			for (int i = 0; i < names.length; i++) {
				ErrorCodes contract = panel[0].addSymbol(names[i]);
				contract.marketData().setLast(last[i]);
			}
			panel[0].getModel().refresh();
			JFrame frame = new JFrame("quotes");
			frame.getContentPane().add(panel[0]);
			frame.setSize(900, 300);
			frame.setVisible(true);
		});
		return panel[0];
	}

	private static void close(QuoteMonitorPanel panel) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			panel.getModel().stop();
			SwingUtilities.getWindowAncestor(panel).dispose();
		});
	}

	@Test
	void sortMenuOfTheQuoteMonitorSortsAndThenReverses() throws Exception {
		QuoteMonitorPanel panel = showMonitor(new String[] { "IBM", "AAPL", "MSFT" }, new double[] { 100.5, 50.25, 200 });
		GridTable table = panel.getTable();
		String[] order = new String[2];
		SwingUtilities.invokeAndWait(() -> {
			int last = column(table, "Last");
			SortMenu sort = item(rightClick(table, 0, last), SortMenu.class);
			assertEquals("Sort by Last ascending", sort.getText());
			((JMenuItem) sort.getMenuComponent(0)).doClick();
			order[0] = symbols(table);
			sort = item(rightClick(table, 0, last), SortMenu.class);
			assertEquals("Sort by Last descending", sort.getText());
			((JMenuItem) sort.getMenuComponent(0)).doClick();
			order[1] = symbols(table);
		});
		close(panel);
		assertEquals("AAPL IBM MSFT", order[0]);
		assertEquals("MSFT IBM AAPL", order[1]);
	}

	/** A percent column sorts by its numbers, and its empty cell stays last in either order. */
	@Test
	void percentCellsSortByTheirNumbersWithEmptyCellsLast() throws Exception {
		QuoteMonitorPanel panel = showMonitor(new String[] { "IBM", "AAPL", "MSFT", "ES" }, new double[] { 440, 160, 94, 86 });
		String[] order = new String[2];
		SwingUtilities.invokeAndWait(() -> {
			double[] volatility = { 0.5862, 0.1062, 0.0997 };
			for (int i = 0; i < volatility.length; i++) {
				panel.getModel().contractAt(i).records().get(jclient.record.KeepAlivePreference.AS_IS).getRecord().setVolatility(volatility[i]);
			}
			for (String name : new String[] { "Reset Columns", "Hist. Volatility" }) {
				for (Component c : panel.columnMenu().getComponents()) {
					if (c instanceof JMenuItem && name.equals(((JMenuItem) c).getText())) {
						((JMenuItem) c).doClick();
					}
				}
			}
			// the column change makes the monitor's table anew
			GridTable table = panel.getTable();
			for (int i = 0; i < 2; i++) {
				((JMenuItem) item(rightClick(table, 0, column(table, "Hist. Volatility")), SortMenu.class).getMenuComponent(0)).doClick();
				order[i] = symbols(table);
			}
		});
		close(panel);
		assertEquals("MSFT AAPL IBM ES", order[0]);
		assertEquals("IBM AAPL MSFT ES", order[1]);
	}

	/** What-if on a row makes a what-if portfolio with its contract; the next menu adds to that one. */
	@Test
	void whatIfOfTheRowUnderTheMouseGoesIntoAWhatIfPortfolio() throws Exception {
		QuoteMonitorPanel panel = showMonitor(new String[] { "IBM", "MSFT" }, new double[] { 100.5, 200 });
		GridTable table = panel.getTable();
		String[] made = new String[2];
		SwingUtilities.invokeAndWait(() -> {
			int symbol = column(table, "Symbol");
			WhatIfMenu whatIf = item(rightClick(table, 1, symbol), WhatIfMenu.class);
			assertTrue(whatIf.isEnabled());
			assertTrue(whatIf.getItem(0).getText().contains("What-If"), whatIf.getItem(0).getText());
			whatIf.getItem(0).doClick();
			made[0] = WhatIfMenu.lastName();
			Portfolio portfolio = PortfolioRegistry.getInstance().find(made[0]);
			assertEquals("MSFT", ((Position2) portfolio.getPositions().iterator().next()).getContract().getSymbol());

			whatIf = item(rightClick(table, 0, symbol), WhatIfMenu.class);
			assertEquals(2, whatIf.getItemCount());
			assertEquals("Add to Last What-If Portfolio", whatIf.getItem(1).getText());
			whatIf.getItem(1).doClick();
			made[1] = WhatIfMenu.lastName();
			List<String> symbols = new ArrayList<>();
			for (Object p : portfolio.getPositions()) {
				symbols.add(((Position2) p).getContract().getSymbol());
			}
			assertTrue(symbols.contains("IBM"), symbols.toString());
		});
		close(panel);
		assertEquals(made[0], made[1]);
	}

	/** Below the rows there is no contract: the what-if menu is off. */
	@Test
	void whatIfIsOffWhereThereIsNoRow() throws Exception {
		QuoteMonitorPanel panel = showMonitor(new String[] { "IBM" }, new double[] { 100.5 });
		GridTable table = panel.getTable();
		boolean[] enabled = new boolean[1];
		SwingUtilities.invokeAndWait(() -> enabled[0] = item(rightClick(table, 5, column(table, "Symbol")), WhatIfMenu.class).isEnabled());
		close(panel);
		assertFalse(enabled[0]);
	}

	@Test
	void numbersCompareByValueAndEmptyCellsGoLast() {
		assertTrue(PopupTrigger.compareText("94.48", "161.33", 1) < 0);
		assertTrue(PopupTrigger.compareText("+0.1", "+0.34", 1) < 0);
		assertTrue(PopupTrigger.compareText("-2", "+1", 1) < 0);
		assertTrue(PopupTrigger.compareText("", "5", 1) > 0);
		assertTrue(PopupTrigger.compareText("aapl", "IBM", 1) < 0);
		assertEquals(SortType.DESCENDING, SortType.ASCENDING.toggle());
	}
}
