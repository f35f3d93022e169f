package trader.common.data.table;

public class ColumnBinding {
	public <R> R getColumnIndex() {
		return null;
	}

	public <R> R setPartner(ColumnBinding a0) {
		return null;
	}
}
