package trader.common.data.table;

public class ColumnMenus {
	public static ToggleItem getToggleItem(ColumnMenus a0) {
		return null;
	}

	public static <R> R getDeleteText(String a0) {
		return null;
	}

	public static <R> R getTable(ColumnMenus a0) {
		return null;
	}
}
