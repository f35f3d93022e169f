package trader.common.data.table;

/** The column menu items of a data table: the bring-to-front toggle and the column's delete item. */
public class ColumnMenus {
	private final DataTable table;
	private final ToggleItem toggleItem = new ToggleItem();

	public ColumnMenus() {
		this(null);
	}

	public ColumnMenus(DataTable table) {
		this.table = table;
	}

	public static ToggleItem getToggleItem(ColumnMenus menus) {
		return menus.toggleItem;
	}

	/** The delete item's text for the column of that title. */
	@SuppressWarnings("unchecked")
	public static <R> R getDeleteText(String name) {
		return (R) ("Delete " + name);
	}

	@SuppressWarnings("unchecked")
	public static <R> R getTable(ColumnMenus menus) {
		return (R) menus.table;
	}
}
