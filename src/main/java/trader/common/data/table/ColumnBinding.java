package trader.common.data.table;

import jclient.ClientApplication;
import jcolumn.Column;
import jcolumn.Layout;

public class ColumnBinding {
	public ColumnBinding() {
	}

	public ColumnBinding(ClientApplication a0, Column a1, Layout a2) {
	}

	public int getColumnIndex() {
		return 0;
	}

	public <R> R setPartner(ColumnBinding a0) {
		return null;
	}
}
