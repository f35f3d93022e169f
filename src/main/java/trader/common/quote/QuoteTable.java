package trader.common.quote;

import javax.swing.JTable;
import javax.swing.table.TableModel;

public class QuoteTable extends JTable {
	public QuoteTable(TableModel a0) {
		super(a0);
	}

	public void stopEditing() {
		if (isEditing())
			getCellEditor().stopCellEditing();
	}
}
