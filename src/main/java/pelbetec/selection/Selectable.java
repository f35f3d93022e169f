package pelbetec.selection;

import jtable.basic.GridTable;

public class Selectable extends GridTable {
	public Selectable() {
		super((jtable.basic.TableCellModel) null, (javax.swing.table.TableColumnModel) null);
	}
}
