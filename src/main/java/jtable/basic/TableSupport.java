package jtable.basic;

import javax.swing.JTable;

/**
 * Sets up the look of a data table.
 */
public class TableSupport {

	private TableSupport() {
	}

	/**
	 * Fills the viewport's height, draws no grid, and with compact set uses the font's height as
	 * the row height.
	 */
	public static void configure(JTable table, boolean compact) {
		table.setFillsViewportHeight(true);
		table.setShowGrid(false);
		table.setIntercellSpacing(new java.awt.Dimension(0, 0));
		if (compact && table.getFont() != null) {
			table.setRowHeight(table.getFontMetrics(table.getFont()).getHeight() + 2);
		}
	}
}
