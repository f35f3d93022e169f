package trader.common.quote;

import javax.swing.table.TableModel;

public class Table extends QuoteTable {
	public Table(TableModel a0) {
		super(a0);
	}

	public void customizedRightPopupMenu(LockOwnerFilter a0) {
		addMouseListener(a0);
	}
}
