package trader.common.data.table;

public class ToggleItem {
	public boolean isSelected() {
		return false;
	}
}
