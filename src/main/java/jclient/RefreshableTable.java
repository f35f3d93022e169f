package jclient;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

public class RefreshableTable extends JTable {
	/** Reads the model's rows again and repaints. */
	public void refresh() {
		if (getModel() instanceof AbstractTableModel)
			((AbstractTableModel) getModel()).fireTableDataChanged();
		repaint();
	}
}
