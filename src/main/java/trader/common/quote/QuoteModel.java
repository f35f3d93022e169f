package trader.common.quote;

import java.util.ArrayList;
import java.util.List;
import javax.swing.table.AbstractTableModel;
import jclient.OrderRow;

public class QuoteModel extends AbstractTableModel {
	private final List rows = new ArrayList();

	public OrderRow rowAt(int a0) {
		return (OrderRow) rows.get(a0);
	}

	public int getRowCount() {
		return rows.size();
	}

	public int getColumnCount() {
		return 1;
	}

	public Object getValueAt(int a0, int a1) {
		return rowAt(a0);
	}
}
