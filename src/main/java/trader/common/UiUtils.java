package trader.common;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JScrollPane;

import jtable.basic.BasicTableModel;
import jtable.basic.GridTable;
import jtable.basic.TableCellModel;

/**
 * Small helpers for building windows.
 */
public class UiUtils {

	public static Font deriveBold(Font font) {
		return font.deriveFont(Font.BOLD);
	}

	/** A table over the model's cells, in a scroll pane. */
	public static Component createTable(BasicTableModel model) {
		TableCellModel cells = model.getCellModel();
		GridTable table = new GridTable(cells, cells.getColumns().getColumnModel());
		table.setRowHeight(20);
		table.setFillsViewportHeight(true);
		table.getTableHeader().setReorderingAllowed(false);
		JScrollPane scroll = new JScrollPane(table);
		scroll.setPreferredSize(new java.awt.Dimension(560, 150));
		return scroll;
	}
}
